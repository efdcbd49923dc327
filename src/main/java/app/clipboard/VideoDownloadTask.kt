/*
 * Downloads one video URL to an .mp4 file in FileSaver.saveDirectory on the AsyncTask background
 * thread, then passes the saved path to listener on the main thread.
 */
package app.clipboard

import android.content.Context
import android.os.AsyncTask
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class VideoDownloadTask(context: Context) : AsyncTask<String, Void, String>() {

    var listener: DownloadListeners.Callback? = null

    // 是否使用hash文件名
    var useHashName = false


    override fun doInBackground(vararg params: String?): String? {
        // Runs only when the first parameter is non-empty; a missing URL or any IOException gives
        // a null result.
        if (params.isNotEmpty() && params[0].toString().isNotEmpty()) try {
            val url = URL(params[0].toString())
            val conn = url.openConnection() as HttpURLConnection
            conn.connectTimeout = 5000
            val inputStream = conn.inputStream
            val dir = File(FileSaver.saveDirectory)
            if (!dir.exists()) {
                // mkdir creates only the last directory level, so the parent directory must
                // already exist.
                dir.mkdir()
            }
            // With useHashName the file name comes from FileNameHelper.hashName of the URL;
            // otherwise it is the current time in milliseconds.
            val fileName = if (useHashName) {
                "${FileNameHelper.hashName(params[0].toString())}.mp4"
            } else {
                "${System.currentTimeMillis()}.mp4"
            }

            val file = File(dir, fileName)
            val bos = FileOutputStream(file)
            val bis = BufferedInputStream(inputStream)
            val buffer = ByteArray(1024)
            var length = 0
            while (true) {
                length = bis.read(buffer)
                if (length != -1) {
                    bos.write(buffer, 0, length)
                } else {
                    break
                }
            }
            bos.close()
            bis.close()
            inputStream.close()
            return file.absolutePath
        } catch (e: IOException) {
        }
        return null
    }

    override fun onPostExecute(result: String?) {
        super.onPostExecute(result)
        // A null result skips the callback. Otherwise the path is wrapped in a one-element list,
        // and anything thrown by the listener is caught here.
        if (result != null) {
            try {
                listener?.onDownloaded(arrayListOf(result))
            } catch (tr: Throwable) {

            }
        }

    }
}
