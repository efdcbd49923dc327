/*
 * Wraps a single material string, empty by default.
 */
package com.pellalix.viewmodel.business.bean

class MaterialImage {
    var material: String = ""
}
