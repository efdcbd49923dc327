/*
 * Span callback that colours user-name text with colorC82519; it calls requireContext, so the
 * fragment must be attached when the span is built.
 */
package com.pellalix.niplaceorder.make_sure_order

import com.pellalix.niplaceorder.R
import me.gujun.android.span.Span

internal class UserNameColor(private val fragment: MakeSureOrderFragment) : (Span) -> Unit {
    override fun invoke(p1: Span) {
        p1.textColor = fragment.requireContext().resources.getColor(R.color.colorC82519)
    }
}
