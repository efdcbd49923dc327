/*
 * Parcelable campaign summary; the two id fields are Ints, while the other two fields stay
 * non-null Strings.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CampaignInfo(
    val campaignAmount: String,
    val campaignId: Int,
    val campaignNum: String,
    val campaignRuleId: Int
) : Parcelable
