/*
 * Wraps one nullable color name, null by default, as a Parcelable.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ColorList(
    val name: String? = null
): Parcelable
