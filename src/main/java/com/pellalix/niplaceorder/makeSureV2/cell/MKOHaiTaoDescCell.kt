/*
 * Shows one agreement row for cross-border orders, and only when the agent reports isHaitao.
 * onCreateView builds a checkbox icon and an agreement text with a clickable part. Tapping the
 * icon flips agent.hasAgree, swaps the icon and calls agent.updateSelectedStatus. updateView reads
 * hasAgree again, so a reused row shows the icon that matches the agent's state.
 */
package com.pellalix.niplaceorder.makeSureV2.cell

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pellalix.niplaceorder.R
import com.pellalix.niplaceorder.databinding.MkoHaitaoDescCellBinding
import com.pellalix.niplaceorder.makeSureV2.agent.MKOHaiTaoDescAgent
import app.cell.LegacyViewCell
import app.util.colors.ColorResources
import me.gujun.android.span.span

class MKOHaiTaoDescCell(context: Context, val agent: MKOHaiTaoDescAgent) :
    LegacyViewCell(context) {
    /**
     * Returns 0 sections when agent.isHaitao is false, so no row is created.
     */
    override fun getSectionCount():Int{
        return if (agent.isHaitao) 1 else 0
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val binding: MkoHaitaoDescCellBinding = MkoHaitaoDescCellBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.root.setBackgroundColor(context.resources.getColor(R.color.colorF5F5F5))

        binding.ivSelect.setOnClickListener{
            // The agent holds the agreement flag and the cell keeps no copy, so the icon is set
            // from the agent here and again in updateView.
            agent.hasAgree = !agent.hasAgree
            binding.ivSelect.setImageResource(if (agent.hasAgree) R.drawable.icon_moren else R.drawable.icon_mr)
            agent.updateSelectedStatus()
        }

        binding.tvDesc.text = "订单包含跨境商品，请确认并勾选以下内容："

        binding.tvAgreement.text = span {
            span("我已阅读并同意") {
                textColor = ColorResources.getColor(R.color.color999999)
            }
            span("《跨境商品购买须知》") {
                textColor = ColorResources.getColor(R.color.colorC82519)
                // Only this middle span handles taps, and a tap opens the agent's protocol dialog.
                onClick = {
                    agent.showProtocolDialog()
                }
            }
            span("，并已确认跨境消费剩余额度充足（每人每年上限26000人民币") {
                textColor = ColorResources.getColor(R.color.color999999)
            }
        }.build()
        // Without LinkMovementMethod, the TextView would not pass taps to the span's click
        // handler.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()

        return binding.root
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        // If view is null, the method returns early and changes nothing.
        val binding  = view?.let {
            MkoHaitaoDescCellBinding.bind(it)
        } ?: return

        binding.ivSelect.setImageResource(if (agent.hasAgree) R.drawable.icon_moren else R.drawable.icon_mr)
    }
}
