/*
 * Applies the caller's block to a fresh GradientStyle and builds a new GradientDrawable from it on
 * every call.
 */
package app.core.util.colors

import android.graphics.drawable.GradientDrawable
import app.util.colors.GradientStyle

/**
 * Builds a gradient drawable from a [GradientStyle]: its two colours in the given orientation (an
 * index of GradientDrawable.Orientation), and either one corner radius for all corners or the
 * top/bottom/left/right radii for the corners on those sides.
 */
object GradientDrawables {

    fun niKitGradientDrawable(block: GradientStyle.() -> Unit): GradientDrawable {
        val style = GradientStyle().apply(block)
        // An index outside the enum falls back to TOP_BOTTOM, for example -1 or 99.
        val orientation = GradientDrawable.Orientation.values().getOrElse(style.orientation) { GradientDrawable.Orientation.TOP_BOTTOM }
        return GradientDrawable(orientation, intArrayOf(style.startColor, style.endColor)).apply {
            // A positive radius wins, and the side radii are ignored.
            if (style.radius > 0f) {
                cornerRadius = style.radius
            } else {
                // Each corner takes the larger of its two sides: top 8 and left 4 give top-left 8.
                // cornerRadii takes x,y pairs clockwise from top left.
                val tl = maxOf(style.top, style.left)
                val tr = maxOf(style.top, style.right)
                val br = maxOf(style.bottom, style.right)
                val bl = maxOf(style.bottom, style.left)
                cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
            }
        }
    }
}
