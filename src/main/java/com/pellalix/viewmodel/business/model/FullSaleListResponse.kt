/*
 * Wraps a nullable, default-empty list of FullSaleCampaign as Parcelable.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FullSaleListResponse(
    val list: List<FullSaleCampaign>? = emptyList()
) : Parcelable
