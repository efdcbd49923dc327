/*
 * Wraps Glide loads into an ImageView, or a download, behind extension functions that follow one
 * pattern. Each skips the call when the view's context is a finishing or destroyed Activity. It
 * then rewrites string URLs through applyOssResize and builds a request with a placeholder, an
 * error drawable and one transformation chosen by a when chain, then starts it. The Bitmap
 * variants add asBitmap and a RequestListener so callers receive the decoded result. The resize
 * helpers append an x-oss-process query only once and leave non-string models as they are.
 */
package app.effect

import android.app.Activity
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.evdalin.common.R
import jp.wasabeef.glide.transformations.CropTransformation

import java.io.File

/**
 * 图片加载工具库
 *
 * 使用 Glide 封装统一的图片加载能力，支持圆角、圆形、变换、OSS 裁剪等。
 * 所有扩展函数均为 Deprecated，建议迁移到 niImage
 */

/**
 * 通用图片加载（支持圆角、OSS裁剪、占位图）
 *
 * @param model 图片路径（URL/本地路径/Uri）
 * @param placeholderRes 占位图资源
 * @param errorRes 错误图资源
 * @param circleCrop 是否圆形裁剪
 * @param radius 圆角半径(px)
 * @param topLeft 左上角圆角
 * @param topRight 右上角圆角
 * @param bottomLeft 左下角圆角
 * @param bottomRight 右下角圆角
 * @param width 指定宽度(px)
 * @param height 指定高度(px)
 * @param ossWidth OSS缩略图宽度（仅对字符串URL生效）
 * @param fitCenter 是否使用 FitCenter
 */
@Deprecated("使用niImage")
fun ImageView.loadImageWithOptions(
    model: Any?,
    @DrawableRes placeholderRes: Int? = R.drawable.icon_default_placeholder,
    @DrawableRes errorRes: Int? = R.drawable.icon_default_placeholder,
    circleCrop: Boolean = false,
    @androidx.annotation.Px radius: Float = 0f,
    @androidx.annotation.Px topLeft: Float = 0f,
    @androidx.annotation.Px topRight: Float = 0f,
    @androidx.annotation.Px bottomLeft: Float = 0f,
    @androidx.annotation.Px bottomRight: Float = 0f,
    @androidx.annotation.Px width: Int = 0,
    height: Int = 0,
    ossWidth: Int = 0,
    fitCenter: Boolean = false
) {
    // The guard applies only when the view's context is itself an Activity. Any other context,
    // including a wrapper around an Activity, skips the check and loads anyway.
    if (context is Activity && isActivityInvalid(context as Activity)) return

    // Non-string models such as a Uri or File pass through unchanged. With ossWidth 0 a string is
    // also returned as is.
    val glideModel = model.applyOssResize(ossWidth)
    val requestBuilder = Glide.with(context).load(glideModel).apply {
        placeholderRes?.let { placeholder(it) }
        errorRes?.let { error(it) }
        when {
            circleCrop -> apply(RequestOptions().transform(CenterCrop(), CircleCrop()))
            // radius.toInt() truncates, so 7.9 px becomes 7 and any radius below 1 px reaches
            // RoundedCorners as 0.
            radius > 0 -> apply(RequestOptions().transform(CenterCrop(), RoundedCorners(radius.toInt())))
            // Glide's GranularRoundedCorners takes its corners clockwise, so bottomRight is passed
            // before bottomLeft.
            topLeft > 0 || topRight > 0 || bottomLeft > 0 || bottomRight > 0 -> apply(
                RequestOptions().transform(CenterCrop(), GranularRoundedCorners(topLeft, topRight, bottomRight, bottomLeft))
            )
            // This branch is reached only when neither a circle nor any rounding was requested.
            width > 0 || height > 0 -> apply(RequestOptions.bitmapTransform(CropTransformation(width, height)))
            fitCenter -> apply(RequestOptions().transform(FitCenter()))
            else -> apply(RequestOptions().transform(CenterCrop()))
        }
    }
    requestBuilder.into(this)
}

//使用niImage
@Deprecated("使用niImage")
fun ImageView.loadImage(model: Any?) {
    // Uses the same activity guard as above, but adds no placeholder, error image or OSS resize,
    // only a center crop.
    if (context is Activity && isActivityInvalid(context as Activity)) return
    Glide.with(context)
        .load(model)
        .apply(RequestOptions().transform(CenterCrop()))
        .into(this)
}

//使用niImage
@Deprecated("使用niImage")
fun isActivityInvalid(activity: Activity?): Boolean {
    // A null activity counts as invalid, so passing null returns true.
    return activity == null || activity.isFinishing || activity.isDestroyed
}

//使用niImage
@Deprecated("使用niImage")
fun ImageView.clearImage() {
    if (context is Activity && isActivityInvalid(context as Activity)) return
    // Cancels any pending request for this view and releases its resource. The guard keeps
    // Glide.with from being called on a finishing or destroyed Activity.
    Glide.with(context).clear(this)
}

/**
 * 加载 GIF 图片
 *
 * @param model 图片来源（URL/路径/Uri）
 */
//使用niImage
@Deprecated("使用niImage")
fun ImageView.loadGif(model: Any?) {
    if (context is Activity && isActivityInvalid(context as Activity)) return
    Glide.with(context)
        .asGif()
        .load(model)
        .into(this)
}

/**
 * 加载 Bitmap 并通过 Listener 回调
 *
 * @param listener 图片加载回调
 * @param ossWidth OSS 缩略图宽度
 */
//使用niImage
@Deprecated("使用niImage")
fun ImageView.loadBitmapWithListener(
    model: Any?,
    @DrawableRes placeholderRes: Int? = R.drawable.icon_default_placeholder,
    @DrawableRes errorRes: Int? = R.drawable.icon_default_placeholder,
    circleCrop: Boolean = false,
    @androidx.annotation.Px radius: Float = 0f,
    @androidx.annotation.Px topLeft: Float = 0f,
    @androidx.annotation.Px topRight: Float = 0f,
    @androidx.annotation.Px bottomLeft: Float = 0f,
    @androidx.annotation.Px bottomRight: Float = 0f,
    listener: RequestListener<Bitmap>,
    ossWidth: Int = 0
) {
    if (context is Activity && isActivityInvalid(context as Activity)) return

    val glideModel = model.applyOssResize(ossWidth)
    // Uses the same ranking as loadImageWithOptions without the width/height and fitCenter
    // branches, so a bitmap with no rounding is always center-cropped.
    val requestBuilder = Glide.with(context).asBitmap().load(glideModel).apply {
        placeholderRes?.let { placeholder(it) }
        errorRes?.let { error(it) }
        when {
            circleCrop -> apply(RequestOptions().transform(CenterCrop(), CircleCrop()))
            radius > 0 -> apply(RequestOptions().transform(CenterCrop(), RoundedCorners(radius.toInt())))
            topLeft > 0 || topRight > 0 || bottomLeft > 0 || bottomRight > 0 -> apply(
                RequestOptions().transform(CenterCrop(), GranularRoundedCorners(topLeft, topRight, bottomRight, bottomLeft))
            )
            else -> apply(RequestOptions().transform(CenterCrop()))
        }
    }
    // Glide's listener() replaces any earlier listeners, so this is the only callback. Returning
    // true from its onResourceReady stops Glide from setting the bitmap into the view.
    requestBuilder.listener(listener)
    requestBuilder.into(this)
}

/**
 * 加载 Bitmap 并支持圆角配置
 *
 * 支持单圆角和四角独立圆角。
 */
//使用niImage
@Deprecated("使用niImage")
fun ImageView.loadBitmapOptions(
    model: Any?,
    @DrawableRes placeholderRes: Int? = R.drawable.icon_default_placeholder,
    @DrawableRes errorRes: Int? = R.drawable.icon_default_placeholder,
    @androidx.annotation.Px radius: Float = 0f,
    @androidx.annotation.Px topLeft: Float = 0f,
    @androidx.annotation.Px topRight: Float = 0f,
    @androidx.annotation.Px bottomLeft: Float = 0f,
    @androidx.annotation.Px bottomRight: Float = 0f,
    ossWidth: Int = 0,
    listener: RequestListener<Bitmap>? = null,
    skipMemoryCache: Boolean = true
) {
    if (context is Activity && isActivityInvalid(context as Activity)) return

    val glideModel = model.applyOssResize(ossWidth)
    // Unlike the other loaders, this one scales with FitCenter, so the whole image stays visible
    // before the corners are rounded.
    val requestBuilder = Glide.with(context).asBitmap().load(glideModel).apply {
        when {
            radius > 0 -> apply(RequestOptions().transform(FitCenter(), RoundedCorners(radius.toInt())))
            topLeft > 0 || topRight > 0 || bottomLeft > 0 || bottomRight > 0 -> apply(
                RequestOptions().transform(FitCenter(), GranularRoundedCorners(topLeft, topRight, bottomRight, bottomLeft))
            )
            else -> apply(RequestOptions().transform(FitCenter()))
        }
        placeholderRes?.let { placeholder(it) }
        errorRes?.let { error(it) }
        // skipMemoryCache defaults to true here, so each call bypasses the memory cache unless the
        // caller passes false.
        skipMemoryCache(skipMemoryCache)
    }
    // addListener appends to the request's listeners instead of replacing them. A null listener
    // means no callback.
    listener?.let { requestBuilder.addListener(it) }
    requestBuilder.into(this)
}

/**
 * 下载图片到本地文件
 *
 * @param listener 保存结果回调
 */
//使用niImage
@Deprecated("使用niImage")
fun ImageView.downloadImage(model: Any?, listener: RequestListener<File>) {
    if (context is Activity && isActivityInvalid(context as Activity)) return
    // The ImageView only supplies the context. submit() runs without a view target, and the
    // downloaded file is reported only through the listener.
    Glide.with(context).downloadOnly().load(model).listener(listener).submit()
}

/**
 * Glide 变换加载（带边框圆角）
 *
 * @param radius 圆角半径
 * @param margin 边缘留白
 * @param borderWidth 边框宽度
 */
//使用niImage
@Deprecated("使用niImage")
fun ImageView.loadWithTransform(
    model: Any?,
    radius: Float,
    margin: Int = 0,
    borderWidth: Float = 0f,
    @DrawableRes placeholderRes: Int? = R.drawable.icon_default_placeholder,
    @DrawableRes errorRes: Int? = R.drawable.icon_default_placeholder,
    ossWidth: Int = 0
) {
    if (context is Activity && isActivityInvalid(context as Activity)) return

    val glideModel = model.applyOssResize(ossWidth)
    val requestBuilder = Glide.with(context).load(glideModel).apply {
        placeholderRes?.let { placeholder(it) }
        errorRes?.let { error(it) }
        // The border transformation is always applied after FitCenter scales the image, even when
        // radius is 0. Its second and fifth constructor arguments are fixed.
        apply(RequestOptions().transform(FitCenter(), BorderRoundTransformation(radius, 0, borderWidth, margin, 15)))
    }
    requestBuilder.into(this)
}

/**
 * 边框圆角变换加载 Bitmap
 *
 * @param listener 图片加载回调
 */
//使用niImage
@Deprecated("使用niImage")
fun ImageView.loadBitmapWithTransform(
    model: Any?,
    radius: Float,
    margin: Int = 0,
    borderWidth: Float = 0f,
    @DrawableRes placeholderRes: Int? = R.drawable.icon_default_placeholder,
    @DrawableRes errorRes: Int? = R.drawable.icon_default_placeholder,
    listener: RequestListener<Bitmap>,
    ossWidth: Int = 0
) {
    if (context is Activity && isActivityInvalid(context as Activity)) return

    val glideModel = model.applyOssResize(ossWidth)
    val requestBuilder = Glide.with(context).asBitmap().load(glideModel).apply {
        placeholderRes?.let { placeholder(it) }
        errorRes?.let { error(it) }
        // Unlike loadWithTransform, a radius of 0 or less skips the transformation entirely, and
        // the bitmap loads with no transform.
        if (radius > 0) {
            apply(RequestOptions.bitmapTransform(BorderRoundTransformation(radius, 0, borderWidth, margin, 15)))
        }
    }
    requestBuilder.listener(listener)
    requestBuilder.into(this)
}

/**
 * Any?类型处理（支持OSS裁剪）
 *
 * 仅对字符串URL生效。
 */
@Deprecated("使用niImage")
fun Any?.applyOssResize(ossWidth: Int): Any? {
    // For "a.jpg" with width 300 the result is
    // "a.jpg?x-oss-process=image/resize,w_300/format,webp". For "a.jpg?v=1" the parameter is
    // joined with "&" instead.
    return when (this) {
        is String -> {
            if (ossWidth == 0) return this
            // A URL that already carries x-oss-process is left alone, so repeated calls never add
            // a second parameter.
            if (contains("x-oss-process")) {
                return this
            }
            "$this${if (contains("?")) "&" else "?"}x-oss-process=image/resize,w_" + ossWidth + "/format,webp"
        }
        else -> this
    }
}

/**
 * String类型处理（支持OSS裁剪）
 */
@Deprecated("使用niImage")
fun String?.applyOssResizeToUrl(ossWidth: Int): String {
    // Performs the same rewrite as applyOssResize but is typed for strings. A null receiver yields
    // an empty string, and the returns inside let exit the whole function.
    return this?.let {
        if (ossWidth == 0) return it
        if (it.contains("x-oss-process")) {
            return it
        }
        "$it${if (it.contains("?")) "&" else "?"}x-oss-process=image/resize,w_" + ossWidth + "/format,webp"
    } ?: ""
}
