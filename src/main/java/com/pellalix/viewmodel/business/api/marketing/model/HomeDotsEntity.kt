/*
 * Parcelable holder of nested DotEntity lists.
 */
package com.pellalix.viewmodel.business.api.marketing.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
@Keep
data class HomeDotsEntity(val dots: List<List<DotEntity>>? = emptyList()) : Parcelable
