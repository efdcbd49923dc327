/*
 * Parcelable tab entry carrying a title, subtitle and key.
 */
package com.pellalix.viewmodel.business.api.marketing.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * All three strings are required and non-null.
 */
@Parcelize
@Keep
data class HomeBurstTabModel(val title: String,
                             val subTitle: String,
                             val key: String) : Parcelable
