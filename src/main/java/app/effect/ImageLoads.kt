/*
 * Offers many call shapes for loading an image into an ImageView and maps each onto one of two
 * paths. One is the image.loader load {} block, which takes source, placeholder, crop, radii,
 * fade, width and cache settings. The other is the Bitmap and file helpers such as
 * loadBitmapWithListener and downloadImage, used for listeners, borders and downloads. Where
 * several arguments mean the same thing, the largest wins, so callers may pass any one of them. A
 * null source becomes "" before it reaches the loader.
 */
package app.effect

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.evdalin.common.R
import java.io.File

/**
 * 图片加载的各种调用写法，落到 niImage（image.loader 的 load {}）或 ImageLoader.kt 的 Glide 加载上。
 * 圆角参数（radius/corner/cornerRadius/dimen/rx 等）单位均为 px；size/loadSize 为 OSS 缩略宽度。
 */
fun ImageView.load(
    url: Any?,
    @DrawableRes placeholder: Int = R.drawable.icon_default_placeholder,
    radius: Number = 0,
    corner: Number = 0,
    cornerRadius: Number = 0,
    dimen: Number = 0,
    widthDp: Float = 0f,
    heightDp: Float = 0f,
    size: Int = 0,
    loadSize: Int = 0,
    fadeDuration: Int = 0,
    isNeedCache: Boolean = true,
    blurRadius: Int = 0,
    blurSampling: Int = 1,
    topLeftRadius: Float = 0f,
    topRightRadius: Float = 0f
) {
    val view = this
    // The largest of these six numbers becomes the single corner radius; for example, radius 8 and
    // corner 12 give 12.
    val round = listOf(radius, corner, cornerRadius, dimen, widthDp, heightDp).maxOf { it.toFloat() }
    image.loader.load {
        imageView = view
        source = url ?: ""
        placeholderRes = placeholder
        // The placeholder also stands in on error.
        errorRes = placeholder
        centerCrop = true
        this.cornerRadius = round
        // size wins when it is positive, otherwise loadSize is used: size 0 and loadSize 300 give
        // 300.
        overrideWidth = if (size > 0) size else loadSize
        this.fadeDuration = fadeDuration
        // isNeedCache false turns skipCache on.
        skipCache = !isNeedCache
        this.blurRadius = blurRadius
        this.blurSampling = blurSampling
        this.topLeftRadius = topLeftRadius
        this.topRightRadius = topRightRadius
    }
}

/**
 * Uses all the defaults: default placeholder, no rounding, no resize.
 */
fun ImageView.loadAny(any: Any?) = load(any)

fun ImageView.loadUrl(url: Any?, isCircle: Boolean = false, rx: Number = 0) {
    val view = this
    image.loader.load {
        imageView = view
        source = url ?: ""
        centerCrop = true
        circleCrop = isCircle
        // rx sets the corner radius; isCircle sets circleCrop alongside it.
        cornerRadius = rx.toFloat()
    }
}

fun ImageView.loadImage(
    url: Any?,
    radius: Number = 0,
    cornerRadius: Number = 0,
    roundRadius: Number = 0,
    topLeftRadius: Number = 0,
    topRightRadius: Number = 0,
    isCircle: Boolean = false,
    fadeInTime: Int = 0,
    fadeDuration: Int = 0,
    crossFadeDuration: Int = 0,
    width: Int = 0,
    resizeWidth: Int = 0
) {
    val view = this
    image.loader.load {
        imageView = view
        source = url ?: ""
        centerCrop = true
        circleCrop = isCircle
        // Three names for the same radius; the largest is used.
        this.cornerRadius = maxOf(radius.toFloat(), roundRadius.toFloat(), cornerRadius.toFloat())
        this.topLeftRadius = topLeftRadius.toFloat()
        this.topRightRadius = topRightRadius.toFloat()
        // Likewise, the largest of the three fade times is used, and below, the larger of the two
        // widths.
        this.fadeDuration = maxOf(fadeInTime, fadeDuration, crossFadeDuration)
        overrideWidth = maxOf(width, resizeWidth)
    }
}

/** 非扩展写法：loadImage(imageView, url, radius, duration) */
fun loadImage(imageView: ImageView, model: Any?, radius: Number = 0, duration: Int = 0) =
    imageView.loadImage(model, radius = radius, fadeDuration = duration)

/**
 * clear, clearImageView and this function all end in the same clearImage extension.
 */
fun clearImage(imageView: ImageView) = imageView.clearImage()

fun ImageView.clearImageView() = clearImage()

fun ImageView.clear() = clearImage()

/** 圆角 + 描边 */
fun ImageView.loadWithBorder(url: Any?, radius: Float, borderColor: Int, borderWidth: Float) {
    val view = this
    image.loader.load {
        imageView = view
        source = url ?: ""
        centerCrop = true
        cornerRadius = radius
        this.borderColor = borderColor
        this.borderWidth = borderWidth
    }
}

/**
 * The Number arguments are converted to Float and passed on unchanged.
 */
fun ImageView.loadBorderedImage(url: Any?, roundRadius: Number, borderColor: Int, borderWidth: Number) =
    loadWithBorder(url, roundRadius.toFloat(), borderColor, borderWidth.toFloat())

/** 以 Bitmap 加载并回调 */
fun ImageView.loadWithListener(model: Any?, listener: RequestListener<Bitmap>) =
    loadBitmapWithListener(model, listener = listener)

/** 以 Bitmap 加载：stroke 时加灰色描边 */
fun ImageView.load(model: Any?, stroke: Boolean = false, radius: Float = 0f, listener: RequestListener<Bitmap>) {
    if (stroke) {
        // The stroke uses a fixed light grey and a 4px width.
        load(model, radius, 0xFFE4E4E4.toInt(), 4f, listener)
    } else {
        loadBitmapWithListener(model, radius = radius, listener = listener)
    }
}

/** 以 Bitmap 加载，圆角并描边 */
fun ImageView.load(model: Any?, radius: Float, borderColor: Int, borderWidth: Float, listener: RequestListener<Bitmap>) {
    // Returns without loading when isActivityInvalid reports the hosting Activity, so no request
    // starts for it.
    if (context is android.app.Activity && isActivityInvalid(context as android.app.Activity)) return
    // CenterCrop runs first, then BorderRoundTransformation rounds and borders the cropped image.
    Glide.with(context).asBitmap().load(model)
        .apply(RequestOptions().transform(CenterCrop(), BorderRoundTransformation(radius, borderColor, borderWidth, 0, 15)))
        .listener(listener)
        .into(this)
}

/** 只下载文件 */
fun ImageView.load(model: Any?, listener: RequestListener<File>) = downloadImage(model, listener)

/**
 * ImageLoader.x(imageView, ...) 写法
 */
object ImageLoader {

    fun load(
        view: ImageView,
        model: Any?,
        size: Int = 0,
        radius: Number = 0,
        duration: Int = 0,
        overrideSize: Int = 0,
        listener: RequestListener<Bitmap>? = null
    ) {
        // With a listener, the Bitmap path is taken: overrideSize is the only width used, and size
        // and duration are not applied.
        if (listener != null) {
            view.loadBitmapOptions(model, radius = radius.toFloat(), ossWidth = overrideSize, listener = listener, skipMemoryCache = false)
            return
        }
        // Without a listener, size wins when it is positive, otherwise overrideSize is used.
        view.load(model, radius = radius, size = if (size > 0) size else overrideSize, fadeDuration = duration)
    }

    // The larger of corner and cornerDp is passed on, with no unit conversion.
    fun load(image: ImageView, url: String, corner: Number = 0, cornerDp: Number = 0, resizeWidth: Int = 0) =
        image.load(url, corner = maxOf(corner.toFloat(), cornerDp.toFloat()), size = resizeWidth)

    fun loadImage(view: ImageView, url: Any?) = view.loadImage(url)

    // width becomes the OSS thumbnail width through size.
    fun loadResizedImage(view: ImageView, model: Any?, width: Int) = view.load(model, size = width)

    fun loadWithBorder(view: ImageView, url: Any?, radius: Float, borderColor: Int, borderWidth: Float) =
        view.loadWithBorder(url, radius, borderColor, borderWidth)

    fun clear(view: ImageView) = view.clearImage()

    // applyOssResizeToUrl, toSizedUrl and resizeUrl are one call under three names.
    fun applyOssResizeToUrl(url: String?, width: Int): String = url.applyOssResizeToUrl(width)

    fun toSizedUrl(url: String?, width: Int): String = url.applyOssResizeToUrl(width)

    fun resizeUrl(url: String?, width: Int): String = url.applyOssResizeToUrl(width)
}
