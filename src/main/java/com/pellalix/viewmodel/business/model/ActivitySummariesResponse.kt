/*
 * Carries spec and category lists that default to empty yet stay nullable, so readers must handle
 * both null and empty.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ActivitySummariesResponse(
    val specs: List<Spec>? = emptyList(),
    val categories: List<Category>? = emptyList()
) : Parcelable
