/*
 * Holds every option that load reads, as mutable fields. The DSL block fills them through plain
 * assignment, many alias setter functions and a few alias properties that all write the same
 * fields. Nothing is validated here. load reads the fields once after the block returns, so within
 * a block the last write to a field wins. A few setters do more than assign: placeholder picks a
 * resource or a color by probing resources, sampling moves a set radius into blur, and alpha
 * writes to the target view immediately.
 */
package image.loader

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.core.AppContext
import com.pellalix.niimage.R

class ImageLoadBuilder {
    /**
     * All four hosts are optional. When none is set, the request is bound to imageView itself.
     */
    var context: Context? = null
    var fragment: Fragment? = null
    var activity: Activity? = null
    var fragmentActivity: FragmentActivity? = null
    /**
     * Must be assigned, directly or through into, target or the alias properties, before load
     * reads it.
     */
    lateinit var imageView: ImageView

    /**
     * The load and url setters store null inputs as an empty string, since this field cannot hold
     * null.
     */
    lateinit var source: Any
    /**
     * Both resources default to the same drawable. Set 0 to turn either one off.
     */
    var errorRes: Int = R.drawable.ni_image_icon_default_image
    var placeholderRes: Int = R.drawable.ni_image_icon_default_image
    var crossFade = false
    var centerCrop = false
    var circleCrop = false
    var animate = true
    var skipCache = false
    /**
     * This is not a Glide override size. It is only used to add a width to String urls.
     */
    var overrideWidth = 0

    @Px
    var cornerRadius: Float = 0f
    @Px
    var topRightRadius: Float = 0f
    @Px
    var bottomRightRadius: Float = 0f
    @Px
    var bottomLeftRadius: Float = 0f
    @Px
    var topLeftRadius: Float = 0f
    @ColorInt
    var borderColor = 0
    /**
     * Any non-zero width switches corner rounding to BorderTransformation with borderColor.
     */
    var borderWidth = 0f

    @Px
    var overrideHeight = 0
    /**
     * Used as the crop width, paired with overrideHeight.
     */
    var thumbnailSize = 0

    /** 渐显时长(ms)，0 不渐显 */
    var fadeDuration = 0
    /** 模糊半径，0 不模糊 */
    var blurRadius = 0
    /**
     * Passed with blurRadius to BlurTransformation, and only used when blurRadius is above 0.
     */
    var blurSampling = 1
    /** 请求超时(ms)，0 用默认值 */
    var timeout = 0
    var sizeMultiplier = 1f
    /** 占位色，替代 placeholderRes */
    @ColorInt
    var placeholderColor: Int? = null

    fun crossFade(crossFade: Boolean) { this.crossFade = crossFade }
    fun centerCrop(centerCrop: Boolean) { this.centerCrop = centerCrop }
    fun circleCrop(circleCrop: Boolean) { this.circleCrop = circleCrop }
    fun animate(animate: Boolean) { this.animate = animate }
    fun skipCache(skipCache: Boolean) { this.skipCache = skipCache }
    fun cornerRadius(radius: Number) { cornerRadius = radius.toFloat() }
    fun borderWidth(width: Float) { borderWidth = width }
    fun borderColor(@ColorInt color: Int) { borderColor = color }
    fun fadeDuration(duration: Int) { fadeDuration = duration }
    fun timeout(timeout: Int) { this.timeout = timeout }
    fun sizeMultiplier(multiplier: Float) { sizeMultiplier = multiplier }

    fun into(view: ImageView) { imageView = view }
    fun target(view: ImageView) { imageView = view }
    /**
     * JvmName avoids a JVM signature clash with setTarget(ImageView), which the target property
     * also generates. Kotlin callers still write setTarget.
     */
    @JvmName("setTargetView")
    fun setTarget(view: ImageView) { imageView = view }
    /**
     * Renamed on the JVM because the imageView property already generates setImageView(ImageView).
     */
    @JvmName("setImageViewTarget")
    fun setImageView(view: ImageView) { imageView = view }

    fun load(any: Any?) { source = any ?: "" }
    fun url(any: Any?) { source = any ?: "" }
    /**
     * Renamed for the same clash with the setter of the url property.
     */
    @JvmName("setUrlSource")
    fun setUrl(any: Any?) { source = any ?: "" }
    fun setImageUrl(any: Any?) { source = any ?: "" }

    fun duration(duration: Int) { fadeDuration = duration }
    fun crossfade(duration: Int) { fadeDuration = duration }
    /**
     * Renamed because the fadeDuration property already generates setFadeDuration(int).
     */
    @JvmName("setFadeDurationValue")
    fun setFadeDuration(duration: Int) { fadeDuration = duration }
    fun setFadeInTime(duration: Int) { fadeDuration = duration }
    /**
     * true maps to a fixed 300 ms fade, and false turns fading off.
     */
    fun setFadeIn(fadeIn: Boolean) { fadeDuration = if (fadeIn) 300 else 0 }

    fun radius(radius: Number) { cornerRadius = radius.toFloat() }
    /**
     * Renamed because the radius property already generates setRadius(Number).
     */
    @JvmName("setRadiusValue")
    fun setRadius(radius: Number) { cornerRadius = radius.toFloat() }
    fun roundedCorners(radius: Number) { cornerRadius = radius.toFloat() }
    /** false 时不做圆角 */
    fun round(round: Boolean) { if (!round) cornerRadius = 0f }
    /**
     * Sets both left corners to one radius and leaves the right corners as they are.
     */
    fun cornerLeft(radius: Float) { topLeftRadius = radius; bottomLeftRadius = radius }
    fun cornerRight(radius: Float) { topRightRadius = radius; bottomRightRadius = radius }

    fun circle(circle: Boolean) { circleCrop = circle }
    /**
     * Renamed because the centerCrop property already generates setCenterCrop(boolean).
     */
    @JvmName("setCenterCropValue")
    fun setCenterCrop(centerCrop: Boolean) { this.centerCrop = centerCrop }

    /** 资源 id 作占位图；颜色值（如 0xFFE4E4E4）作占位色 */
    fun placeholder(value: Int) {
        // getResourceName throws for an id that does not exist. So a value that is not a resource,
        // such as the ARGB color 0xFFE4E4E4, lands in placeholderColor, while placeholderRes keeps
        // its default.
        if (runCatching { AppContext.appContext.resources.getResourceName(value) }.isSuccess) placeholderRes = value else placeholderColor = value
    }
    fun setPlaceholder(value: Int) = placeholder(value)
    fun error(res: Int) { errorRes = res }
    fun setError(res: Int) { errorRes = res }

    fun overrideSize(width: Int) { overrideWidth = width }
    fun size(width: Int) { overrideWidth = width }
    fun setRequestWidth(width: Int) { overrideWidth = width }
    fun setRequestHeight(height: Int) { overrideHeight = height }
    /**
     * Inverted: cacheInMemory(true) sets skipCache to false.
     */
    fun cacheInMemory(cache: Boolean) { skipCache = !cache }
    /**
     * Writes to the view at once rather than storing a value, so imageView must already be set or
     * the lateinit read throws.
     */
    fun alpha(alpha: Float) { imageView.alpha = alpha }

    var target: ImageView
        get() = imageView
        set(value) { imageView = value }
    var into: ImageView
        get() = imageView
        set(value) { imageView = value }
    var url: Any
        get() = source
        set(value) { source = value }
    /**
     * Nullable, unlike url. A null value becomes an empty string.
     */
    var load: Any?
        get() = source
        set(value) { source = value ?: "" }
    var circle: Boolean
        get() = circleCrop
        set(value) { circleCrop = value }
    var duration: Int
        get() = fadeDuration
        set(value) { fadeDuration = value }
    var radius: Number
        get() = cornerRadius
        set(value) { cornerRadius = value.toFloat() }
    /** 设置后改为模糊：此前设的 radius 作模糊半径 */
    var sampling: Int
        get() = blurSampling
        set(value) {
            blurSampling = value
            // Example: radius = 25 then sampling = 4 gives blurRadius 25, cornerRadius 0 and
            // blurSampling 4. A radius set after sampling stays a corner radius. When blurRadius
            // is already non-zero, only the sampling changes.
            if (blurRadius == 0) {
                blurRadius = cornerRadius.toInt()
                cornerRadius = 0f
            }
        }
}
