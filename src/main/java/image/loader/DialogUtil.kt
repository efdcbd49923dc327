/*
 * Builds and starts one Glide request from a DSL block. load runs the block on a fresh
 * ImageLoadBuilder and picks a RequestManager from the first host that is set. String sources are
 * rewritten through resizeSource and ossResizeUrl. Placeholders, fade, timeout and a chained list
 * of bitmap transformations are then applied before loading into the builder's ImageView. The
 * builder is read once and not kept, so each call is independent.
 */
package image.loader

import android.graphics.Bitmap
import app.bitmap.BorderTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.graphics.drawable.ColorDrawable
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropTransformation

/**
 * The block must set imageView and source. Both are lateinit and are read right away, so leaving
 * either unset throws before any request is made.
 */
fun load(init: ImageLoadBuilder.() -> Unit) {
    val builder = ImageLoadBuilder().apply(init)
    val imageView = builder.imageView
    val source = builder.source
    val fragmentActivity = builder.fragmentActivity
    val activity = builder.activity
    val fragment = builder.fragment
    val context = builder.context
    // The first non-null host wins even when several are given. The ImageView is used only when no
    // fragmentActivity, activity, fragment or context is set.
    val requestManager: RequestManager = if (fragmentActivity != null) {
        Glide.with(fragmentActivity)
    } else if (activity != null) {
        Glide.with(activity)
    } else if (fragment != null) {
        Glide.with(fragment)
    } else if (context != null) {
        Glide.with(context)
    } else {
        Glide.with(imageView)
    }
    // Only String sources are rewritten. overrideWidth 0 lets ossResizeUrl fall back to its own
    // default width.
    val requestBuilder = requestManager.load(resizeSource(source, builder.overrideWidth))
        .skipMemoryCache(builder.skipCache)

    // errorRes and placeholderRes default to a drawable, so both calls run unless the caller sets
    // them to 0.
    if (builder.errorRes != 0) {
        requestBuilder.error(builder.errorRes)
    }
    if (builder.placeholderRes != 0) {
        requestBuilder.placeholder(builder.placeholderRes)
    }
    // Runs after the resource placeholder, so when both are present the color is the later
    // placeholder call.
    builder.placeholderColor?.let { requestBuilder.placeholder(ColorDrawable(it)) }
    if (builder.fadeDuration > 0) {
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade(builder.fadeDuration))
    }
    if (builder.timeout > 0) {
        requestBuilder.timeout(builder.timeout)
    }
    // Always applied. Glide requires a multiplier between 0 and 1, and the default 1f keeps full
    // size.
    requestBuilder.sizeMultiplier(builder.sizeMultiplier)

    // MultiTransformation runs these in list order: scaling first, then circle and corner shapes,
    // then crop, with blur last.
    val roundedCornerOrbTransformations =
        ArrayList<Transformation<Bitmap>>()
    if (builder.crossFade) {
        roundedCornerOrbTransformations.add(CenterInside())
    }
    // animate defaults to true, so FitCenter is added unless centerCrop is set or animate is
    // turned off.
    if (builder.centerCrop) {
        roundedCornerOrbTransformations.add(CenterCrop())
    } else if (builder.animate) {
        roundedCornerOrbTransformations.add(FitCenter())
    }
    if (builder.circleCrop) {
        roundedCornerOrbTransformations.add(CircleCrop())
    }
    // With borderWidth 0, a uniform radius uses RoundedCorners. Otherwise it uses
    // BorderTransformation with the same radius on all four corners plus the border color and
    // width.
    if (builder.cornerRadius > 0) {
        if (0f == builder.borderWidth) {
            roundedCornerOrbTransformations.add(RoundedCorners(builder.cornerRadius.toInt()))
        } else {
            roundedCornerOrbTransformations.add(
                BorderTransformation(
                    builder.cornerRadius, builder.cornerRadius, builder.cornerRadius, builder.cornerRadius, builder.borderColor, builder.borderWidth
                )
            )
        }
    }
    // thumbnailSize is passed as the crop width and overrideHeight as the crop height. Either one
    // above 0 adds the crop, and the other is passed as 0.
    if (builder.overrideHeight > 0 || builder.thumbnailSize > 0) {
        roundedCornerOrbTransformations.add(CropTransformation(builder.thumbnailSize, builder.overrideHeight))
    }

    // Per-corner radii are checked separately from cornerRadius, so both steps can end up in the
    // same chain.
    if (builder.topRightRadius > 0f || builder.bottomRightRadius > 0f || builder.bottomLeftRadius > 0f || builder.topLeftRadius > 0f) {
        if (0f == builder.borderWidth) {
            roundedCornerOrbTransformations.add(
                GranularRoundedCorners(builder.topLeftRadius, builder.topRightRadius, builder.bottomRightRadius, builder.bottomLeftRadius)
            )
        } else {
            roundedCornerOrbTransformations.add(
                BorderTransformation(
                    builder.topLeftRadius, builder.topRightRadius, builder.bottomRightRadius, builder.bottomLeftRadius, builder.borderColor, builder.borderWidth
                )
            )
        }
    }
    if (builder.blurRadius > 0) {
        roundedCornerOrbTransformations.add(BlurTransformation(builder.blurRadius, builder.blurSampling))
    }
    // An empty list makes no transform call on the request.
    if (roundedCornerOrbTransformations.isNotEmpty()) {
        requestBuilder.transform(MultiTransformation(roundedCornerOrbTransformations))
    }
    requestBuilder.into(imageView)
}


/**
 * 字符串地址追加 OSS 缩放参数，其他来源原样返回
 */
fun resizeSource(source: Any?, width: Int): Any? {
    // Any non-String source, including null, is returned as is.
    return when (source) {
        is String -> {
            source.ossResizeUrl(width)
        }
        else -> {
            source
        }
    }
}


/**
 * OSS 尺寸裁切处理
 */
fun String.ossResizeUrl(width: Int): String {
    // Strings not starting with http, such as local paths, are returned unchanged.
    if (!startsWith("http")) {
        return this
    }
    // An existing x-oss-process parameter is kept, so a url is never rewritten twice.
    if (contains("x-oss-process")) {
        return this
    }
    // Example: a url with no ? and width 360 gets the suffix
    // ?x-oss-process=image/resize,w_360/format,webp. A url that already has a query gets & instead
    // of ?.
    val separator = if (contains("?")) "&" else "?"
    // Width 0 means unset and falls back to 700.
    return if (width == 0) {
        "${this}${separator}x-oss-process=image/resize,w_700/format,webp"
    } else {
        "${this}${separator}x-oss-process=image/resize,w_${width}/format,webp"
    }
}
