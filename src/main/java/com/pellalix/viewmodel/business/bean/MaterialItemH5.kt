/*
 * Mutable string fields for one H5 item, each defaulting empty.
 */
package com.pellalix.viewmodel.business.bean

class MaterialItemH5 {
    var name: String = ""
    var itemId: String = ""
    var imageUrl: String = ""
    var activityId: String = ""
    var shareTitle: String = ""
}
