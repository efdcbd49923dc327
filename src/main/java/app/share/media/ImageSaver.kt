/*
 * Maps remote resource URLs to files in FileSaver.cacheDir. Each file is named by
 * FileNameHelper.getFileName(url) plus the extension after the last dot of the URL with its query
 * removed. getCachedFilePath finds an already saved file or returns "" when it is absent.
 * buildCachePath makes sure the directory exists and returns the path to write to, and scanFiles
 * passes finished files to the media scanner so they appear in the album. saveBitmap writes a
 * bitmap as JPEG into the same directory, and the short functions at the end only forward to the
 * three steps.
 */
package app.share.media

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri

import app.clipboard.FileNameHelper
import app.clipboard.FileSaver

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLConnection

object ImageSaver {

    /**
     * 获取缓存图片路径
     */
    fun getCachedFilePath(resourceUrl: String): String {
        // Every failure comes back as "": FileSaver.isAvailable being false, a missing directory,
        // a null file name, a missing file or a thrown exception. Callers therefore test for an
        // empty result rather than catching.
        try {
            if (FileSaver.isAvailable()) {
                val cachePath = FileSaver.cacheDir
                val cacheDir = File(cachePath)
                if (!cacheDir.exists()) {
                    return ""
                }
                val baseFileName = FileNameHelper.getFileName(resourceUrl) ?: return ""
                val cachedFile = File(cacheDir, "$baseFileName." + getFileExtension(resourceUrl))
                if (cachedFile.exists()) {
                    return cachedFile.absolutePath
                }
            }
            return ""
        } catch (ex: Exception) {
            ex.printStackTrace()
            return ""
        }
    }

    fun buildCachePath(resourceUrl: String): String {
        // Creates the directory before building the path, so a write to the returned path has a
        // parent. Unlike getCachedFilePath, this does not check whether the file already exists.
        ensureCacheDir()
        try {
            val fileExt = getFileExtension(resourceUrl)
            val fileName =  FileNameHelper.getFileName(resourceUrl)
            var cachePath = "${FileSaver.cacheDir}/$fileName.${fileExt}"
            return cachePath
        } catch (ex: Exception) {
            ex.printStackTrace()
            return ""
        }
    }

    /**
     * Returns whether the directory existed before the call, not after it. On the first call it
     * returns false even if mkdirs then creates the directory. With create set to false it only
     * reports.
     */
    fun ensureCacheDir(create: Boolean = true): Boolean {
        val cacheDir = File(FileSaver.cacheDir)
        val dirExists = cacheDir.exists()
        if (!dirExists && create) {
            cacheDir.mkdirs()
        }
        return dirExists
    }

    /**
     * 获取文件后缀
     */
    fun getFileExtension(resourceUrl: String): String {
        try {
            var fileExt = ""
            val noParamsUrl = resourceUrl.substringBefore("?")
            val extIndex = noParamsUrl.lastIndexOf(".") + 1
            fileExt = noParamsUrl.substring(extIndex)
            return fileExt
        } catch (ex: Exception) {
            ex.printStackTrace()
            return ""
        }
    }

    /**
     * 用介质扫描器扫描图片文件，以使图片文件可在相册中被找到
     */
    fun scanFiles(context: Context, pathList: List<String>) {
        // mimeTypeList is built in the same order as pathList, because scanFile pairs paths and
        // MIME types by index. An unknown type is passed as an empty string.
        val mimeTypeList = ArrayList<String>()
        pathList.forEach {
            val file = File(it)
            mimeTypeList.add(getMimeType(file))
        }
        // scanFile returns at once and scans in the background, so the files may not be in the
        // album yet when this returns.
        MediaScannerConnection.scanFile(context, pathList.toTypedArray(), mimeTypeList.toTypedArray()) { path, uri -> onScanCompleted(path, uri) }
    }


    private fun onScanCompleted(path: String, uri: Uri?) {

    }

    fun getMimeType(file: File): String {
        // The type comes from the JDK's file-name map, which looks only at the name's extension. A
        // name it does not know gives null, which is returned here as "".
        val fileNameMap = URLConnection.getFileNameMap()
        val type: String? = fileNameMap.getContentTypeFor(file.name)
        return type ?: ""
}

    /**
     * The file name is the current time in milliseconds plus ".jpg". Returns "" for no bitmap, or if
     * compression fails or writing throws.
     */
    fun saveBitmap(bmp: Bitmap?): String {
        bmp ?: return ""
        val appDir = File(FileSaver.cacheDir)
        if (!appDir.exists()) {
            // mkdir creates only the last directory level, unlike mkdirs in ensureCacheDir. If the
            // parent is missing, the FileOutputStream below throws, which is caught and gives "".
            appDir.mkdir()
        }
        // Two calls in the same millisecond use the same file name, and the second overwrites the
        // first.
        val fileName = "${System.currentTimeMillis()}.jpg"
        val file = File(appDir, fileName)
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            // Quality is 95 of 100. When compress returns false, the stream is still flushed and
            // closed and "" is returned.
            val shot = bmp.compress(Bitmap.CompressFormat.JPEG, 95, fos) //压缩为95%
            fos.flush()
            if (shot) {
                return file.absolutePath
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on every path, including the early return of the saved path, so the stream is
            // always closed.
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    /**
     * Returns the object itself, so ImageSaver.instance.x and ImageSaver.x reach the same members.
     */
    val instance get() = this

    // The names callers use for the three steps: find an already saved file, build the path to
    // save to, and make saved files visible in the album.
    fun findSavedFile(url: String?) = getCachedFilePath(url.orEmpty())
    fun findLocalFile(url: String?) = getCachedFilePath(url.orEmpty())
    fun findLocalPath(url: String?) = getCachedFilePath(url.orEmpty())
    fun getCachedPath(url: String?) = getCachedFilePath(url.orEmpty())
    fun cachedVideoPath(url: String?) = getCachedFilePath(url.orEmpty())

    /**
     * Each of these builds the same path as buildCachePath and so also creates the cache
     * directory.
     */
    fun buildSavePath(url: String?) = buildCachePath(url.orEmpty())
    fun resolveSavePath(url: String?) = buildCachePath(url.orEmpty())
    fun buildLocalPath(url: String?) = buildCachePath(url.orEmpty())
    fun getSavePath(url: String?) = buildCachePath(url.orEmpty())
    fun savePathFor(url: String?) = buildCachePath(url.orEmpty())
    fun getLocalPath(url: String?) = buildCachePath(url.orEmpty())
    fun buildPath(url: String?) = buildCachePath(url.orEmpty())
    fun resolveUrl(url: String?) = buildCachePath(url.orEmpty())
    fun videoTargetPath(url: String?) = buildCachePath(url.orEmpty())

    /**
     * Each of these passes the list unchanged to scanFiles; none copies, opens or sends files.
     */
    fun saveToAlbum(context: Context, pathList: List<String>) = scanFiles(context, pathList)
    fun saveToGallery(context: Context, pathList: List<String>) = scanFiles(context, pathList)
    fun addToGallery(context: Context, pathList: List<String>) = scanFiles(context, pathList)
    fun notifyMediaScan(context: Context, pathList: List<String>) = scanFiles(context, pathList)
    fun notifyMediaStore(context: Context, pathList: List<String>) = scanFiles(context, pathList)
    fun saveImages(context: Context, pathList: List<String>) = scanFiles(context, pathList)
    fun openImages(context: Context, pathList: List<String>) = scanFiles(context, pathList)
    fun shareImages(context: Context, pathList: List<String>) = scanFiles(context, pathList)
}
