/*
 * Mutable container for one material entry, holding a default instance of each sub-type plus hot
 * and selection flags.
 */
package com.pellalix.viewmodel.business.bean

import kotlin.properties.Delegates

class MaterialBean {
    /**
     * Reading type before it is assigned throws IllegalStateException, since it has no default.
     */
    var type: Int by Delegates.notNull<Int>()

    var text: MaterialText = MaterialText()
    var image: MaterialImage = MaterialImage()
    var video: MaterialVideo = MaterialVideo()
    var brandMini: MaterialBrandMini = MaterialBrandMini()
    var brandH5: MaterialBrandH5 = MaterialBrandH5()
    var itemMini: MaterialItemMini = MaterialItemMini()
    var itemH5: MaterialItemH5 = MaterialItemH5()
    var brandRecommend: MaterialBrandRecommend = MaterialBrandRecommend()
    var robot: MaterialRobot = MaterialRobot()

    var isHot: Boolean = false
    var isSelect: Boolean = true
}
