/*
 * Holds one brand activity entry as a parcelable data class, so it can travel in an Android Bundle
 * or Intent; alongside its ids, names and countdown it carries rich tag lists, display text and a
 * product list.
 */
package com.pellalix.viewmodel.business.api.marketing.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes the constructor properties in order. The two tag lists default to empty but can
 * still be null when a null is passed explicitly.
 */
@Parcelize
@Keep
data class HomeActivityBrandModel(
    val brandId: String,
    val brandName: String,
    val brandLogoUrl: String,
    val route: String,
    val titleTags: List<RichTagModel>? = emptyList(),
    val brandTags: List<RichTagModel>? = emptyList(),
    var titleStringBuilder: CharSequence,
    var brandStringBuilder: CharSequence,
    val commissionType: String?,
    val countdown: Long,
    val categoryId: String,
    val categoryName: String,
    val activityId: String,
    val activityName: String,
    val vip:Int,
    val productList: List<HomeActivityBrandGoodsModel>,
    var shelfStatus:Int,
    var type:String? ="",
    var merchantId:String? =""

) : Parcelable
