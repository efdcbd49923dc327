/*
 * Holds a response with an avatar, id and nicknames plus four string lists.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Each list defaults to empty rather than null, yet still accepts null.
 */
@Parcelize
data class CommonBatchUnlimitedParamResponse(
    val avatarUrl: String? = "",
    val id: String? = "",
    val nickname: String? = "",
    val pageList: List<String>? = listOf(),
    val sceneList: List<String>? = listOf(),
    val shortNickname: String? = "",
    val urlList: List<String>? = listOf(),
    val urlPathList: List<String>? = listOf()
): Parcelable
