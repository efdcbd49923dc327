/*
 * Appends a label in the CouponPriceSymbolSpan style, then the SKU's singleCouponPrice in the
 * larger CouponPriceSpan style; a null price appends an empty string, so only the label shows.
 */
package com.pellalix.niplaceorder.shoppingcart.component

import com.pellalix.viewmodel.business.model.SkuResponse
import me.gujun.android.span.span
import me.gujun.android.span.Span

class CouponPriceSpanBuilder(private val skuResponse: SkuResponse) : (Span) -> Unit {

    override fun invoke(span: Span) {
        span.span("券后价¥ ", CouponPriceSymbolSpan)
        span.span(skuResponse.singleCouponPrice ?: "", CouponPriceSpan)
    }
}
