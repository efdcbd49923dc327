/*
 * Parcelable data holder for brands, a conference id, start date and time, and status.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * All fields are nullable; selected defaults to 0, the others to null.
 */
@Parcelize
data class MainMaterialTime(
    val brandList: List<MainMaterialBrand>? = null,
    val brandNumbers: String? = null,
    val conferenceId: String? = null,
    val selected: Int? = 0,
    val startDate: String? = null,
    val startTime: String? = null,
    val status: String? = null,
): Parcelable
