/*
 * Carries the share payload: a mini-program QR code object, share text and image, shop name,
 * invite image and material.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Only material has no default, so each constructor call must supply it, even if only as null.
 */
@Keep
@Parcelize
@SuppressLint("ParcelCreator")
data class ShareShopMiniResultEntity(
    val minWechatQrcodeUrl: MinWechatQrcodeUrlResponse? = MinWechatQrcodeUrlResponse(),
    val shareDoc: String? = "",
    val shareImg: String? = "",
    val shopName: String? = "",
    val inviteAgentLinkImage: String? = "",
    val material: MaterialResponse?
) : Parcelable
