/*
 * Mutable image and price strings for one brand item, defaulting empty.
 */
package com.pellalix.viewmodel.business.bean

class MaterialBrandItem {
    var imageUrl: String = ""
    var price: String = ""
    var markedPrice: String = ""
}
