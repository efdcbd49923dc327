/*
 * Sends WeChat shares in four forms: an image by path, a web page, a mini program card, and one or
 * many image files through an Android intent. The SDK forms get an IWXAPI from createWxApi and
 * wrap the payload in a WXMediaMessage. They put that in a SendMessageToWX.Req stamped with the
 * current time and call sendReq. When a thumbnail must be downloaded first, DownloadListeners
 * fetches it. The send then finishes in the companion's sendWebPageWithThumb or
 * sendMessageWithThumb. Callbacks report success right after a request or intent is handed off.
 */
package app.share.launcher

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.clipboard.BitmapConverter
import app.clipboard.ClipboardUtils
import app.clipboard.DownloadListeners
import app.clipboard.WeChatInstallChecker
import app.util.AppContextHolder
import app.share.BitmapLoader
import app.share.WxConfig
import app.share.callback.ShareCallback
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.share.bean.ShareParams
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File

class WeChatShare {

    /**
     * Sends the image by path with no install or parameter check. It reports true right after
     * sendReq, whatever sendReq returns.
     */
    fun shareImage(context: Context, shareInfo: ShareParams, callback: ShareCallback?) {
        val appId = WxConfig.wxAppId
        val wxApi = createWxApi(appId)
        val imageObject = WXImageObject()
        imageObject.imagePath = shareInfo.shareImageUrl
        val message = WXMediaMessage()
        message.mediaObject = imageObject
        val req = SendMessageToWX.Req()
        // The millisecond timestamp is the transaction id, so two requests built in the same
        // millisecond carry the same id.
        req.transaction = System.currentTimeMillis().toString()
        req.message = message
        // The scene comes from the params here. The mini program path instead fixes it at 0.
        req.scene = shareInfo.shareTargetScene
        wxApi.sendReq(req)
        callback?.onResult(true)
    }

    /**
     * An empty link or logo URL shows a toast and returns without calling the callback. Otherwise
     * the logo is downloaded, and the request is built and sent only inside the onFinished
     * handler, after this method has returned.
     */
    fun shareWebPage(context: Context, shareInfo: ShareParams, callback: ShareCallback?) {
        checkPrerequisites(context, shareInfo)
        if (ClipboardUtils.isEmpty(shareInfo.shareWebPageUrl)) {
            ToastUtil.instance.showMessage("分享链接不能为空")
            return
        }
        if (ClipboardUtils.isEmpty(shareInfo.shareLogoUrl)) {
            ToastUtil.instance.showMessage("无法获取到正确的logo资源")
            return
        }
        val appId = WxConfig.wxAppId
        val wxApi = createWxApi(appId)
        val urls: MutableList<String> = ArrayList()
        urls.add(shareInfo.shareLogoUrl)
        val homeListeners = DownloadListeners(context)
        homeListeners.execute(urls)
        // The handler gets the list of downloaded image paths, and only its first entry becomes
        // the thumbnail.
        homeListeners.onFinished { images ->
            sendWebPageWithThumb(context, shareInfo, wxApi, callback, images)
        }
    }

    /**
     * Needs an HD image URL or a bitmap, plus a path and a user name. Each missing item shows its
     * own toast and returns with no callback. A bitmap in memory is sent at once; otherwise the
     * image URL is downloaded and the send waits for it.
     */
    fun shareMiniProgram(context: Context, shareInfo: ShareParams, callback: ShareCallback?) {
        checkPrerequisites(context, shareInfo)
        if (ClipboardUtils.isEmpty(shareInfo.shareHdImageData) && shareInfo.shareImageBitmap == null) {
            ToastUtil.instance.showMessage("无法获取到正确的图片资源")
            return
        }
        if (ClipboardUtils.isEmpty(shareInfo.sharePath)) {
            ToastUtil.instance.showMessage("无法获取到正确的分享路径")
            return
        }
        if (ClipboardUtils.isEmpty(shareInfo.shareUserName)) {
            ToastUtil.instance.showMessage("无法获取到正确的小程序用户名")
            return
        }
        val appId = WxConfig.wxAppId
        val wxApi = createWxApi(appId)
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = shareInfo.shareWebPageUrl // 兼容低版本的网页链接
        if ("release" == "release") {
            miniProgramObj.miniprogramType = 0 //微信小程序类型: 0-正式版 1-开发版 2-体验版
        } else {
            miniProgramObj.miniprogramType = 2 //微信小程序类型: 0-正式版 1-开发版 2-体验版
        }
        miniProgramObj.userName = shareInfo.shareUserName // 小程序原始id
        miniProgramObj.path = shareInfo.sharePath //小程序页面路径
        val message = WXMediaMessage(miniProgramObj)
        message.title = shareInfo.shareTitle
        message.description = shareInfo.shareContent
        // The bitmap wins when both are set: shareHdImageData is then ignored and nothing is
        // downloaded.
        if (shareInfo.shareImageBitmap != null) {
            message.thumbData = BitmapConverter.toThumbData(shareInfo.shareImageBitmap, 120)
            val req = SendMessageToWX.Req()
            req.transaction = System.currentTimeMillis().toString()
            req.message = message
            req.scene = 0 //分享scene 朋友圈：1 对话：0 收藏: 2
            wxApi.sendReq(req)
            callback?.onResult(true)
        } else {
            val urls: MutableList<String> = ArrayList()
            urls.add(shareInfo.shareHdImageData)
            val homeListeners = DownloadListeners(context)
            homeListeners.execute(urls)
            homeListeners.onFinished { images ->
                sendMessageWithThumb(message, wxApi, callback, images)
            }
        }
    }

    /**
     * 分享图片
     * @param context
     * @param shareParams 分享参数
     * @param shareInfoType 分享信息类型:0-分享一张图片;1-分享多张图片
     * @param refuseAppChooseModule 不使用微信客户端
     * @param callback 回调
     */
    fun shareImages(context: Context, shareParams: ShareParams, shareInfoType: Int, refuseAppChooseModule: Boolean, callback: ShareCallback?) {
        var imageUri: Uri
        val imageUris: ArrayList<Uri> = ArrayList()
        // Type 1 reads every path in shareImageList, and any other type uses the single
        // shareImageUrl. Paths whose file does not exist are skipped without notice; for example,
        // three paths with one missing yield two URIs.
        if (shareInfoType == 1) {
            val partShareImages = shareParams.shareImageList
            if (partShareImages != null) {
                for (item in partShareImages) {
                    val file = File(item)
                    if (file.exists()) {
                        imageUri = Uri.fromFile(file)
                        imageUris.add(imageUri)
                    }
                }
            }
        } else {
            val shareBitmapFile = File(shareParams.shareImageUrl)
            if (shareBitmapFile.exists()) {
                imageUri = Uri.fromFile(shareBitmapFile)
                imageUris.add(imageUri)
            }
        }
        // Stops only when no file was found, and then the callback is not called.
        if (imageUris.size == 0) {
            ToastUtil.instance.showMessage("图片不存在")
            return
        }
        // The same text is copied to the clipboard and also sent as the Kdescription and subject
        // extras.
        ClipboardUtils.copyToClipboard(shareParams.shareCopyPasteboard)
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND_MULTIPLE
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
        shareIntent.putExtra("Kdescription", shareParams.shareCopyPasteboard)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareParams.shareCopyPasteboard)
        shareIntent.type = "image/*, text/plain" //设置分享内容的类型
        // True opens the system chooser, and false sends the intent straight to a WeChat activity.
        if (refuseAppChooseModule) {
            // 由系统选择器决定分享目标
            (context as Activity).startActivityForResult(Intent.createChooser(shareIntent, "分享到"), 2000)
            callback?.onResult(true)
        } else {
            val shareTarget: Int = shareParams.shareTargetScene
            var shareTargetUi = "com.tencent.mm.ui.tools.ShareImgUI"
            // Scenes 0, 1 and 2 pick ShareImgUI, ShareToTimeLineUI and AddFavoriteUI. Any other
            // value, such as 5, keeps the ShareImgUI default.
            when (shareTarget) {
                0 -> shareTargetUi = "com.tencent.mm.ui.tools.ShareImgUI"
                1 -> shareTargetUi = "com.tencent.mm.ui.tools.ShareToTimeLineUI"
                2 -> shareTargetUi = "com.tencent.mm.ui.tools.AddFavoriteUI"
            }
            shareIntent.setComponent(
                ComponentName(
                    "com.tencent.mm",
                    shareTargetUi
                )
            ) //指定activity打开
            (context as Activity).startActivityForResult(shareIntent, 2000)
            callback?.onResult(true)
        }
    }

    /**
     * Builds the API on the application context, not the caller's, and registers the app id before
     * returning. Each share call builds a new instance.
     */
    fun createWxApi(appId: String): IWXAPI {
        val wxApi = WXAPIFactory.createWXAPI(AppContextHolder.application, appId, true)
        wxApi.registerApp(appId)
        return wxApi
    }

    /**
     * Shows a toast when WeChat is not installed. Only when it is installed does it also toast for
     * a null or empty shareAppId. It returns nothing for callers to act on.
     */
    fun checkPrerequisites(context: Context, params: ShareParams) {

        if (!WeChatInstallChecker.isInstalled(context)) {
            ToastUtil.instance.showMessage("您未安装微信,请先安装微信")
            return
        }
        if (params.shareAppId.isNullOrEmpty()) {
            ToastUtil.instance.showMessage("无法获取到正确的AppId")
        }
    }

    companion object {
        fun create(): WeChatShare {
            return WeChatShare()
        }

        /**
         * Does nothing, not even the callback, when the download list is null or empty. The first
         * image is loaded through BitmapLoader and scaled to 150 by 150 before it becomes
         * thumbnail bytes.
         */
        private fun sendWebPageWithThumb(context: Context, shareInfo: ShareParams, api: IWXAPI, callback: ShareCallback?, images: List<String?>?) {
            if (images != null && images.isNotEmpty()) {
                val bitmapLoader = BitmapLoader(context)
                val bitmap = bitmapLoader.load(images[0])
                val webPage = WXWebpageObject()
                webPage.webpageUrl = shareInfo.shareWebPageUrl
                val message = WXMediaMessage(webPage)
                message.title = shareInfo.shareTitle
                message.description = shareInfo.shareContent
                message.thumbData = BitmapConverter.toThumbData(Bitmap.createScaledBitmap(bitmap, 150, 150, true), true)
                val req: SendMessageToWX.Req = SendMessageToWX.Req()
                req.transaction = System.currentTimeMillis().toString()
                req.message = message
                //分享scene 朋友圈：1 对话：0 收藏: 2
                req.scene = shareInfo.shareTargetScene
                api.sendReq(req)
                callback?.onResult(true)
            }
        }

        /**
         * Decodes the first downloaded file straight from disk for the thumbnail and always sends
         * to scene 0. A null or empty list reports false, while sendWebPageWithThumb stays silent
         * in that case.
         */
        private fun sendMessageWithThumb(msg: WXMediaMessage, api: IWXAPI, callback: ShareCallback?, images: List<String?>?) {
            if (images != null && images.isNotEmpty()) {
                msg.thumbData = BitmapConverter.toThumbData(BitmapFactory.decodeFile(images[0]), 120)
                val req: SendMessageToWX.Req = SendMessageToWX.Req()
                req.transaction = System.currentTimeMillis().toString()
                req.message = msg
                //分享scene 朋友圈：1 对话：0 收藏: 2
                req.scene = 0
                api.sendReq(req)
                callback?.onResult(true)
            } else {
                callback?.onResult(false)
            }
        }
    }
}
