/*
 * Hands shared content off to another app's activities and saves images for sharing, all through
 * companion functions that keep no instance state. Text is put on the clipboard before the target
 * app's launcher screen opens. Images are turned into MediaStore content URIs by getImageUri and
 * sent in one ACTION_SEND_MULTIPLE intent, either through the system chooser or to an explicit
 * activity picked from the companion's class-name fields. Videos go out through a FileProvider URI
 * or a file URI. Wherever a ShareCallback is notified, it gets onResult(true); no path reports
 * false.
 */
package app.share

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils

import androidx.core.content.FileProvider

import app.clipboard.ClipboardUtils
import app.clipboard.FileSaver
import app.share.callback.ShareCallback

import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.share.bean.ShareParams

import java.io.File

class ShareActions {

    companion object {
        /**
         * Package and activity class names for explicit intents. shareImages reads them through
         * the getters below and maps shareTargetScene 0, 1 and 2 to shareImgUi, timelineUi and
         * favoriteUi.
         */
        private var wechatPackage = "com.tencent.mm"
        private var shareImgUi = "com.tencent.mm.ui.tools.ShareImgUI"
        private var timelineUi = "com.tencent.mm.ui.tools.ShareToTimeLineUI"
        private var favoriteUi = "com.tencent.mm.ui.tools.AddFavoriteUI"

        fun getTimelineActivity(): String {
            return timelineUi
        }

        fun getFavoriteActivity(): String {
            return favoriteUi
        }

        fun getShareImgActivity(): String {
            return shareImgUi
        }

        fun getWechatPackage(): String {
            return wechatPackage
        }

        /**
         * The launch intent carries no text, so shareText goes on the clipboard first and the user
         * pastes it in the opened app. The callback gets true only after startActivity returns. If
         * the copy or the launch throws, the exception is printed and the callback is never
         * called.
         */
        fun shareTextToWechat(activity: Activity, shareText: String, callback: ShareCallback?) {
            // 分享文本
            try {
                ClipboardUtils.copyToClipboard(shareText)
                val intent = Intent(Intent.ACTION_MAIN)
                // Uses the same package string as wechatPackage but names its LauncherUI activity
                // directly, so shareImgUi and the other fields are not involved here.
                val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                // NEW_TASK together with the MAIN/LAUNCHER pair makes the start behave like
                // opening the app from the home screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.component = cmp
                activity.startActivity(intent)
                ToastUtil.instance.showMessage("素材已保存到相册，请选择发送！")
                if (callback != null) {
                    callback.onResult(true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         *复制文本
         */
        fun copyDescription(params: ShareParams, showToast: Boolean) {
            // The text is copied even when empty. The toast appears only when showToast is set and
            // the text is non-empty.
            ClipboardUtils.copyToClipboard(params.shareCopyPasteboard)
            if (showToast && !TextUtils.isEmpty(params.shareCopyPasteboard)) {
                ToastUtil.instance.showMessage("描述文字已复制,请长按黏贴")
            }
        }

        /**
         * 保存图片
         */
        fun saveImages(params: ShareParams, type: Int, showToast: Boolean, callback: ShareCallback?) {
            // Only sharePattern 1 or 4 does anything; any other pattern returns with no toast and
            // no callback. type 1 saves shareImageList and type 2 saves shareImageUrl. Any other
            // type leaves saveSuccess false, so the failure toast is shown.
            if (params?.sharePattern == 1 || params?.sharePattern == 4) {
                var saveSuccess = false
                if (type == 1) {//多图的情况
                    if (!params.shareImageList.isNullOrEmpty()) {
                        val imageList = FileSaver.copyImageList(params.shareImageList)
                        var successNum = 0
                        for (imagePath in imageList) {
                            if (FileSaver.isImageSaved(imagePath)) {
                                successNum++
                            }
                        }
                        // Every image must be confirmed. With 3 URLs and 2 copies reported saved
                        // by FileSaver.isImageSaved, successNum is 2, saveSuccess stays false and
                        // the callback is not called.
                        if (successNum == params.shareImageList?.size) {
                            saveSuccess = true
                        }
                    }
                }
                if (type == 2) {//单图的情况
                    if (!params.shareImageUrl.isNullOrEmpty()) {
                        val saveImagePath = FileSaver.copyImageURL(params.shareImageUrl)
                        // Single-image success is whatever isImageSaved reports for the one copied
                        // path.
                        saveSuccess = FileSaver.isImageSaved(saveImagePath)
                    }
                }

                if (saveSuccess) {
                    if (showToast) {
                        ToastUtil.instance.showMessage("图片已保存到相册")
                    }
                    if (callback != null) {
                        callback.onResult(true)
                    }
                } else {
                    // On failure only the toast is shown; the callback is not told.
                    if (showToast) {
                        ToastUtil.instance.showMessage("图片已保存失败")
                    }
                }
            }
        }

        /**
         * type 1 shares every existing file in shareImageList, and any other type shares the
         * single shareImageUrl. Paths that do not exist on disk are skipped. The description goes
         * onto the clipboard and into the intent extras, then isToast chooses between the system
         * chooser and an explicit activity in wechatPackage.
         */
        fun shareImages(activity: Activity?, params: ShareParams?, type: Int, callback: ShareCallback?, isToast: Boolean) {
            val imageUris = ArrayList<Uri>()
            if (type == 1) {
                for (sImageFile in params?.shareImageList!!) {
                    val imageFile = File(sImageFile)
                    if (imageFile.exists()) {
                        imageUris.add(getImageUri(activity!!, imageFile)!!)
                    }
                }
            } else {
                val imageFile = File(params?.shareImageUrl)
                if (imageFile.exists()) {
                    imageUris.add(getImageUri(activity!!, imageFile)!!)
                }
            }

            // When no file exists, the toast appears and nothing is copied or started.
            if (imageUris.size == 0) {
                ToastUtil.instance.showMessage("图片不存在")
                return
            }

            // The clipboard is written before any activity starts, so the description is ready to
            // paste in the target.
            val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("acmemart", params?.shareCopyPasteboard)
            clipboard.setPrimaryClip(clipData)

            val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
            shareIntent.putExtra("Kdescription", params?.shareCopyPasteboard)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, params?.shareCopyPasteboard)
            shareIntent.type = "image/*, text/plain"
            if (isToast) {
                // Results return to the activity's onActivityResult under request code 1703. The
                // callback reports true as soon as the chooser starts, not when sharing finishes.
                activity?.startActivityForResult(Intent.createChooser(shareIntent, "分享到"), 1703)
                callback?.onResult(true)
            } else {
                // Only this explicit-component branch catches exceptions, so a failed start here
                // skips the callback.
                try {
                    var details = ""
                    // shareTargetScene picks the activity: 0 gives shareImgUi, 1 gives timelineUi
                    // and 2 gives favoriteUi. Any other value leaves the class name empty.
                    if (params?.shareTargetScene == 0) {
                        details = getShareImgActivity()
                    } else if (params?.shareTargetScene == 1) {
                        details = getTimelineActivity()
                    } else if (params?.shareTargetScene == 2) {
                        details = getFavoriteActivity()
                    }
                    shareIntent.component = ComponentName(getWechatPackage(), details)
                    activity?.startActivityForResult(shareIntent, 1703)
                    callback?.onResult(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        fun getImageUri(context: Context, imageFile: File): Uri? {
            val filePath = imageFile.absolutePath
            val cr = context.contentResolver
            val cursor: Cursor? = cr.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media._ID),
                MediaStore.Images.Media.DATA + "=? ",
                arrayOf(filePath), null)
            var uri: Uri? = null
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val id: Int = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                    val baseUri = Uri.parse("content://media/external/images/media")
                    uri = Uri.withAppendedPath(baseUri, "" + id)
                }
                // The cursor is closed whether or not a row matched.
                cursor.close()
            }
            if (uri == null) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DATA, filePath)
                uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            }
            return uri
        }


        /**
         * Does nothing when activity or shareVideoUrl is null.
         */
        fun shareVideo(activity: Activity?, params: ShareParams?, callback: ShareCallback?) {
            activity?.let {
                val videoFilePath = params?.shareVideoUrl
                if (videoFilePath != null) {
                    var contentUri: Uri? = null
                    contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 判断版本是否在7.0以上
                        FileProvider.getUriForFile(it.applicationContext, it.packageName + ".fileprovider", File(videoFilePath!!))
                    } else {
                        Uri.fromFile(File(videoFilePath!!))
                    }
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_STREAM, contentUri)
                    intent.type = "video/"
                    // The chooser lets the user pick any app that accepts the intent.
                    it.startActivity(Intent.createChooser(intent, "分享到"))
                    return
                }
            }
        }
    }
}
