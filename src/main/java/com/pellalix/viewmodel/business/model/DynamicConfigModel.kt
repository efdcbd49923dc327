/*
 * Wraps one parcelable config item, which defaults to a new DynamicConfigItem rather than null.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DynamicConfigModel(
    val item: DynamicConfigItem? = DynamicConfigItem()
) :Parcelable
