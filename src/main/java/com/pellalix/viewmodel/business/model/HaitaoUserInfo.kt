/*
 * Holds a user's real name and ID number as a Parcelable.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HaitaoUserInfo (
    val userInfoId: String? = "",
    val realname: String? = "",
    val userIdNo: String? = "",
    val isDefault: String? = ""
) : Parcelable{
    /**
     * True only when all three identity fields are non-empty; isDefault is not checked.
     */
    fun isValid() = !userInfoId.isNullOrEmpty() && !realname.isNullOrEmpty() && !userIdNo.isNullOrEmpty()
}
