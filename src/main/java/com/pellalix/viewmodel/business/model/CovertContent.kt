/*
 * Base for converters that turn a value of type T into a type K that the caller chooses at each
 * call.
 */
package com.pellalix.viewmodel.business.model

abstract class CovertContent<T> {
    abstract fun <K> convert(data: T): K
}
