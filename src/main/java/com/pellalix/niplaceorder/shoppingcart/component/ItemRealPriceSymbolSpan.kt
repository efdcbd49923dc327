/*
 * Sets the span's text size to DimenUtils.dpToPx(12), smaller than the 16 used for realPrice after
 * it.
 */
package com.pellalix.niplaceorder.shoppingcart.component

import app.util.colors.DimenUtils
import me.gujun.android.span.Span

object ItemRealPriceSymbolSpan : (Span) -> Unit {
    override fun invoke(span: Span) {
        span.textSize = DimenUtils.dpToPx(12)
    }
}
