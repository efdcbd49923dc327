package com.pellalix.niplaceorder.make_sure_order

import app.util.colors.DimenUtils

/**
 * Applies a 14 dp size converted to pixels.
 */
internal object Size14Span : (k.b.a.a.a) -> Unit {
    override fun invoke(p1: k.b.a.a.a) {
        p1.c(DimenUtils.dpToPx(14))
    }
}
