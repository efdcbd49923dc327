package com.pellalix.niplaceorder.shoppingcart.component

import com.pellalix.viewmodel.business.model.LoseResponse
import me.gujun.android.span.a
import me.gujun.android.span.Span as SpanBuilder

/** Appends the bought quantity as "x<n>", using 0 when it is missing or not a number. */
class InvalidItemBuyNumSpan(private val loseResponse: LoseResponse) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        // toIntOrNull rejects text such as "2.5", " 3" or "", so each of these renders as "x0".
        span.a("x" + (loseResponse.buyNum?.toIntOrNull() ?: 0))
    }
}
