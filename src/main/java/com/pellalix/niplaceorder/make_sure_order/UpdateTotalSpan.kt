package com.pellalix.niplaceorder.make_sure_order

import java.math.BigDecimal
import k.b.a.a.a
import kotlin.jvm.internal.Ref
import me.gujun.android.span.span

/**
 * Holds the Ref rather than a value, so each invocation reads whatever price the ref holds at that
 * moment.
 */
internal class UpdateTotalSpan(
    private val showPrice: Ref.ObjectRef<BigDecimal>,
) : (a) -> Unit {
    override fun invoke(span: a) {
        span.span("合计：", UpdateTotalLabelStyle)
        span.span("¥ ${showPrice.element}", UpdateTotalValueStyle)
    }
}
