/*
 * Mutable holder of a single string field, material, which starts empty.
 */
package com.pellalix.viewmodel.business.bean

class MaterialText {
    var material : String = ""
}
