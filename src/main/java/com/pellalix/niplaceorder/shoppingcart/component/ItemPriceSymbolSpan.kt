package com.pellalix.niplaceorder.shoppingcart.component

import app.util.colors.DimenUtils
import me.gujun.android.span.Span as SpanBuilder

/**
 * Size for the "¥ " prefix, 12 dp, smaller than the 16 dp amount.
 */
object ItemPriceSymbolSpan : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.setTextSize(DimenUtils.dpToPx(12))
    }
}
