/*
 * Holds campaign values as nullable Strings that default to empty, and can be passed in a Parcel.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * This is not a data class, so equality is by identity and no copy or toString is generated.
 */
@Parcelize
class Campaign(
    val campaignId: String? = "",
    val campaignRuleId: String? = "",
    val discountAmount: String? = "",
    val fullAmount: String? = "",
    val startTime: String? = "",
    val endTime: String? = "",
    val name: String? = ""
) : Parcelable
