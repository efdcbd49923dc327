package com.pellalix.niplaceorder.make_sure_order

import app.util.colors.DimenUtils

/**
 * Applies a 20 dp size converted to pixels.
 */
internal object Size20Span : (k.b.a.a.a) -> Unit {
    override fun invoke(p1: k.b.a.a.a) {
        p1.c(DimenUtils.dpToPx(20))
    }
}
