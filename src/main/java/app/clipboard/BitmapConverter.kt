/*
 * Converts images for sharing: Base64 text to a Bitmap, a View to a Bitmap, and a Bitmap to JPEG
 * bytes shrunk under a size limit. convert and toBitmap(String) are other names for
 * base64ToBitmap.
 */
package app.clipboard

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.Base64
import android.view.View
import java.io.ByteArrayOutputStream

/**
 * Bitmap 与 Base64、View、缩略图字节之间的转换
 */
object BitmapConverter {

    /** Base64（可带 "data:image/...;base64," 前缀）转 Bitmap，失败为 null */
    fun base64ToBitmap(data: String?): Bitmap? {
        if (data.isNullOrEmpty()) return null
        return try {
            // Everything after the first "base64," is decoded; text without that marker is decoded
            // whole.
            val bytes = Base64.decode(data.substringAfter("base64,"), Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            null
        }
    }

    fun convert(data: String?): Bitmap? = base64ToBitmap(data)

    fun toBitmap(data: String?): Bitmap? = base64ToBitmap(data)

    /** 把 View 当前的样子画成 Bitmap */
    fun toBitmap(view: View): Bitmap {
        // Each side is at least 1px, since createBitmap rejects zero; a view not yet laid out
        // gives a blank 1x1 bitmap.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** 缩到长边不超过 maxSize 像素后压成 JPEG 字节（微信缩略图） */
    fun toThumbData(bitmap: Bitmap?, maxSize: Int): ByteArray? {
        bitmap ?: return null
        // For example, 1000x500 with maxSize 200 gives a scale of 0.2 and a 200x100 result. A
        // scale of 1 or more leaves the bitmap unscaled, never enlarged.
        val scale = maxSize.toFloat() / maxOf(bitmap.width, bitmap.height)
        val thumb = if (scale < 1f) {
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
        } else bitmap
        // Only the scaled copy is recycled; the caller's bitmap stays usable.
        return toThumbData(thumb, thumb !== bitmap)
    }

    /** 压成 JPEG 字节，recycle 时随后回收 bitmap */
    fun toThumbData(bitmap: Bitmap?, recycle: Boolean): ByteArray? {
        bitmap ?: return null
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, output)
        if (recycle) bitmap.recycle()
        return output.toByteArray()
    }
}
