/*
 * Shows a commission line with an optional extra amount in a RelativeLayout. The layout is
 * inflated in init, and showCommission rebinds to it on each call to set text and visibility.
 */
package com.pellalix.nicommon.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.pellalix.nicommon.R
import com.pellalix.nicommon.databinding.HomeCommissionViewBinding

class HomeCommissionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    RelativeLayout(context, attrs, defStyle) {
    init {
        LayoutInflater.from(context).inflate(R.layout.home_commission_view, this, true)
    }

    fun showCommission(isDouble: Boolean, commission: String, doubleCommission: String) {
        val viewBinding = HomeCommissionViewBinding.bind(this)
        // In both branches tvCommission shows the commission behind the fixed prefix. isDouble
        // only decides whether tvDoubleCommission appears; for example, doubleCommission "1.20" is
        // shown as "+1.20".
        if (isDouble) {
            viewBinding.apply {
                tvCommission.visibility = View.VISIBLE
                tvCommission.text = "佣 ¥$commission"
                tvDoubleCommission.text = "+$doubleCommission"
                tvDoubleCommission.visibility = View.VISIBLE
            }
        } else {
            viewBinding.apply {
                tvCommission.text = "佣 ¥$commission"
                tvCommission.visibility = View.VISIBLE
                tvDoubleCommission.visibility = View.GONE
            }
        }
    }
}
