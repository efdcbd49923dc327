/*
 * Adds a clickable inline image to a Span. The drawable is sized and wrapped in a
 * ClickableImageSpan over a one-space child Span, and the receiver is returned for chaining.
 */
@file:JvmName("SpanAppender")

package app.effect

import android.graphics.drawable.Drawable
import android.view.View
import me.gujun.android.span.Span

fun Span.appendDrawable(
        drawable: Drawable,
        width: Int,
        height: Int,
        onClick: (View) -> Unit
): Span {
    // If either size is not positive, both fall back to the intrinsic size.
    if (width > 0 && height > 0) {
        drawable.setBounds(0, 0, width, height)
    } else {
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }
    append(Span(this).apply {
        text = " "
        spans.add(ClickableImageSpan(drawable, onClick))
        build()
    })
    return this
}
