package com.pellalix.niplaceorder.make_sure_order

import com.pellalix.niplaceorder.R

/**
 * Applies colorC82519 through the fragment's context, so it must be attached when invoked.
 */
internal class UserCheckColor(val fragment: MakeSureOrderFragment): (k.b.a.a.a) -> Unit {
    override fun invoke(p1: k.b.a.a.a) {
        p1.b(fragment.requireContext().resources.getColor(R.color.colorC82519))
    }
}
