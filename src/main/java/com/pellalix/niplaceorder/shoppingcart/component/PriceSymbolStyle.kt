/*
 * Sets the span text size to 12 dp. InvalidItemPriceSpan uses it for the currency symbol.
 */
package com.pellalix.niplaceorder.shoppingcart.component

import app.util.colors.DimenUtils
import me.gujun.android.span.Span

object PriceSymbolStyle : (Span) -> (Unit) {

    override fun invoke(span: Span) {


        span.textSize = DimenUtils.dp(12)

    }
}
