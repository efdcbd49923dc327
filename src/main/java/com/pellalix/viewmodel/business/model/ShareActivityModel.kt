/*
 * Holds the data for sharing one activity as an immutable value that Android can pass between
 * components through a Parcel. Every field except tagName is nullable and has a default, so a
 * caller may set only the fields it knows. The list and service fields hold types that Parcelize
 * must be able to write.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes and reads the primary-constructor properties in the order they are declared.
 * Defaults apply only when an argument is left out, so an explicit null can still reach readers.
 * tagName has no default and must always be passed. Flags and amounts such as isHaitao and
 * minPrice are strings, not booleans or numbers.
 */
@Parcelize
data class ShareActivityModel(val activityStatus: String? = "",
                              val activityTitleDesc: String? = "",
                              val backgrounUrl: String? = "",
                              val brandId: String? = "",
                              val brandLogo: String? = "",
                              val brandName: String? = "",
                              val couponList: List<Coupon>? = emptyList(),
                              val deliverInstructions: String? = "",
                              val description: String? = "",
                              val endTime: String? = "",
                              val fullReduceDesc: List<String>? = emptyList(),
                              val fullReduceName: String? = "",
                              val introduce: String? = "",
                              val isConferenceActivity: String? = "",
                              val isHaitao: String? = "",
                              val lowDiscountRatio: String? = "",
                              val minPrice: String? = "",
                              val name: String? = "",
                              val oneImageUrl: String? = "",
                              val productList: List<Product>? = emptyList(),
                              val productNum: String? = "",
                              val service: Service? = null,
                              val shareBrandFourImageArr: List<String>? = emptyList(),
                              val shareDesc: String? = "",
                              val marketingTag:String?="",
                              val shareImgUrl: String? = "",
                              val shareTitle: String? = "",
                              val startTime: String? = "",
                              val sysCategoryTag: String? = "",
                              val tagName: List<TagName>) : Parcelable
