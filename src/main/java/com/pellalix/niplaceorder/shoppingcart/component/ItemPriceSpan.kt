package com.pellalix.niplaceorder.shoppingcart.component

import app.util.colors.DimenUtils
import me.gujun.android.span.Span as SpanBuilder

/**
 * Size for the price amount, 16 dp, larger than its 12 dp symbol.
 */
object ItemPriceSpan : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.setTextSize(DimenUtils.dpToPx(16))
    }
}
