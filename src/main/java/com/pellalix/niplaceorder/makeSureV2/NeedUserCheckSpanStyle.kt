/*
 * Span style that colors text colorC82519; requireContext throws if the fragment is detached when
 * it runs.
 */
package com.pellalix.niplaceorder.makeSureV2

import com.pellalix.niplaceorder.R
import me.gujun.android.span.Span as SpanBuilder

class NeedUserCheckSpanStyle(val fragment: MakeSureOrderFragment) :
    (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.textColor = fragment.requireContext().resources.getColor(R.color.colorC82519)
    }

}
