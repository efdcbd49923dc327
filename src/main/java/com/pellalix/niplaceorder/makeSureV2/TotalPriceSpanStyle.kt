/*
 * Span style setting the total price size to 20 dp, converted to pixels.
 */
package com.pellalix.niplaceorder.makeSureV2

import app.util.colors.DimenUtils
import me.gujun.android.span.Span

object TotalPriceSpanStyle : (Span) -> Unit {
    override fun invoke(span: Span) {
        span.textSize = DimenUtils.dpToPx(20)
    }

}
