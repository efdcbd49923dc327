/*
 * Parcelable pair of integer sort settings; both fields default to zero.
 */
package com.pellalix.niItem.home_index.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class HomeBrandActivitySortUIModel(
    val sortType: Int =0,
    val sortRule: Int =0
) : Parcelable
