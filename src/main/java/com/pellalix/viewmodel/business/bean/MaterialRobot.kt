/*
 * Mutable holder of five string fields, each starting empty rather than null.
 */
package com.pellalix.viewmodel.business.bean

class MaterialRobot {
    var activityId : String = ""
    var productId : String = ""
    var boNo : String = ""
    var template : String = ""
    var posterUrl : String = ""
}
