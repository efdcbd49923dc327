package com.pellalix.niplaceorder.shoppingcart.component

import app.util.colors.DimenUtils
import me.gujun.android.span.Span as SpanBuilder

/**
 * The symbol is smaller than the 16dp value beside it.
 */
object PriceSymbolStyle : (SpanBuilder) -> (Unit) {

    override fun invoke(span: SpanBuilder) {


        span.size(DimenUtils.dp(12))

    }
}
