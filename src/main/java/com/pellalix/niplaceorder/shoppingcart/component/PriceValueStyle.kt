package com.pellalix.niplaceorder.shoppingcart.component

import app.util.colors.DimenUtils
import me.gujun.android.span.Span as SpanBuilder

/**
 * Sets size only; the color comes from the surrounding text.
 */
object PriceValueStyle : (SpanBuilder) -> Unit {

    override fun invoke(span: SpanBuilder) {

        span.size(DimenUtils.dp(16))

    }

}
