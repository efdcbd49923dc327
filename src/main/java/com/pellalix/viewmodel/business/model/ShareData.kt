/*
 * Parcelable share titles and URLs for miniWechat and h5, plus an h5 logo; each field defaults to
 * an empty string, not null.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShareData(
    val miniWechatShareTitle: String? = "",
    val miniWechatShareUrl: String? = "",
    val h5ShareTitle: String? = "",
    val h5ShareUrl: String? = "",
    val h5ShareLogo: String? = "",
    ): Parcelable
