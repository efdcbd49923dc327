/*
 * build fills Options from the block and passes its values to load { }, always centre-cropped; a
 * null loadUrl is sent as "".
 */
package image.loader

import android.widget.ImageView

/**
 * ImageLoadUtil.build { loadImage = ...; loadUrl = ... } 写法，落到 load {}。
 */
object ImageLoadUtil {

    class Options {
        lateinit var loadImage: ImageView
        var loadUrl: Any? = null
        var loadRadius: Int = 0
        var loadCornerRadius: Int = 0
        /** 错误图资源 id；不是资源 id 的值不用 */
        var loadError: Int = 0
    }

    fun build(init: Options.() -> Unit) {
        val options = Options().apply(init)
        load {
            imageView = options.loadImage
            source = options.loadUrl ?: ""
            centerCrop = true
            // The larger of the two radii wins, e.g. 8 and 12 give 12f.
            cornerRadius = maxOf(options.loadRadius, options.loadCornerRadius).toFloat()
            // ushr 24 keeps the top byte, which is nonzero in an Android resource id, so the unset
            // value 0 is skipped.
            if (options.loadError ushr 24 != 0) errorRes = options.loadError
        }
    }
}
