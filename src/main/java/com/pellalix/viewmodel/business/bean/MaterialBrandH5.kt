/*
 * Plain mutable holder of five brand strings, each defaulting to empty.
 */
package com.pellalix.viewmodel.business.bean

class MaterialBrandH5 {
    var brandName: String = ""
    var brandLogo: String = ""
    var activityId: String = ""
    var productIds: String = ""
    var shareTitle: String = ""

}
