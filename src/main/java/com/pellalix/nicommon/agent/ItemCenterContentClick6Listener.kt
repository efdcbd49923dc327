/*
 * Handles preview callbacks for a fixed list of image URLs: page changes do nothing, while a
 * download fetches the image at the given position in the background and shares it.
 */
package com.pellalix.nicommon.agent

import android.content.Context
import app.api.business.CommonApi2
import com.pellalix.popup.show_message.ToastUtil
import app.share.media.ImageSaver
import app.media.preview.core.MediaPreviewListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// 点击图片
class ItemCenterContentClick6Listener(val urls: List<String>) : MediaPreviewListener {
    override fun onPageChanged(position: Int, size: Int) {
    }

    override fun onDownload(context: Context, position: Int) {
        val url = urls[position]
        val path = ImageSaver.getLocalPath(url)
        GlobalScope.launch {
            if(CommonApi2.fetchFile(url, path)) {
                // Sharing happens only after fetchFile reports success; on failure just the
                // failure toast shows.
                ImageSaver.shareImages(context, listOf(path))
                ToastUtil.showMessage("下载成功")
            } else {
                ToastUtil.showMessage("下载失败")
            }
        }
    }
}
