/*
 * Parcelable record whose fields are all non-null, defaulting to empty strings and isDefault to 0.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class RealNameModel(
        val userInfoId: String = "",
        val realname: String = "",
        val userIdNo: String = "",
        val isDefault: Int = 0
) : Parcelable
