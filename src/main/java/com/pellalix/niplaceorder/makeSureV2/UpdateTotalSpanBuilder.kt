/*
 * Appends the total label and the yen-prefixed price, each with its size style; a null showPrice
 * renders as null.
 */
package com.pellalix.niplaceorder.makeSureV2

import me.gujun.android.span.Span
import me.gujun.android.span.span
import java.math.BigDecimal

class UpdateTotalSpanBuilder(val showPrice: BigDecimal?) :
    (Span) -> Unit {
    override fun invoke(span: Span) {
        span.span("合计：", TotalLabelSpanStyle)
        span.span("\u00A5 $showPrice", TotalPriceSpanStyle)
    }
}
