package com.pellalix.niplaceorder.shoppingcart.component

import com.pellalix.viewmodel.business.model.SkuResponse
import me.gujun.android.span.a
import me.gujun.android.span.Span as SpanBuilder

class ItemRealPriceSpanBuilder(private val skuResponse: SkuResponse) : (SpanBuilder) -> Unit {

    override fun invoke(span: SpanBuilder) {
        // The label and the symbol share one piece, so both take the 12 dp size.
        span.a("预估到手价¥ ", ItemRealPriceSymbolSpan)
        // A null realPrice leaves the label and symbol with no amount after them.
        span.a(skuResponse.realPrice ?: "", ItemRealPriceSpan)
    }
}
