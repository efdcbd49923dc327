/*
 * Sets the span's text size to DimenUtils.dpToPx(16), the size ItemPriceSpanBuilder uses for the
 * price figure.
 */
package com.pellalix.niplaceorder.shoppingcart.component

import app.util.colors.DimenUtils
import me.gujun.android.span.Span

object ItemPriceSpan : (Span) -> Unit {
    override fun invoke(span: Span) {
        span.textSize = DimenUtils.dpToPx(16)
    }
}
