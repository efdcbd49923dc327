/*
 * Carries one product's listing data (ids, price and commission strings, image, tags and route) as
 * a Parcelable, with isHaitao and isSoldOut held as Int values rather than Booleans.
 */
package com.pellalix.viewmodel.business.api.product.model

import androidx.annotation.Keep
import com.pellalix.viewmodel.business.api.marketing.model.RichTagModel
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * The var fields tagsCharSequence and route can be replaced after construction, and Parcelize
 * writes whatever they hold at that moment; tags defaults to an empty list yet still accepts null.
 */
@Keep
@Parcelize
data class ProductInfoModel(
    val activityId: String,
    val productId: String,
    val commission: String,
    val doubleCommission: String,
    val productName: String,
    val price: String,
    val markedPrice: String,
    val materialQuality: String,
    val productImg: String,
    val isHaitao: Int,
    val isSoldOut: Int,
    val discount: String,
    val tags: List<RichTagModel>? = listOf(),
    var tagsCharSequence: CharSequence,
    var route: String?
) : Parcelable
