/*
 * Downloads the previewed media at a page position to a local save path, adds the file to the
 * gallery, and reports the outcome with a toast. Page changes are ignored.
 */
package com.pellalix.nicommon.agent

import android.content.Context
import com.pellalix.popup.show_message.ToastUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.share.media.ImageSaver
import app.api.business.CommonApi2
import app.media.preview.core.MediaPreviewListener

class ItemCenterContentClickListener(
    private val urls: List<String>
) : MediaPreviewListener {
    override fun onPageChanged(current: Int, old: Int) {}
    override fun onDownload(context: Context, position: Int) {
        // The position must be a valid index into urls, or this throws.
        val url = urls[position]
        val filePath = ImageSaver.instance.getSavePath(url)
        // The download runs in GlobalScope, so it is not cancelled with the caller and keeps the
        // context until it ends.
        GlobalScope.launch {
            val result = CommonApi2.fetchFile(url, filePath)
            if (result) {
                ImageSaver.instance.addToGallery(context, listOf(filePath))
                ToastUtil.instance.showMessage("下载成功")
            } else ToastUtil.instance.showMessage("下载失败")
        }
    }
}
