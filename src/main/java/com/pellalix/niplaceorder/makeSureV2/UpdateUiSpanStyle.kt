/*
 * Span style coloring text colorC82519 via the fragment's resources, which requires the fragment
 * to be attached.
 */
package com.pellalix.niplaceorder.makeSureV2

import com.pellalix.niplaceorder.R
import me.gujun.android.span.Span as SpanBuilder

class UpdateUiSpanStyle(val fragment: MakeSureOrderFragment) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.textColor = fragment.requireContext().resources.getColor(R.color.colorC82519)
    }

}
