/*
 * Pairs a title with ActivityInfoModel entries; the list defaults to empty yet may still be null.
 */
package com.pellalix.viewmodel.business.api.product.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ActivityInfoResult(
    val title: String,
    val contentList: List<ActivityInfoModel>? = emptyList()
) : Parcelable
