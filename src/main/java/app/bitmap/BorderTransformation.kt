/*
 * A Glide transformation that redraws an image inside a rounded rectangle with its own radius per
 * corner, and can also stroke the same outline in a border colour. The image fills the path
 * through a shader, then the border is drawn over the edge. Equality, hash and disk-cache key all
 * come from the six constructor values, so equal settings share cached results.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 每个角单独圆角并描边的 Glide 变换（角的顺序同 GranularRoundedCorners）
 */
class BorderTransformation(
    private val topLeft: Float,
    private val topRight: Float,
    private val bottomRight: Float,
    private val bottomLeft: Float,
    private val borderColor: Int,
    private val borderWidth: Float
) : BitmapTransformation() {

    /**
     * The output keeps the source's size; outWidth and outHeight are not used.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Half the stroke width, so a stroke centred on the path stays inside the bitmap: a 4px
        // border gives a 2px inset.
        val inset = borderWidth / 2
        val rect = RectF(inset, inset, width - inset, height - inset)
        val path = Path().apply {
            addRoundRect(
                rect,
                floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft),
                Path.Direction.CW
            )
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        canvas.drawPath(path, paint)
        // A zero width skips the stroke, because a Paint with stroke width 0 draws a one-pixel
        // hairline.
        if (borderWidth > 0) {
            val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = borderColor
                style = Paint.Style.STROKE
                strokeWidth = borderWidth
            }
            canvas.drawPath(path, borderPaint)
        }
        return bitmap
    }

    override fun equals(other: Any?): Boolean = other is BorderTransformation &&
        topLeft == other.topLeft && topRight == other.topRight && bottomRight == other.bottomRight &&
        bottomLeft == other.bottomLeft && borderColor == other.borderColor && borderWidth == other.borderWidth

    override fun hashCode(): Int = key().hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(key().toByteArray(CHARSET))
    }

    private fun key() = "app.bitmap.BorderTransformation$topLeft,$topRight,$bottomRight,$bottomLeft,$borderColor,$borderWidth"
}
