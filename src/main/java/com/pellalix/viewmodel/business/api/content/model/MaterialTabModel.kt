/*
 * Holds one tab's id, display name, route and icon strings as a parcelable value.
 */
package com.pellalix.viewmodel.business.api.content.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class MaterialTabModel(
    val tabId: String,
    val tabName: String,
    val route: String,
    val icon: String
): Parcelable
