package com.pellalix.niplaceorder.makeSureV2

import app.util.colors.DimenUtils
import me.gujun.android.span.Span as SpanBuilder

object TotalLabelSpanStyle : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        // Label text size is 14dp converted to pixels.
        span.setTextSize(DimenUtils.dpToPx(14))
    }

}
