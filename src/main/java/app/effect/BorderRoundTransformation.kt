/*
 * Glide bitmap transformation that clips an image to a rectangle with selectively rounded corners
 * and strokes a colored border along the same outline. transform copies the source into a
 * same-sized ARGB_8888 bitmap through a clamped shader and passes the canvas to drawBorder.
 * drawBorder builds the path from margin, borderWidth and the corners bit mask. equals, hashCode
 * and updateDiskCacheKey let Glide's memory and disk caches tell different settings apart.
 */
package app.effect

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util

import java.nio.ByteBuffer
import java.security.MessageDigest

class BorderRoundTransformation(
    val radius: Float,
    val borderColor: Int,
    val borderWidth: Float,
    val margin: Int,
    val corners: Int
) : BitmapTransformation() {
    /**
     * The result keeps the source's width and height; outWidth and outHeight are not read, so
     * sizing comes from the source bitmap alone.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // A pooled bitmap of matching size and config is reused when available; otherwise a new
        // one is allocated.
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
            ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        //image
        val paint = Paint()
        paint.isAntiAlias = true
        // Filling a path with this shader paints source pixels at their own coordinates, so only
        // the area inside the rounded outline is copied.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        //border
        val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        borderPaint.color = borderColor
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = borderWidth
        //draw
        drawBorder(canvas, paint, width.toFloat(), height.toFloat(), borderPaint)
        return bitmap
    }

    override fun equals(other: Any?): Boolean {
        // All drawing settings are compared, so only identical transformations count as equal for caching.
        return other is BorderRoundTransformation && radius == other.radius &&
            borderColor == other.borderColor && borderWidth == other.borderWidth &&
            margin == other.margin && corners == other.corners
    }

    override fun hashCode(): Int {
        // Hashes only ID and radius, which stays consistent with equals.
        return Util.hashCode(ID.hashCode(), Util.hashCode(radius))
    }

    fun drawBorder(
        canvas: Canvas,
        paint: Paint,
        width: Float,
        height: Float,
        borderPaint: Paint
    ) {
        val xpadding = margin
        val ypadding = margin
        val finalWidth = width - xpadding
        val finalHeight = height - ypadding
        val path = Path()
        // Eight values, an x and y radius for each corner in Path order: top-left, top-right,
        // bottom-right, bottom-left. For example, corners = 9 (binary 1001) rounds only the
        // top-left and bottom-left corners.
        val cornerRadius = FloatArray(8)
        // each bit of corners turns one corner round, lowest bit = last corner
        var i = 0;
        var temp = corners
        while (i < 4) {
            var value = 0.0f
            if (temp and 0x1 > 0) {
                value = radius
            }
            // 3 - i shl 1 parses as (3 - i) shl 1, so bit i sets slots 6-2i and 7-2i to the same
            // radius, or to 0 when the bit is clear.
            cornerRadius[(3 - i shl 1) + 1] = value
            cornerRadius[3 - i shl 1] = cornerRadius[(3 - i shl 1) + 1]
            temp = temp shr 1
            i++
        }
        // The margin and then the border width inset every side; for example, width 100, margin 4
        // and borderWidth 2 give left 6 and right 92.
        val rectWithBorder =
            RectF((xpadding + borderWidth), (ypadding + borderWidth), (finalWidth - borderWidth), (finalHeight - borderWidth))
        path.addRoundRect(rectWithBorder, cornerRadius, Path.Direction.CW)
        canvas.drawPath(path, paint)
        // The stroke is drawn after the fill, so the border lies on top of the image edge.
        canvas.drawPath(path, borderPaint)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The ID comes first, then 20 bytes: five 4-byte fields.
        messageDigest.update(ID_BYTES)
        // Every drawing setting is written, so differing transformations get distinct disk keys.
        messageDigest.update(
            ByteBuffer.allocate(20).putFloat(radius).putInt(borderColor).putFloat(borderWidth)
                .putInt(margin).putInt(corners).array()
        )
    }

    companion object {
        const val ID = "com.evdalin.common.extension.BorderRoundTransformation"

        @JvmField
        val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }
}
