/*
 * Span callback that sets text size to 20dp, converted to pixels by DimenUtils.
 */
package com.pellalix.niplaceorder.make_sure_order

import me.gujun.android.span.Span
import app.util.colors.DimenUtils

internal object Size20Span : (Span) -> Unit {
    override fun invoke(p1: Span) {
        p1.textSize = DimenUtils.dpToPx(20)
    }
}
