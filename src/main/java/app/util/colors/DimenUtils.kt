/*
 * Every conversion reads the display metrics on each call, with nothing cached. They come from the
 * application's resources, or from the system's when no application is held. Int versions round to
 * the nearest pixel by adding 0.5 before truncating, and Float versions return the exact product.
 * The many other names, in the object and as top-level or extension functions below, delegate to
 * these dp and sp forms.
 */
package app.util.colors

import android.content.res.Resources
import android.util.DisplayMetrics
import app.util.AppContextHolder

/**
 * dp/sp to px conversions and screen sizes, from the display metrics of the running app.
 */
object DimenUtils {

    private val metrics: DisplayMetrics
        get() = (AppContextHolder.getApplication()?.resources ?: Resources.getSystem()).displayMetrics

    /**
     * Example at density 2.75: 10 dp gives 27.5 + 0.5 = 28.0, which is 28 px; 3 dp gives 8.25 +
     * 0.5, which is 8 px.
     */
    fun dp(dp: Int): Int = (dp * metrics.density + 0.5f).toInt()

    fun dp(dp: Float): Float = dp * metrics.density

    fun dpToPx(dp: Int): Int = dp(dp)

    fun dpToPx(dp: Float): Float = dp(dp)

    fun dp2px(dp: Int): Int = dp(dp)

    /**
     * Unlike the other Float forms, this one returns a rounded Int, e.g. 1.5 dp at density 3 gives
     * 4.5 + 0.5, which is 5 px.
     */
    fun dp2px(dp: Float): Int = (dp * metrics.density + 0.5f).toInt()

    fun dp2pxf(dp: Float): Float = dp(dp)

    fun dp2pxF(dp: Float): Float = dp(dp)

    fun dpToPxInt(dp: Int): Int = dp(dp)

    fun dpToPxRounded(dp: Int): Int = dp(dp)

    fun dpToPxFloat(dp: Int): Float = dp(dp.toFloat())

    fun dpToPxFloat(dp: Float): Float = dp(dp)

    fun dpFloat(dp: Float): Float = dp(dp)

    fun dpSize(dp: Int): Int = dp(dp)

    fun px(dp: Int): Int = dp(dp)

    fun toPx(dp: Int): Int = dp(dp)

    /**
     * scaledDensity includes the user's font scale. Example at density 2 and font scale 1.3: 14 sp
     * gives 36.4 + 0.5, which is 36 px.
     */
    fun sp(sp: Int): Int = (sp * metrics.scaledDensity + 0.5f).toInt()

    fun sp(sp: Float): Float = sp * metrics.scaledDensity

    fun spToPx(sp: Int): Int = sp(sp)

    fun sp2px(sp: Int): Int = sp(sp)

    fun scaledSize(sp: Int): Int = sp(sp)

    fun screenWidth(): Int = metrics.widthPixels

    fun screenHeight(): Int = metrics.heightPixels

    fun getScreenWidth(): Int = screenWidth()

    fun getScreenHeight(): Int = screenHeight()

    fun getWindowWidth(): Int = screenWidth()

    /** 标题栏高度，固定 44dp */
    fun toolbarHeight(): Int = dp(44)

    /** 居中弹窗的最大宽度：屏幕宽度的 80% */
    fun getPopupMaxWidth(): Int = (screenWidth() * 0.8f).toInt()

    /**
     * With no application held, the system resources know only framework resources and throw
     * NotFoundException for the app's own ids.
     */
    fun getDimensionPixelSize(id: Int): Int =
        (AppContextHolder.getApplication()?.resources ?: Resources.getSystem()).getDimensionPixelSize(id)
}

val Int.dp: Int get() = DimenUtils.dp(this)
val Float.dp: Float get() = DimenUtils.dp(this)
/**
 * Without JvmName, this extension and the top-level dp(Int) below would both become the static
 * method dp(int) of this file, which the JVM does not allow.
 */
@JvmName("dpOf")
fun Int.dp(): Int = DimenUtils.dp(this)
fun dp(dp: Int): Int = DimenUtils.dp(dp)
fun dp(dp: Float): Float = DimenUtils.dp(dp)
fun Int.toDp(): Int = DimenUtils.dp(this)
fun Float.toDpF(): Float = DimenUtils.dp(this)
fun dpToPx(dp: Int): Int = DimenUtils.dpToPx(dp)
fun dp2px(dp: Int): Int = DimenUtils.dp2px(dp)
fun dp2px(dp: Float): Int = DimenUtils.dp2px(dp)
/**
 * For the same reason, this gets its own Java name apart from the top-level dp2px(Int).
 */
@JvmName("dp2pxOf")
fun Int.dp2px(): Int = DimenUtils.dp2px(this)

val Int.sp: Int get() = DimenUtils.sp(this)
val Int.spToPx: Int get() = DimenUtils.sp(this)
/**
 * This name keeps it from clashing with the top-level sp(Int) below.
 */
@JvmName("spOf")
fun Int.sp(): Int = DimenUtils.sp(this)
fun sp(sp: Int): Int = DimenUtils.sp(sp)
/**
 * Converts from dp, not sp, e.g. 4.toPx equals 4.dp.
 */
val Int.toPx: Int get() = DimenUtils.dp(this)
