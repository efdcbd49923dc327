/*
 * Holds a product's campaign discount details as parcelable data.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Amounts and the validity flag are strings that default to empty, so numeric use needs parsing.
 */
@Parcelize
data class ProductCampaign(
        val campaignId: String? = "",
        val campaignRuleId: String? = "",
        val discountMoney: String? = "",
        val discountNum: String? = "",
        val isValid: String? = "",
        val name: String? = ""
) : Parcelable
