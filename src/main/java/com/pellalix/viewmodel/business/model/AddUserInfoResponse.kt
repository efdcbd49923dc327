/*
 * Carries one optional userInfoId string, empty by default, as a Parcelable.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddUserInfoResponse(
    val userInfoId: String? = ""
) : Parcelable
