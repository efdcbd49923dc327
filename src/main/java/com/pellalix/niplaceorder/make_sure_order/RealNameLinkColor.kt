/*
 * Span callback that colours the real-name link text with colorC82519, read through the fragment;
 * the fragment must be attached because requireContext is called.
 */
package com.pellalix.niplaceorder.make_sure_order

import com.pellalix.niplaceorder.R
import me.gujun.android.span.Span

internal class RealNameLinkColor(val fragment: MakeSureOrderFragment) : (Span) -> Unit {
    override fun invoke(p1: Span) {
        p1.textColor = fragment.requireContext().resources.getColor(R.color.colorC82519)
    }
}
