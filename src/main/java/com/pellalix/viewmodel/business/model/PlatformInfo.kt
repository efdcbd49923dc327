/*
 * Holds one platform's display and app settings as nullable strings, each empty when omitted.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can pass between Android components.
 */
@Parcelize
data class PlatformInfo(
    val name: String? = "", // 平台名称
    val logo: String? = "", // 平台logo
    val source: String? = "", // 平台来源
    val androidSalt: String? = "",
    val androidAid: String? = "",
    val wxAppid: String? = "",
    val wxUserName: String? = "",
    val secret: String? = ""
) : Parcelable
