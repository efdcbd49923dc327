package com.pellalix.niplaceorder.make_sure_order

import com.pellalix.niplaceorder.R

/**
 * Colours the real-name link text with colorC82519, read from the fragment's context.
 */
internal class RealNameLinkColor(val fragment: MakeSureOrderFragment) : (k.b.a.a.a) -> Unit {
    override fun invoke(p1: k.b.a.a.a) {
        p1.b(fragment.requireContext().resources.getColor(R.color.colorC82519))
    }
}
