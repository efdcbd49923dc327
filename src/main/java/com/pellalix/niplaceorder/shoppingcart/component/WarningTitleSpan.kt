package com.pellalix.niplaceorder.shoppingcart.component

import me.gujun.android.span.Span as SpanBuilder
import me.gujun.android.span.span

object WarningTitleSpan : (SpanBuilder) -> (Unit) {

    override fun invoke(span: SpanBuilder) {

        // Applies WarningTitleStyle to the fixed heading text.
        span.span("温馨提示", WarningTitleStyle)
    }

}
