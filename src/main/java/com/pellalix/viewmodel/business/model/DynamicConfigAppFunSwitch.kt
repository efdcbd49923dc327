/*
 * Parcelable holder of three nullable Int switches, each defaulting to 0 when omitted.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DynamicConfigAppFunSwitch(
    val my_team: Int? = 0,
    val share_shopkeeper: Int? = 0,
    val team_search: Int? = 0
) : Parcelable
