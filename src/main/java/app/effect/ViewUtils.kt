/*
 * Turns a boolean into a view visibility. ViewUtils.setVisible maps true to VISIBLE and false to
 * GONE. Every alias and View extension here forwards to it, and gone, setGone and setHidden negate
 * their flag first. goneInvisible is the one path that hides with INVISIBLE instead.
 */
package app.effect

import android.view.View

/**
 * 控件显示/隐藏
 */
object ViewUtils {

    /** true 显示，false 隐藏（GONE） */
    fun setVisible(view: View?, visible: Boolean) {
        // A null view is ignored, so an optional view can be passed without a check.
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * This and the next three aliases behave exactly like setVisible.
     */
    fun setVisibility(view: View?, visible: Boolean) = setVisible(view, visible)

    fun setVisibleState(view: View?, visible: Boolean) = setVisible(view, visible)

    fun setVisibleIf(view: View?, visible: Boolean) = setVisible(view, visible)

    fun show(view: View?, visible: Boolean) = setVisible(view, visible)

    /** true 显示，false 不可见但保留位置（INVISIBLE） */
    fun goneInvisible(view: View?, visible: Boolean) {
        // INVISIBLE keeps the view's space in the layout, so its neighbours do not move; false
        // here never gives GONE.
        view?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}

/**
 * Each receiver form below ends in ViewUtils.setVisible, so true gives VISIBLE and false gives
 * GONE.
 */
fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.setVisibleIf(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.visibleIf(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.showOrHide(show: Boolean) = ViewUtils.setVisible(this, show)

/**
 * This sets the visibility and returns nothing to test; isVisible(false) hides the view with GONE.
 */
fun View.isVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

/**
 * Infix form: view visibility false hides the view with GONE.
 */
infix fun View.visibility(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.visible(visible: Boolean) = ViewUtils.setVisible(this, visible)

/** true 隐藏（GONE），false 显示 */
fun View.gone(gone: Boolean) = ViewUtils.setVisible(this, !gone)

/**
 * The flag is negated before forwarding: setGone(true) becomes setVisible(false), that is GONE.
 */
fun View.setGone(gone: Boolean) = ViewUtils.setVisible(this, !gone)

/**
 * The extension View.setVisible also compiles to setVisible(View, boolean) in this file's class,
 * so this one needs its own JVM name.
 */
@JvmName("setViewVisible")
fun setVisible(view: View?, visible: Boolean) = ViewUtils.setVisible(view, visible)

fun View.visibleOrGone(visible: Boolean) = ViewUtils.setVisible(this, visible)

/** true 隐藏（GONE），false 显示 */
fun View.setHidden(hidden: Boolean) = ViewUtils.setVisible(this, !hidden)
