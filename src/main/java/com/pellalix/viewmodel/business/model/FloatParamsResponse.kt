/*
 * Parcelable wrapper of a FloatParams list, which defaults to null rather than empty.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FloatParamsResponse(
    val list:List<FloatParams>? = null
): Parcelable
