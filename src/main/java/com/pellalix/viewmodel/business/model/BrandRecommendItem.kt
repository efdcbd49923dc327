/*
 * Carries one brand recommendation's product, image and price fields as nullable strings that can
 * be parceled between Android components.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to null, so any subset can be supplied.
 */
@Parcelize
data class BrandRecommendItem(
        val activityId: String? = null,
        val productId: String? = null,
        val price: String? = null,
        val imageUrl: String? = null,
        val markedPrice: String? = null,
        val commissionAmount: String? = null,
        val discountRatio: String? = null)
    : Parcelable
