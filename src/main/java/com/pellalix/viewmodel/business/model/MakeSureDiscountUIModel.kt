package com.pellalix.viewmodel.business.model

import androidx.annotation.Keep

/**
 * 确认订单的优惠券优惠
 *
 */
@Keep
data class MakeSureDiscountUIModel(val titleLeft: String,
                                   val titleLeftColor: String,
                                   val titleRight: String,
                                   val titleRightColor: String,
                                   val list: MutableList<MakeSureItemUIModel>)
