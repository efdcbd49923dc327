/*
 * Sets the span text size to 16 dp. InvalidItemPriceSpan uses it for the price value.
 */
package com.pellalix.niplaceorder.shoppingcart.component

import app.util.colors.DimenUtils
import me.gujun.android.span.Span

object PriceValueStyle : (Span) -> Unit {

    override fun invoke(span: Span) {

        span.textSize = DimenUtils.dp(16)

    }

}
