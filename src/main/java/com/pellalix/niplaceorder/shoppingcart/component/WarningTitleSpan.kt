/*
 * Appends the fixed warning title text to a span builder, styled by WarningTitleStyle.
 */
package com.pellalix.niplaceorder.shoppingcart.component

import me.gujun.android.span.Span
import me.gujun.android.span.span

object WarningTitleSpan : (Span) -> (Unit) {

    override fun invoke(span: Span) {

        span.span("温馨提示", WarningTitleStyle)
    }

}
