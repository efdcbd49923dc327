/*
 * Builds the real-name line as two child spans: a plain label followed by the link text styled by
 * RealNameLinkColor.
 */
package com.pellalix.niplaceorder.make_sure_order

import me.gujun.android.span.Span
import me.gujun.android.span.span

internal class RealNameSpanBuilder(private val fragment: MakeSureOrderFragment) : (Span) -> Unit {
    override fun invoke(p1: Span) {
        p1.span("海淘实名认证：")
        p1.span("去实名", RealNameLinkColor(fragment))
    }
}
