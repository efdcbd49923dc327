package com.pellalix.niplaceorder.shoppingcart.component

import com.pellalix.viewmodel.business.model.LoseResponse
import me.gujun.android.span.Span as SpanBuilder
import me.gujun.android.span.span

class InvalidItemPriceSpan(loseResponse: LoseResponse) : (SpanBuilder) -> (Unit) {

    private val loseResponse = loseResponse

    override fun invoke(span: SpanBuilder) {

        // The currency symbol and a trailing space are drawn at the smaller symbol size.
        span.span("¥ ", PriceSymbolStyle)

        // A missing price leaves only the symbol shown.
        span.span(loseResponse.price ?: "", PriceValueStyle)

    }

}
