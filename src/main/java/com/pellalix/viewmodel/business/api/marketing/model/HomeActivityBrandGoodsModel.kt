package com.pellalix.viewmodel.business.api.marketing.model

import android.os.Parcelable
import android.text.SpannableStringBuilder
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * @description:主题活动品牌商品 model
 */
@Keep
@Parcelize
data class HomeActivityBrandGoodsModel(
    val productId: String,
    val imageUrl: String,
    val commission: String,
    val doublePrice: String,
    val originPrice: String,
    val price: String,
    var priceSpannable: CharSequence = SpannableStringBuilder()
) : Parcelable
