package com.pellalix.niplaceorder.shoppingcart.component

import app.util.colors.DimenUtils
import me.gujun.android.span.Span as SpanBuilder

/**
 * Size for the after-coupon label and symbol, 12 dp.
 */
object CouponPriceSymbolSpan : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.setTextSize(DimenUtils.dpToPx(12))
    }
}
