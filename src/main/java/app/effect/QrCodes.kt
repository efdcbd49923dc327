/*
 * Turns a string into a QR code bitmap with ZXing. The short overload fills in UTF-8, error
 * correction L and black on white. The long one builds the encode hints, encodes, trims the blank
 * border with cropMatrix and paints each matrix cell as one pixel of colorQR or colorBG. The
 * bitmap's size therefore follows the trimmed matrix, not the width and height asked for.
 */
@file:JvmName("QrCodes")

package app.effect

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import androidx.annotation.ColorInt
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable

fun createQrBitmap(
    content: String,
    width: Int,
    height: Int
): Bitmap? {
    return createQrBitmap(content, width, height, "UTF-8", "L", "0", Color.BLACK, Color.WHITE)
}

fun createQrBitmap(
    content: String,
    width: Int,
    height: Int,
    characterSet: String,
    errorCorrection: String,
    margin: String,
    @ColorInt colorQR: Int,
    @ColorInt colorBG: Int
): Bitmap? {
    // 内容为空则不生成二维码
    if (TextUtils.isEmpty(content)) {
        return null
    }
    // Only negative sizes are rejected here; zero goes on to the encoder.
    if (width < 0 || height < 0) {
        return null
    }
    // Only WriterException is caught, logged and turned into the null at the end; other exceptions
    // leave the function.
    try {
        // 设置二维码参数
        val hints = Hashtable<EncodeHintType, Any>()
        // An empty character set or error correction leaves that hint unset.
        if (!TextUtils.isEmpty(characterSet)) {
            hints[EncodeHintType.CHARACTER_SET] = characterSet // 设置二维码内容的编码
        }
        if (!TextUtils.isEmpty(errorCorrection)) {
            hints[EncodeHintType.ERROR_CORRECTION] = errorCorrection // 设置二维码的纠错级别
        }
        // The margin is derived from width, e.g. width 300 gives 279 % 4 = 3.
        hints[EncodeHintType.MARGIN] = ((width - 21) % 4).toString()
        // 生成二维码矩阵信息
        var bitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
        bitMatrix = cropMatrix(bitMatrix)
        // 定义数组长度为矩阵高度*矩阵宽度，用于记录矩阵中像素信息
        val width = bitMatrix.width
        val height = bitMatrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                // 记录二维码像素信息
                if (bitMatrix.get(x, y)) {
                    // 记录黑块信息
                    pixels[y * width + x] = colorQR
                } else {
                    pixels[y * width + x] = colorBG
                }
            }
        }
        // 生成二维码图片
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    } catch (e: WriterException) {
        e.printStackTrace()
    }
    return null
}

// 将无用空间进行裁剪
fun cropMatrix(matrix: BitMatrix): BitMatrix {
    // enclosingRectangle holds left, top, width and height of the set area. For example, [16, 16,
    // 268, 268] in a 300×300 matrix gives a 268×268 result copied from offset 16.
    val rec = matrix.enclosingRectangle
    // The result is exactly the size of the set area.
    val resWidth = rec[2]
    val resHeight = rec[3]
    val resMatrix = BitMatrix(resWidth, resHeight)
    resMatrix.clear()
    for (i in 0 until resWidth) {
        for (j in 0 until resHeight) {
            // Each cell is read at its offset inside the set area.
            if (matrix.get(i + rec[0], j + rec[1]))
                resMatrix.set(i, j)
        }
    }
    return resMatrix
}
