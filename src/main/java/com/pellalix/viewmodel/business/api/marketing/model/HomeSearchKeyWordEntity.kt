/*
 * Parcelable wrapper for one search keyword; keyWord defaults to empty but may be null.
 */
package com.pellalix.viewmodel.business.api.marketing.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class HomeSearchKeyWordEntity(val keyWord: String? = "") : Parcelable
