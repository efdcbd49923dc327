package com.pellalix.share.bean

/**
 * 创建分享小程序参数
 * shareWithShareTicket      分享是否需要获取 shareTicket
 * shareWebPageUrl           小程序不支持的端隐藏小程序纯文本同时显示小程序图片然后跳转到H5页面
 * shareUserName             原始ID
 * sharePath                 小程序路径
 */
fun createShareApplitsParams(shareWithShareTicket: Boolean, shareWebPageUrl: String, shareUserName: String, sharePath: String,shareTitle:String,shareContent:String): ShareParams {
    // Only these six fields are set here; sharePattern and shareType stay at 0, which is neither a
    // @SharingMode nor a @SharePath value.
    return ShareParams().apply {
        this.shareWithShareTicket = shareWithShareTicket
        this.shareWebPageUrl = shareWebPageUrl
        this.shareUserName = shareUserName
        this.sharePath = sharePath
        this.shareTitle = shareTitle
        this.shareContent = shareContent
    }
}

/**
 * 创建分享图片参数
 * @param sharePattern  分享模式 @SharingMode
 * @param shareType     分享到的平台 @SharePath
 * @param shareImageUrl 分享图片的Url
 */
fun createShareImageParams(@SharingMode sharePattern: Int,@SharePath shareType: Int,shareImageUrl: String): ShareParams {
    // Sets only the image URL; shareImageData and shareImageBitmap keep their defaults ("" and
    // null).
    return ShareParams().apply {
        this.sharePattern = sharePattern
        this.shareType = shareType
        this.shareImageUrl = shareImageUrl
    }
}

/**
 * 创建分享多张图片参数
 * @param sharePattern  分享模式 @SharingMode
 * @param shareType     分享到的平台 @SharePath
 * @param shareImageList     分享图片的Url
 * @param shareCopyPasteboard 复制到剪切板的文案
 */
fun createShareImagesParams(@SharingMode sharePattern: Int,@SharePath shareType: Int,shareImageList: List<String>,shareCopyPasteboard: String): ShareParams {
    // The list is assigned as passed, so later changes to a mutable list passed in are visible
    // through shareImageList.
    return ShareParams().apply {
        this.sharePattern = sharePattern
        this.shareType = shareType
        this.shareImageList = shareImageList
        this.shareCopyPasteboard = shareCopyPasteboard

    }
}

/**
 * 创建分享链接参数
 * @param sharePattern  分享模式 @SharingMode
 * @param shareType     分享到的平台 @SharePath
 * @param shareLogoUrl    分享显示的LOGOurl
 * @param shareWebPageUrl 分享到的目标链接地址
 * @param shareTitle     分享链接的显示标题
 * @param shareContent    分享链接的显示内容
 */
fun createShareUrlParams(@SharingMode sharePattern: Int,@SharePath shareType: Int,shareLogoUrl: String,shareWebPageUrl: String,shareTitle: String,shareContent: String): ShareParams {
    // Sets shareLogoUrl, shareWebPageUrl, shareTitle and shareContent, the four fields the
    // pattern-2 note in ShareParams lists for a link.
    return ShareParams().apply {
        this.sharePattern = sharePattern
        this.shareType = shareType
        this.shareLogoUrl = shareLogoUrl
        this.shareWebPageUrl = shareWebPageUrl
        this.shareTitle = shareTitle
        this.shareContent = shareContent
    }
}
/**
 * 创建分享图片参数
 *
 * @param shareImageUrl 分享图片的Url
 */
fun createShareImageParams(shareImageUrl: String): ShareParams {
    // This overload takes no pattern or platform, so sharePattern and shareType stay at 0, outside
    // both annotation ranges.
    return ShareParams().apply {
        this.shareImageUrl = shareImageUrl
    }
}

/**
 * 创建分享多张图片参数
 *
 * @param shareImageList     分享图片的Url
 * @param shareCopyPasteboard 复制到剪切板的文案
 */
fun createShareImagesParams(shareImageList: List<String>,shareCopyPasteboard: String): ShareParams {
    // The same as the four-argument overload, but sharePattern and shareType keep their default of
    // 0.
    return ShareParams().apply {
        this.shareImageList = shareImageList
        this.shareCopyPasteboard = shareCopyPasteboard
    }
}

/**
 * 创建分享链接参数
 *
 * @param shareLogoUrl    分享显示的LOGOurl
 * @param shareWebPageUrl 分享到的目标链接地址
 * @param shareTitle     分享链接的显示标题
 * @param shareContent    分享链接的显示内容
 */
fun createShareUrlParams(shareLogoUrl: String,shareWebPageUrl: String,shareTitle: String,shareContent: String): ShareParams {
    // sharePattern and shareType stay 0 here; set them before use if a platform or mode is needed.
    return ShareParams().apply {
        this.shareLogoUrl = shareLogoUrl
        this.shareWebPageUrl = shareWebPageUrl
        this.shareTitle = shareTitle
        this.shareContent = shareContent
    }
}
