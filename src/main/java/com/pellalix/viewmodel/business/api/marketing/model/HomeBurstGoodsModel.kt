/*
 * Holds one goods entry as a Parcelable data class, so Parcelize can write it for passing between
 * Android components, and @Keep stops code shrinking from removing or renaming it.
 */
package com.pellalix.viewmodel.business.api.marketing.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Prices, discount and commission are strings, not numbers. dataTime and both CharSequence fields
 * are var and can be reassigned after construction, and the tag lists may still be null despite
 * their empty defaults.
 */
@Keep
@Parcelize
data class HomeBurstGoodsModel(val activityId: String, val productId: String, val title: String,
                               val subTitle: String, val saleDes: String, val originPrice: String, val price: String,
                               val discount: String, val imageUrl: String, val commission: String,val doubleCommission:String,
                               val countdown: Long,var dataTime: Long, val route: String,
                               val ptags: List<RichTagModel>? = emptyList(), val ttags: List<RichTagModel>? = emptyList(),
                               var titleStringBuilder: CharSequence,
                               var hotPriceStringBuilder: CharSequence,
                               /***
                                * 是否有库存
                                */
                               val hasStock:Boolean):Parcelable
