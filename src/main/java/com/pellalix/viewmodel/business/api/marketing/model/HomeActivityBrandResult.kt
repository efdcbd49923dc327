/*
 * Wraps the brand entries as one parcelable result.
 */
package com.pellalix.viewmodel.business.api.marketing.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * The list is empty by default, yet still nullable.
 */
@Parcelize
@Keep
data class HomeActivityBrandResult(
    val list: List<HomeActivityBrandModel>? = emptyList()
) : Parcelable
