/*
 * Mutable holder of one material item; every field starts as zero or an empty string.
 */
package com.pellalix.viewmodel.business.bean

class MaterialItemMini {
    var itemType :Int = 0
    var activityId : String = ""
    var itemId : String = ""
    var shareTitle : String = ""
    var imageUrl : String = ""
    var materialQuality : String = ""
    var price : String = ""
    var markedPrice : String = ""
}
