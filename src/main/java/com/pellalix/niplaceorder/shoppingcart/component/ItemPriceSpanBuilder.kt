/*
 * Appends "¥ " at the smaller ItemPriceSymbolSpan size, then the SKU's price at the ItemPriceSpan
 * size; a null price leaves only the symbol.
 */
package com.pellalix.niplaceorder.shoppingcart.component

import com.pellalix.viewmodel.business.model.SkuResponse
import me.gujun.android.span.span
import me.gujun.android.span.Span

class ItemPriceSpanBuilder(private val skuResponse: SkuResponse) : (Span) -> Unit {

    override fun invoke(span: Span) {
        span.span("¥ ", ItemPriceSymbolSpan)
        span.span(skuResponse.price ?: "", ItemPriceSpan)
    }
}
