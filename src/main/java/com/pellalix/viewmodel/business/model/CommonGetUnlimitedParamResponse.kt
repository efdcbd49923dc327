/*
 * Holds eight nullable strings that default to empty strings rather than null. Parcelize generates
 * the Parcelable code, so instances can travel in Bundles.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CommonGetUnlimitedParamResponse(
    val avatarUrl: String? = "",
    val id: String? = "",
    val nickname: String? = "",
    val page: String? = "",
    val scene: String? = "",
    val shortNickname: String? = "",
    val url: String? = "",
    val urlPath: String? = ""
): Parcelable {
}
