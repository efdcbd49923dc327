/*
 * Appends the fixed delete label to a span builder, styled by DeleteActionStyle.
 */
package com.pellalix.niplaceorder.shoppingcart.component

import me.gujun.android.span.Span as SpanBuilder
import me.gujun.android.span.span

object DeleteActionSpan : (SpanBuilder) -> Unit {

    override fun invoke(span: SpanBuilder) {

        span.span("删除", DeleteActionStyle)
    }

}
