/*
 * Span style setting the total label size to 14 dp, converted to pixels.
 */
package com.pellalix.niplaceorder.makeSureV2

import app.util.colors.DimenUtils
import me.gujun.android.span.Span

object TotalLabelSpanStyle : (Span) -> Unit {
    override fun invoke(span: Span) {
        span.textSize = DimenUtils.dpToPx(14)
    }

}
