package com.pellalix.niplaceorder.shoppingcart.component

import app.util.colors.DimenUtils
import me.gujun.android.span.Span as SpanBuilder

/**
 * Size for the estimated amount itself, 16 dp, against a 12 dp label.
 */
object ItemRealPriceSpan : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.setTextSize(DimenUtils.dpToPx(16))
    }
}
