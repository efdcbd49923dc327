/*
 * A title and description pair, made Parcelable so it can be carried inside ActivityInfoResult.
 */
package com.pellalix.viewmodel.business.api.product.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ActivityInfoModel(
    val title: String,
    val desc: String
) : Parcelable
