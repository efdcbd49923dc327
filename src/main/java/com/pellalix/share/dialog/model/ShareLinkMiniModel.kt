package com.pellalix.share.dialog.model

import android.graphics.Bitmap
import androidx.annotation.Keep

/**
 * 分享小程序实体
 */
@Keep
data class ShareLinkMiniModel(
    //分享微信小程序标题
    val shareTitle: String,
    //分享微信小程序连接
    val sharePath: String,
    //分享微信小程序原始ID
    val shareUserName: String,
    //分享微信小程序封面
    val shareBitmap: Bitmap? = null,
    //分享url
    val shareImageUrl: String? = ""
)
