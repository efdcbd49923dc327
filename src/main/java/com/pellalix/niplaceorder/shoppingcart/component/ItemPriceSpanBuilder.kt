package com.pellalix.niplaceorder.shoppingcart.component

import com.pellalix.viewmodel.business.model.SkuResponse
import me.gujun.android.span.a
import me.gujun.android.span.Span as SpanBuilder

class ItemPriceSpanBuilder(private val skuResponse: SkuResponse) : (SpanBuilder) -> Unit {

    override fun invoke(span: SpanBuilder) {
        // Symbol and amount are passed separately so each gets its own text size.
        span.a("¥ ", ItemPriceSymbolSpan)
        // A null price leaves only the symbol showing.
        span.a(skuResponse.price ?: "", ItemPriceSpan)
    }
}
