/*
 * Each icon setter replaces all four compound drawables, so setting one side clears the other
 * three; only clearStartDrawable keeps the rest. The left and right forms use fixed sides, while
 * start and end follow layout direction. A null TextView is ignored everywhere. The paint helpers
 * change the view's own Paint, so their effect lasts until something resets it.
 */
package app.util.colors

import android.graphics.Paint
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * TextView 四周图标（compound drawable）与字体效果
 */
object TextViewUtils {

    /**
     * A resId of 0 means no drawable on that side, and each icon is drawn at its own intrinsic
     * size.
     */
    fun setDrawableLeft(textView: TextView?, @DrawableRes resId: Int) {
        textView?.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
    }

    fun setDrawableTop(textView: TextView?, @DrawableRes resId: Int) {
        textView?.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0)
    }

    fun setDrawableRight(textView: TextView?, @DrawableRes resId: Int) {
        textView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0)
    }

    fun setStartDrawable(textView: TextView?, @DrawableRes resId: Int) {
        textView?.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0)
    }

    fun setDrawableEnd(textView: TextView?, @DrawableRes resId: Int) {
        textView?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resId, 0)
    }

    fun setLeftDrawable(textView: TextView?, @DrawableRes resId: Int) = setDrawableLeft(textView, resId)

    fun setRightDrawable(textView: TextView?, @DrawableRes resId: Int) = setDrawableRight(textView, resId)

    fun setEndDrawable(textView: TextView?, @DrawableRes resId: Int) = setDrawableEnd(textView, resId)

    /** 左侧图标 */
    fun setDrawable(textView: TextView?, @DrawableRes resId: Int) = setDrawableLeft(textView, resId)

    fun clearDrawable(textView: TextView?) {
        textView?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        textView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    fun clearDrawables(textView: TextView?) = clearDrawable(textView)

    fun clearStartDrawable(textView: TextView?) {
        textView ?: return
        // compoundDrawablesRelative is ordered start, top, end, bottom. Only index 0 is replaced
        // with null, and the other three are set back as they were.
        val drawables = textView.compoundDrawablesRelative
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawables[1], drawables[2], drawables[3])
    }

    /** 中粗体：文字描边 */
    fun setMediumBold(textView: TextView?) {
        textView ?: return
        // FILL_AND_STROKE with a 0.8 px stroke thickens each glyph slightly without changing the
        // typeface.
        textView.paint.style = Paint.Style.FILL_AND_STROKE
        textView.paint.strokeWidth = 0.8f
        textView.invalidate()
    }

    /** 删除线 */
    fun setStrikeThrough(textView: TextView?) {
        textView ?: return
        // The OR keeps every other paint flag already set and adds only the strike-through.
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
