/*
 * Appends a total label and the price from a shared Ref holder to the given span builder each time
 * it is invoked.
 */
package com.pellalix.niplaceorder.make_sure_order

import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import me.gujun.android.span.Span
import me.gujun.android.span.span

internal class UpdateTotalSpan(
    private val showPrice: Ref.ObjectRef<BigDecimal>,
) : (Span) -> Unit {
    override fun invoke(span: Span) {
        span.span("合计：", Size14Span)
        // The holder's element is read at call time, so a changed total shows when the span is
        // rebuilt.
        span.span("¥ ${showPrice.element}", Size20Span)
    }
}
