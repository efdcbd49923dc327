/*
 * Shows one agreement row, only when the agent reports isHaitao. The row has a checkbox image that
 * toggles agent.hasAgree, and styled agreement text whose middle span opens the agent's protocol
 * dialog. The agreed state lives on the agent. The click handler in onCreateView flips it and
 * calls updateSelectedStatus, and updateView redraws the checkbox from the same flag each time the
 * row is rebound.
 */
package com.pellalix.niplaceorder.make_sure_order.cell

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cell.LegacyViewCell
import app.util.colors.ColorResources
import com.pellalix.niplaceorder.R
import com.pellalix.niplaceorder.databinding.MkoHaitaoDescCellBinding
import com.pellalix.niplaceorder.make_sure_order.agent.MKOHaiTaoDescAgent
import me.gujun.android.span.span

class MKOHaiTaoDescCell(
    context : Context,
    val agent : MKOHaiTaoDescAgent
) : LegacyViewCell(context) {
    /**
     * Returning 0 hides the whole section, so for other orders no view is inflated and none of the
     * listeners below exist.
     */
    override fun getSectionCount() = if (agent.isHaitao) 1 else 0

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        var binding = MkoHaitaoDescCellBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.root.setBackgroundColor(context.resources.getColor(com.pellalix.niplaceorder.R.color.colorF5F5F5))
        binding.ivSelect.setOnClickListener {
            // The flag is kept on the agent instead of the view, so it outlives view rebinding and
            // updateView can restore the matching image.
            agent.hasAgree = !agent.hasAgree
            binding.ivSelect.setImageResource(
                if (agent.hasAgree) R.drawable.icon_moren else R.drawable.icon_mr
            )
            agent.updateSelectedStatus()
        }

        //规则说明
        binding.tvDesc.setText("订单包含跨境商品，请确认并勾选以下内容：")

        binding.tvAgreement.text = span {
            span("我已阅读并同意"){
                textColor = ColorResources.getColor(com.pellalix.niplaceorder.R.color.color999999)
            }
            span("《跨境商品购买须知》") {
                textColor = ColorResources.getColor(com.pellalix.niplaceorder.R.color.colorC82519)
                onClick = {
                    agent.showProtocolDialog()
                }
            }
            span("，并已确认跨境消费剩余额度充足（每人每年上限26000人民币") {
                textColor = ColorResources.getColor(com.pellalix.niplaceorder.R.color.color999999)
            }
        }.build()

        // Without LinkMovementMethod the TextView would not dispatch taps to the span's onClick,
        // and the protocol dialog could not open.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()

        return binding.root
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        // With a null view there is nothing to bind or redraw.
        view ?: return
        var binding = MkoHaitaoDescCellBinding.bind(view)
        binding.ivSelect.setImageResource(
            if (agent.hasAgree) R.drawable.icon_moren else R.drawable.icon_mr
        )
    }
}
