/*
 * Sets the span's text size to DimenUtils.dpToPx(16), the size ItemRealPriceSpanBuilder uses for
 * realPrice.
 */
package com.pellalix.niplaceorder.shoppingcart.component

import app.util.colors.DimenUtils
import me.gujun.android.span.Span

object ItemRealPriceSpan : (Span) -> Unit {
    override fun invoke(span: Span) {
        span.textSize = DimenUtils.dpToPx(16)
    }
}
