/*
 * Holds one campaign's ids, amounts, time window, name and isSelect as nullable strings defaulting
 * to empty; Parcelize supplies Parcelable support.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FullSaleCampaign(
        val campaignId: String? = "",
        val campaignRuleId: String? = "",
        val discountAmount: String? = "",
        val fullAmount: String? = "",
        val startTime: String? = "",
        val endTime: String? = "",
        val name: String? = "",
        val isSelect: String? = ""

) : Parcelable
