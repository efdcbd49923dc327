/*
 * Decides where images are kept and copies them there. Downloads and saved media go to a public
 * Pictures folder named after the package, and temporary share images go to the app's own cache
 * folder. Paths come back as strings, with "" for failure or absence, and copyImageList keeps
 * those in place.
 */
package app.clipboard

import android.graphics.Bitmap
import android.os.Environment
import app.util.AppContextHolder
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileOutputStream

/**
 * 本地保存目录与文件：相册目录（Pictures/<包名>）存下载和保存的图片、视频，私有缓存目录存分享用的临时图。
 */
object FileSaver {

    /** 保存到相册的目录 */
    val directory: String
        get() = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            AppContextHolder.getApplication().packageName
        ).absolutePath

    /**
     * saveDirectory and cacheDir are other names for directory and give the same public folder.
     */
    val saveDirectory: String
        get() = directory

    val cacheDir: String
        get() = directory

    /**
     * Uses the external cache when it exists, otherwise the internal cache.
     */
    private val privateCacheDir: File
        get() = AppContextHolder.getApplication().let { it.externalCacheDir ?: it.cacheDir }

    fun isAvailable(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    /** 目录中已有的文件路径，没有时为 "" */
    fun cacheFile(name: String): String {
        val file = File(directory, name)
        // A zero-length file counts as missing, so an empty file is not reused.
        return if (file.exists() && file.length() > 0) file.absolutePath else ""
    }

    fun isImageSaved(path: String?): Boolean = !path.isNullOrEmpty() && File(path).let { it.exists() && it.length() > 0 }

    /** 下载图片并复制到相册目录，返回本地路径，失败为 ""（网络图片需在后台线程调用） */
    fun copyImageURL(url: String?, useHashName: Boolean = false): String {
        if (url.isNullOrEmpty()) return ""
        return try {
            // a local file (already downloaded for sharing) is copied as it is, on any thread
            val source = if (File(url).isFile) File(url) else Glide.with(AppContextHolder.getApplication()).downloadOnly().load(url).submit().get()
            val dir = File(directory).apply { mkdirs() }
            // The type comes from the path before any query: "a.PNG?v=2" gives png, and anything
            // else gives jpg.
            val ext = if (url.substringBefore("?").endsWith(".png", true)) "png" else "jpg"
            val name = if (useHashName) FileNameHelper.hashName(url) else System.currentTimeMillis().toString()
            var target = File(dir, "$name.$ext")
            var n = 1
            // Timestamp names get _1, _2 … suffixes on a clash; hash names reuse the same file and
            // overwrite it.
            while (!useHashName && target.exists()) target = File(dir, "${name}_${n++}.$ext")
            source.copyTo(target, overwrite = true)
            target.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Failed copies stay as "" at their positions, so results line up with the input URLs.
     */
    fun copyImageList(urls: List<String>?): List<String> = urls.orEmpty().map { copyImageURL(it) }

    /** 图片存到私有缓存目录，返回路径，失败为 "" */
    fun saveBitmapToSDCardPrivateCacheDir(bitmap: Bitmap?, isPng: Boolean): String {
        bitmap ?: return ""
        return try {
            val dir = privateCacheDir.apply { mkdirs() }
            val file = File(dir, "${System.currentTimeMillis()}." + if (isPng) "png" else "jpg")
            FileOutputStream(file).use {
                bitmap.compress(if (isPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100, it)
            }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
