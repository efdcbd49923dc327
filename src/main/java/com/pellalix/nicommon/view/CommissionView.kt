/*
 * Displays a commission amount in one of two modes inside a FrameLayout: a plain commission text
 * or a double-commission block. The layout is inflated once in init. Every method then calls
 * CommonCommissionViewBinding.bind(this) to reach the child views instead of keeping a binding
 * field. setDoubleCommission and applyRoundCorners return this, so they can be chained.
 */
package com.pellalix.nicommon.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.pellalix.nicommon.R
import com.pellalix.nicommon.databinding.CommonCommissionViewBinding
import app.util.colors.DimenUtils

class CommissionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {
    init {
        // attachToRoot is true, so the layout's views become children of this view, and each later
        // bind(this) looks them up there.
        LayoutInflater.from(context).inflate(R.layout.common_commission_view, this, true)
    }

    fun showCommission(isDouble: Boolean, commission: String, doubleCommission: String) {
        val viewBinding = CommonCommissionViewBinding.bind(this)
        // Exactly one of tvCommission and flDoubleCommission is left visible, and the text for the
        // hidden mode is not updated.
        if (isDouble) {
            viewBinding.tvDoubleCommission.text = doubleCommission
            viewBinding.tvCommission.visibility = View.GONE
            viewBinding.flDoubleCommission.visibility = View.VISIBLE
        } else {
            viewBinding.tvCommission.text = commission
            viewBinding.tvCommission.visibility = View.VISIBLE
            viewBinding.flDoubleCommission.visibility = View.GONE
        }
    }

    fun setDoubleCommission(doubleCommission: SpannableStringBuilder): CommissionView {
        val viewBinding = CommonCommissionViewBinding.bind(this)
        viewBinding.tvDoubleCommission.text = doubleCommission
        viewBinding.tvCommission.visibility = View.GONE
        viewBinding.flDoubleCommission.visibility = View.VISIBLE
        return this
    }

    /**
     * Does nothing when tvDoubleCommission has no shapeBuilder; the 50dp radius is converted to
     * pixels for the current density.
     */
    fun applyRoundCorners(): CommissionView {
        CommonCommissionViewBinding.bind(this).apply {
            tvDoubleCommission.shapeBuilder?.setShapeCornersRadius(DimenUtils.dpToPx(50f))?.into(tvDoubleCommission)
        }
        return this
    }
}
