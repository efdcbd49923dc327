/*
 * Carries one ShareParams through a share. startShare stores the callback and requests storage
 * permissions, and then dispatchShare routes on sharePattern. Image patterns first resolve a local
 * file from the image list, a single URL, encoded data or a bitmap, using the hash-named cache or
 * a download. shareByType then picks a WeChat scene, saving, clipboard copy or a ShareActions call
 * by shareType. shareParams and imageMode are mutable state written while preparing and read
 * later, so prepareImages must run before shareByType, and downloads continue the chain from their
 * listeners.
 */
package com.pellalix.share

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.share.bean.ShareParams
import app.clipboard.BitmapConverter
import app.clipboard.ClipboardUtils
import app.clipboard.DownloadListeners
import app.clipboard.FileNameHelper
import app.clipboard.FileSaver
import app.clipboard.VideoDownloadTask
import app.share.launcher.WeChatShare
import app.util.colors.PermissionUtil
import app.share.ShareActions
import app.clipboard.DownloadListeners.Callback as ImageDownloadCallback
import app.share.callback.ShareCallback

class ShareManager(
    private val context: Context,
    shareInfo: ShareParams
) {
    /**
     * Only calls the constructor. Each instance holds state that a share changes.
     */
    companion object {
        fun create(context: Context, shareInfo: ShareParams): ShareManager {
            return ShareManager(context, shareInfo)
        }
    }

    /**
     * This is the same object the caller passed in. The steps below write resolved paths and the
     * target scene into it.
     */
    private var shareParams = shareInfo
    /**
     * Set by startShare and passed to the downstream share calls. It stays null until startShare
     * runs.
     */
    private var callback: ShareCallback? = null
    // 1: several images are shared, 2: a single image
    private var imageMode = 0

    /**
     * Patterns 1 and 4 resolve images first, 2 goes straight to shareByType, 3 shares a mini
     * program and copies the description, and 5 shares a video. Any other value does nothing here
     * and the callback is not called.
     */
    private fun dispatchShare() {
        when (shareParams.sharePattern) {
            1, 4 -> {
                prepareImages()
            }
            2 -> {
                shareByType(shareParams.shareType)
            }
            3 -> {
                WeChatShare.create().shareMiniProgram(context, shareParams, callback)
                ShareActions.copyDescription(shareParams, false)
            }
            5 -> {
                shareVideo()
            }
        }
    }

    /**
     * Checks the image sources in order: shareImageList, then shareImageUrl, then shareImageData,
     * then shareImageBitmap. Only the first non-empty one is used. imageMode starts at 2 and
     * becomes 1 only when more than one image is resolved. If no source is set, nothing is shared.
     */
    fun prepareImages() {
        imageMode = 2
        val shareImageUrls = shareParams.shareImageList
        if (!shareImageUrls.isNullOrEmpty()) {
            // Only the first entry is checked. A list whose first entry starts with "http" is
            // therefore treated as wholly remote.
            if (shareImageUrls[0].startsWith("http")) {
                // toImagePaths is all-or-nothing: one uncached URL empties the result, and the
                // whole list is then downloaded.
                val cacheImagePaths = toImagePaths(shareImageUrls)
                if (cacheImagePaths == null || cacheImagePaths.isEmpty()) {
                    val downloadTask = DownloadListeners(context)
                    downloadTask.setUseHashName(true)
                    // Example: three URLs saved to three files set imageMode to 1 and replace the
                    // list with the local paths. A single file goes to shareImageUrl and the mode
                    // stays 2. shareByType runs only after this listener fires.
                    downloadTask.setListener { imageUrls ->
                        if (imageUrls.size > 1) {
                            shareParams.shareImageList = imageUrls
                            imageMode = 1
                        } else {
                            shareParams.shareImageUrl = imageUrls[0]
                        }
                        shareByType(shareParams.shareType)
                    }
                    downloadTask.execute(shareParams.shareImageList)
                } else {
                    if (cacheImagePaths.size > 1) {
                        shareParams.shareImageList = cacheImagePaths
                        imageMode = 1
                    } else {
                        shareParams.shareImageUrl = cacheImagePaths[0]
                    }
                    shareByType(shareParams.shareType)
                }
            } else {
                // Local paths are used as they are. A single path is copied to shareImageUrl;
                // several paths keep the list and switch the mode to 1.
                if (shareImageUrls.size == 1) {
                    shareParams.shareImageUrl = shareImageUrls[0]
                } else {
                    imageMode = 1
                }
                shareByType(shareParams.shareType)
            }
        } else if (!shareParams.shareImageUrl.isNullOrEmpty()) {
            // A single remote URL is wrapped in a one-item list and looked up in the cache the
            // same way. A value that does not start with "http" is taken as already local.
            if (shareParams.shareImageUrl.startsWith("http")) {
                val tempImages = ArrayList<String>()
                tempImages.add(shareParams.shareImageUrl)
                val cacheImagePaths = toImagePaths(tempImages)
                if (cacheImagePaths == null || cacheImagePaths.isEmpty()) {
                    val images = ArrayList<String>()
                    images.add(shareParams.shareImageUrl)
                    downloadImages(images, object : ImageDownloadCallback {
                        override fun onDownloaded(imageUrls: List<String>) {
                            shareParams.shareImageUrl = imageUrls[0]
                            shareByType(shareParams.shareType)
                        }
                    })
                } else {
                    shareParams.shareImageUrl = cacheImagePaths[0]
                    shareByType(shareParams.shareType)
                }
            } else {
                shareByType(shareParams.shareType)
            }
        } else if (!shareParams.shareImageData.isNullOrEmpty()) {
            // Encoded data and bitmaps are written to the private cache directory, and the
            // returned path becomes shareImageUrl, so later steps read a file path.
            val bitmap = BitmapConverter.toBitmap(shareParams.shareImageData)
            val cachePath = FileSaver.saveBitmapToSDCardPrivateCacheDir(bitmap, true)
            shareParams.shareImageUrl = cachePath
            shareByType(shareParams.shareType)
        } else if (shareParams.shareImageBitmap != null) {
            val bitmap = shareParams.shareImageBitmap
            val cachePath = FileSaver.saveBitmapToSDCardPrivateCacheDir(bitmap, true)
            shareParams.shareImageUrl = cachePath
            shareByType(shareParams.shareType)
        }
    }

    /**
     * The callback is stored before permissions are requested because dispatchShare and every step
     * after it read this field. Dispatch runs only from the permission callback.
     */
    fun startShare(callback: ShareCallback) {
        this.callback = callback
        PermissionUtil.requestPermissions(context,permissions = arrayOf(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        ), callback = {
            dispatchShare()
        })
    }

    /**
     * Records the scene first. Patterns 1 and 4 then send images and pattern 2 sends a web page;
     * other patterns only record the scene. shareByType calls this for types 1 to 3 with scenes 0,
     * 1 and 2.
     */
    fun dispatchTargetScene(targetScene: Int) {
        shareParams.shareTargetScene = targetScene
        when (shareParams.sharePattern) {
            1, 4 -> {
                shareToTarget(targetScene)
            }
            2 -> {
                WeChatShare.create().shareWebPage(context, shareParams, callback)
            }
        }
    }

    /**
     * Downloads with hashed file names and passes the resulting local paths straight to the
     * caller's callback.
     */
    fun downloadImages(imagePaths: ArrayList<String>, callback: ImageDownloadCallback) {
        val downloadTask = DownloadListeners(context)
        downloadTask.setUseHashName(true)
        downloadTask.setListener { imageUrls ->
            callback.onDownloaded(imageUrls)
        }
        downloadTask.execute(imagePaths)
    }

    /**
     * Maps each URL to its cached .mp4 path by its hashed name, and an empty path from
     * FileSaver.cacheFile counts as missing. With two URLs and only one cached file, the list is
     * cleared and returned empty. Empty input also gives an empty list.
     */
    fun toMp4Paths(videos: List<String>): List<String> {
        val videoPaths = ArrayList<String>()
        if (videos.isNotEmpty()) {
            videos.forEach { item ->
                val videoName = FileNameHelper.hashName(item)
                val cacheVideoPath = FileSaver.cacheFile("${videoName}.mp4")
                if (!TextUtils.isEmpty(cacheVideoPath)) {
                    videoPaths.add(cacheVideoPath)
                }
            }
            if (videoPaths.size != videos.size) {
                videoPaths.clear()
            }
        }
        return videoPaths
    }

    fun toImagePaths(images: List<String>): List<String> {
        val imagePaths = ArrayList<String>()
        if (images.isNotEmpty()) {
            images.forEach { item ->
                val imageName = FileNameHelper.hashName(item)
                // The extension follows the URL. "x.png" or "x.PNG" looks up the hashed name with
                // .png; anything else, such as ".webp", looks up .jpg.
                var isPng = false
                if (item.endsWith(".png") || item.endsWith(".PNG")) {
                    isPng = true
                }
                val cacheImagePath = FileSaver.cacheFile("${imageName}." + if (isPng) {
                    "png"
                } else {
                    "jpg"
                })
                if (!TextUtils.isEmpty(cacheImagePath)) {
                    imagePaths.add(cacheImagePath)
                }
            }
            // Partial hits are dropped, so callers download the full set instead of mixing cached
            // and remote entries.
            if (imagePaths.size != images.size) {
                imagePaths.clear()
            }
        }
        return imagePaths
    }

    /**
     * Hashes file names like the image downloads and reuses the image callback type. That callback
     * receives the downloaded file paths.
     */
    fun downloadVideo(videoUrl: String, callback: ImageDownloadCallback) {
        val downloadTask = VideoDownloadTask(context)
        downloadTask.useHashName = true
        downloadTask.listener = callback
        downloadTask.execute(videoUrl)
    }

    /**
     * Types 1 to 3 go through dispatchTargetScene, so they send something only for sharePattern 1,
     * 2 or 4. Type 4 saves images using imageMode and copies the description. Type 5 copies
     * shareWebPageUrl and shows a toast.
     */
    private fun shareByType(shareType: Int) {
        when (shareType) {
            1 -> {
                // WeChat session
                dispatchTargetScene(0)
            }
            2 -> {
                // WeChat timeline
                dispatchTargetScene(1)
            }
            3 -> {
                // WeChat favorites
                dispatchTargetScene(2)
            }
            4 -> {
                ShareActions.saveImages(shareParams, imageMode, true, callback)
                ShareActions.copyDescription(shareParams, false)
            }
            5 -> {
                ClipboardUtils.copyToClipboard(shareParams.shareWebPageUrl)
                ToastUtil.showMessage("已复制到剪切板")
            }
            // Casts context to Activity, which throws ClassCastException for any other Context.
            // ShareActions gets imageMode and the params as prepareImages resolved them.
            6 -> {
                val shareImgUrl = ArrayList<String>()
                if (shareParams.sharePattern == 1) {
                    if (imageMode == 1) {
                        val shareImgUrlList = shareParams.shareImageList
                        if (shareImgUrlList != null) {
                            shareImgUrl.addAll(shareImgUrlList)
                        }
                    } else {
                        shareImgUrl.add(shareParams.shareImageUrl)
                    }
                }
                ShareActions.shareImages(context as Activity, shareParams, imageMode, callback, true)
            }
        }
    }

    /**
     * In multi-image mode, scenes 0 and 2 send the whole list through WeChatShare. Scene 1, or any
     * other scene, saves the images and passes shareCopyPasteboard to
     * ShareActions.shareTextToWechat. Modes 0 and 2 send the single image through shareImage.
     */
    fun shareToTarget(targetScene: Int) {
        if (imageMode == 1) {
            // 0: WeChat session, 2: WeChat favorites
            if (targetScene == 0 || targetScene == 2) {
                WeChatShare.create().shareImages(context, shareParams, imageMode, false, callback)
            } else {
                ShareActions.saveImages(shareParams, imageMode, false, callback)
                ShareActions.shareTextToWechat(context as Activity, shareParams.shareCopyPasteboard, callback)
            }
        } else {
            WeChatShare.create().shareImage(context, shareParams, callback)
        }
    }

    /**
     * A remote video URL is first looked up in the cache under its hashed .mp4 name. On a miss it
     * is downloaded, and shareVideoUrl is replaced by the local path before sharing. A value that
     * does not start with "http" is shared as it is. Each branch casts context to Activity.
     */
    fun shareVideo() {
        if (shareParams.shareVideoUrl.startsWith("http")) {
            val tempVideos = ArrayList<String>()
            tempVideos.add(shareParams.shareVideoUrl)
            val cacheMp4Paths = toMp4Paths(tempVideos)
            if (cacheMp4Paths == null || cacheMp4Paths.isEmpty()) {
                downloadVideo(shareParams.shareVideoUrl, object : ImageDownloadCallback {
                    override fun onDownloaded(imageUrls: List<String>) {
                        shareParams.shareVideoUrl = imageUrls[0]
                        ShareActions.shareVideo(context as Activity, shareParams, callback)
                    }
                })
            } else {
                shareParams.shareVideoUrl = cacheMp4Paths[0]
                ShareActions.shareVideo(context as Activity, shareParams, callback)
            }
        } else {
            ShareActions.shareVideo(context as Activity, shareParams, callback)
        }
    }

}
