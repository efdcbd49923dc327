/*
 * Sends touches on a TextView's text to clickable spans. On press and release it turns the touch
 * point into a character offset. On press it highlights the span found there, and on release it
 * calls that span's onClick. A ClickableSpan at the offset takes priority over a
 * ClickableImageSpan. When neither is found, the selection is cleared and the event is reported as
 * unhandled. One shared instance is created lazily through the companion object.
 */
package com.evdalin.common.extension

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView
import app.effect.ClickableImageSpan

class ClickableMovementMethod : LinkMovementMethod() {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the first access from any thread creates the
         * single instance that every later access returns.
         */
        private val lazyInstance = lazy { ClickableMovementMethod() }
        val instance: ClickableMovementMethod get() = lazyInstance.value
    }

    /**
     * Only ACTION_DOWN and ACTION_UP are handled here. Every other action returns false without
     * reaching LinkMovementMethod's own handling.
     */
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                val x = event.x
                val y = event.y

                val tv: TextView = widget
                var localX = x.toInt()
                var localY = y.toInt()
                // Moves the touch from view coordinates into layout coordinates by removing
                // padding and adding scroll. For example, x=120 with totalPaddingLeft=20 and
                // scrollX=0 gives localX=100.
                localX -= tv.totalPaddingLeft
                localY -= tv.totalPaddingTop
                localX += tv.scrollX
                localY += tv.scrollY

                val layout = tv.layout
                val line = layout.getLineForVertical(localY)
                val off = layout.getOffsetForHorizontal(line, localX.toFloat())

                // Both lookups use the single character offset under the touch, so only spans
                // covering that point are found.
                val clickableSpans = buffer.getSpans(off, off, ClickableSpan::class.java)
                val clickableImageSpans =
                    buffer.getSpans(off, off, ClickableImageSpan::class.java)

                when {
                    // When several spans overlap the offset, only the first one returned is
                    // highlighted or clicked.
                    clickableSpans.isNotEmpty() -> {
                        when (event.action) {
                            MotionEvent.ACTION_UP -> clickableSpans[0].onClick(tv)
                            MotionEvent.ACTION_DOWN -> {
                                Selection.setSelection(
                                    buffer,
                                    buffer.getSpanStart(clickableSpans[0]),
                                    buffer.getSpanEnd(clickableSpans[0])
                                )
                            }
                        }
                        // Returning true consumes the event, so the press and the release both
                        // stay with this method.
                        true
                    }
                    clickableImageSpans.isNotEmpty() -> {
                        when (event.action) {
                            MotionEvent.ACTION_UP -> clickableImageSpans[0].onClick(tv)
                            MotionEvent.ACTION_DOWN -> Selection.setSelection(
                                buffer,
                                buffer.getSpanStart(
                                    clickableImageSpans[0]
                                ),
                                buffer.getSpanEnd(clickableImageSpans[0])
                            )
                        }
                        true
                    }
                    else -> {
                        // Clears any highlight left by an earlier press, for example when the
                        // finger is lifted outside every span.
                        Selection.removeSelection(buffer)
                        false
                    }
                }
            }
            else -> false
        }

    }
}
