package com.pellalix.share.dialog.model

import androidx.annotation.Keep

/**
 * H5分享链接实体
 */
@Keep
data class ShareLinkH5Model(
    //分享文章标题
    val shareTitle:String,
    //分享文章简述
    val shareContent:String,
    //分享文章logo
    val shareLogo:String,
    //分享文章连接
    val shareLink:String
)
