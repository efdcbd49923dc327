/*
 * Mutable brand-activity record; every field has a default, so an empty instance can be built and
 * filled in later.
 */
package com.pellalix.viewmodel.business.model

class VMBrandActivity {
    var activityId:String = ""          //活动id
    var activityType:String = ""        //--活动类型 0=普通清仓、1=店铺清仓、2=减库存、3=多补:后台活动新增和编辑需要用到
    var brandId:String = ""
    var brandStyle:Int = 0              //样式0-5
    var brandLog:String = ""
    var brandName:String = ""
    var startTime:Long = 0              //活动开始时间
    var endTime:Long = 0                //活动结束时间
    /**
     * Unlike the Int flags, showMarking is a nullable String defaulting to "0", so compare it as
     * text.
     */
    var showMarking: String? = "0"      //角标样式0:不显示，1:当前动效样式，2·一期样式
    var marking: VMMarking? = null      //活动角标
    var tagList: List<VMActivityTag> = listOf()     //活动标签
    var goodsList: List<VMBrandGoods> = listOf()    //活动商品
    var marketingTag:String = ""        //=跳转地址
    var isVp:Int = 0
    var coupon:String = ""      //=优惠券信息
    /**
     * These flags are Ints holding 0 or 1, not Booleans.
     */
    var isShowExcluded:Int = 0  //是否显示不参与活动角标0=不显示，1=显示
    var isExcluded:Int = 0      //是否显示不参与活动角标0=不显示，1=显示
    var isShouFa:Int = 0        //是否显示首发角标 0=不显示，1=显示
}
