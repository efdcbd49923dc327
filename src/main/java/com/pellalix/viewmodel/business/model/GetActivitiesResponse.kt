/*
 * Parcelable response carrying brand activity models and an optional title; list defaults to empty
 * and is never null.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GetActivitiesResponse(
        val list: List<BrandActivityModel> = emptyList(),
        val title: String? = ""
) : Parcelable
