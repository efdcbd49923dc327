/*
 * Parcelable response carrying two nullable strings, url_path and url, each defaulting to empty
 * when absent.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class MinWechatQrcodeUrlResponse(
    val url_path: String? = "",
    val url:String? = ""
): Parcelable
