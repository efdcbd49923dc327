/*
 * Decodes the image file at the given path with BitmapFactory.decodeFile, which returns null when
 * the file cannot be decoded.
 */
package app.share

import android.content.Context
import android.graphics.BitmapFactory

/**
 * 读本地图片文件为 Bitmap
 */
class BitmapLoader(private val context: Context) {

    fun load(path: String?) = BitmapFactory.decodeFile(path)
}
