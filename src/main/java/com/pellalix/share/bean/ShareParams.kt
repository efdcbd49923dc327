package com.pellalix.share.bean

import android.graphics.Bitmap
import app.common.service.config.env.AppInitializer
import app.util.AppContextHolder
import java.io.Serializable

class ShareParams : Serializable {
    var shareWithShareTicket  = false  //分享是否需要获取 shareTicket
    var shareLogoUrl      = ""
    var shareWebPageUrl   = ""
    var shareTitle        = ""
    var shareContent      = ""
    var shareCopyPasteboard = ""
    var shareUserName     = ""  //原始ID
    var sharePath         = ""  //小程序路径

    var shareTargetScene = 0

    /**
     * Read from the application each time a ShareParams is built, so each instance holds the app id
     * current at construction.
     */
    var shareAppId = (AppContextHolder.application as AppInitializer).getWxAppId() //小程序AppId
    var shareHdImageData = ""
    @SharingMode
    var sharePattern = 0  //分享模式
                          // 1 分享图片  需传 shareImageData 数据
                          // 2 分享连接  需传 shareLogoUrl shareWebPageUrl shareTitle shareContent
                          // 3 分享小程序 需传抽取出来的共同属性
    @SharePath
    var shareType = 0     //分享类型   分享平台 @SharePath
                          // 1 围聊，
                          // 2 朋友圈，
                          // 3 收藏，
                          // 4 保存本地
    var shareImageData = ""  //分享图片的数据
    /**
     * null means no list was set; the single-image field is shareImageUrl.
     */
    var shareImageList: List<String>? = null
    var shareImageUrl = ""   //分享图片的Url
    var shareVideoUrl = ""   //分享视频的Url

    var shareImageBitmap: Bitmap? = null    //分享图片的Bitmap
}
