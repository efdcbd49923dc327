package com.pellalix.niplaceorder.make_sure_order

import me.gujun.android.span.a

/**
 * Builds the real-name prompt: a label followed by the link text styled by RealNameLinkColor.
 */
internal class RealNameSpanBuilder(private val fragment: MakeSureOrderFragment) : (k.b.a.a.a) -> Unit {
    override fun invoke(p1: k.b.a.a.a) {
        p1.a("海淘实名认证：")
        p1.a("去实名", RealNameLinkColor(fragment))
    }
}
