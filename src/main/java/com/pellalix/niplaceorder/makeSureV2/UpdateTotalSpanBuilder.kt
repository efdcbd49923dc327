package com.pellalix.niplaceorder.makeSureV2

import me.gujun.android.span.Span as SpanBuilder
import me.gujun.android.span.a
import java.math.BigDecimal

class UpdateTotalSpanBuilder(val showPrice: BigDecimal?) :
    (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.a("合计：", TotalLabelSpanStyle)
        // A null price is rendered as the text "null" after the yuan sign.
        span.a("\u00A5 $showPrice", TotalPriceSpanStyle)
    }
}
