/*
 * Runs the downloads one after another on an IO coroutine, then posts the collected paths on the
 * main thread. useHashName and the listener are read when used, so they should be set before
 * execute.
 */
package app.clipboard

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 批量下载图片到相册目录，完成后在主线程把下载成功的本地路径交给监听（没有成功的不回调）。
 */
class DownloadListeners(context: Context) {

    interface Callback {
        fun onDownloaded(paths: List<String>)
    }

    private var useHashName = false
    private var listener: ((List<String>) -> Unit)? = null

    /** 以地址的哈希作文件名，同一地址只存一份 */
    fun setUseHashName(useHashName: Boolean) {
        this.useHashName = useHashName
    }

    fun setListener(listener: (List<String>) -> Unit) {
        this.listener = listener
    }

    fun onFinished(listener: (List<String>) -> Unit) = setListener(listener)

    fun execute(urls: List<String>?) {
        // A null list acts as empty and finishes without calling the listener.
        val list = urls.orEmpty()
        GlobalScope.launch(Dispatchers.IO) {
            // copyImageURL returns "" on failure, so those entries drop out: two failures out of
            // five give three paths.
            val paths = list.map { FileSaver.copyImageURL(it, useHashName) }.filter { it.isNotEmpty() }
            withContext(Dispatchers.Main) {
                if (paths.isNotEmpty()) listener?.invoke(paths)
            }
        }
    }
}
