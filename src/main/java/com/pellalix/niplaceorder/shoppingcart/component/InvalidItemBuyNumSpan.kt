package com.pellalix.niplaceorder.shoppingcart.component

import com.pellalix.viewmodel.business.model.LoseResponse
import me.gujun.android.span.Span
import me.gujun.android.span.span

/** Appends the bought quantity as "x<n>", using 0 when it is missing or not a number. */
class InvalidItemBuyNumSpan(private val loseResponse: LoseResponse) : (Span) -> Unit {
    override fun invoke(span: Span) {
        // toIntOrNull rejects text such as "2.5", " 3" or "", so each of these renders as "x0".
        span.span("x" + (loseResponse.buyNum?.toIntOrNull() ?: 0))
    }
}
