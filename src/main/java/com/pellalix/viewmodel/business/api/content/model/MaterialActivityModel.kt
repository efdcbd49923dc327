/*
 * Parcelable summary of one activity, holding its name, id, logo, product count and lowest
 * discount.
 */
package com.pellalix.viewmodel.business.api.content.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

/**
 * No field has a default, so every value must be supplied.
 */
@Parcelize
@Keep
data class MaterialActivityModel(
        val activityName : String,
        val activityId: String,
        val logoUrl: String,
        val productNum: Int,
        val lowDiscount: String
) : Parcelable
