/*
 * Builds a price span for a LoseResponse: a currency symbol at 12 dp, then the price at 16 dp.
 * When the price is null, only the symbol appears.
 */
package com.pellalix.niplaceorder.shoppingcart.component

import com.pellalix.viewmodel.business.model.LoseResponse
import me.gujun.android.span.Span
import me.gujun.android.span.span

class InvalidItemPriceSpan(loseResponse: LoseResponse) : (Span) -> (Unit) {

    private val loseResponse = loseResponse

    override fun invoke(span: Span) {

        span.span("¥ ", PriceSymbolStyle)

        span.span(loseResponse.price ?: "", PriceValueStyle)

    }

}
