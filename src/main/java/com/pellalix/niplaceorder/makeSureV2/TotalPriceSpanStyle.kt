package com.pellalix.niplaceorder.makeSureV2

import app.util.colors.DimenUtils
import me.gujun.android.span.Span as SpanBuilder

object TotalPriceSpanStyle : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        // Price text size is 20dp, larger than the 14dp label.
        span.setTextSize(DimenUtils.dpToPx(20))
    }

}
