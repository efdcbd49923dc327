/*
 * Span style that sets text color colorC82519; it needs an attached fragment, since requireContext
 * throws otherwise.
 */
package com.pellalix.niplaceorder.makeSureV2

import com.pellalix.niplaceorder.R
import me.gujun.android.span.Span as SpanBuilder

class UserNameInconsistentSpanStyle(val fragment: MakeSureOrderFragment) :
    (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.textColor = fragment.requireContext().resources.getColor(R.color.colorC82519)
    }
}
