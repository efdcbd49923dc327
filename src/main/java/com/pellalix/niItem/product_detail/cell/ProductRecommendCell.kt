/*
 * Shows a product detail page's recommendations as a two-column grid, reading the list, the
 * hot-product flag and the paging flag from the agent. The section count groups items in pairs.
 * Section 0 gets a bold header, and the last section gets a no-more footer once the agent reports
 * no further data. updateView binds each pair and hides the right slot when the count is odd,
 * while detaching clears both images. Tapping an item routes through the agent with its activity
 * and product ids.
 */
package com.pellalix.niItem.product_detail.cell

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.effect.clearImage
import app.effect.loadImage
import app.effect.setGone
import app.navigation.navigateRoute
import app.cell.LegacyViewCell
import app.util.colors.DimenUtils
import app.util.colors.setBoldText
import com.dianping.shield.node.cellnode.ShieldDisplayNode
import com.dianping.shield.node.cellnode.ViewAttachDetachInterface
import com.pellalix.niItem.product_detail.agent.ProductRecommendAgent
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellProductRecommendBinding
import com.pellalix.niitem.databinding.ItemProductRecommandBinding
import com.pellalix.viewmodel.business.model.RecommendModel
import com.evdalin.common.view.NoMoreView
import me.gujun.android.span.span

class ProductRecommendCell(context: Context, val agent: ProductRecommendAgent) :
    LegacyViewCell(context), ViewAttachDetachInterface {
    override fun getLayoutResId(): Int {
        return R.layout.cell_product_recommend
    }

    override fun getSectionCount(): Int {
        // A hot product hides the whole list: zero sections also means no header and no footer.
        if (agent.isHotProduct) return 0
        // This is the list size divided by two, rounded up. For example, 5 items give 2 + 1 = 3
        // sections, so the last section holds a single item.
        return agent.recommendList.size / 2 + (if (agent.recommendList.size % 2 != 0) 1 else 0)
    }

    override fun hasTopDividerForHeader(sectionPosition: Int): Boolean {
        return false
    }

    override fun hasHeaderForSection(sectionPostion: Int): Boolean {
        return sectionPostion == 0
    }

    override fun hasBottomDividerForHeader(sectionPosition: Int): Boolean {
        return false
    }

    override fun hasFooterForSection(sectionPostion: Int): Boolean {
        // The footer appears only on the final section, and only when the agent has no more pages.
        // With zero sections no position matches, so there is no footer.
        return sectionPostion == getSectionCount() - 1 && !agent.hasMoreData
    }

    override fun onCreateFooterView(parent: ViewGroup?, footerViewType: Int): View {
        val view = NoMoreView(context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    override fun hasBottomDividerForFooter(sectionPosition: Int): Boolean {
        return false
    }

    /**
     * The header is built in code rather than inflated, spans the full width and has a fixed 45dp
     * height.
     */
    override fun onCreateHeaderView(parent: ViewGroup?, headerViewType: Int): View {
        val textView = TextView(context)
        textView.text = "更多推荐"
        textView.setBoldText()
        textView.setTextColor(textView.context.resources.getColor(R.color.color333333))
        textView.gravity = Gravity.CENTER
        textView.setTextSize(15f)
        textView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DimenUtils.dpToPx(45)
        )
        return textView
    }

    override fun showDivider(sectionPosition: Int, rowPosition: Int): Boolean {
        return false
    }

    override fun onViewDetachedFromWindow(view: View?, position: Int, displayNode: ShieldDisplayNode?) {
        if (view == null) return
        // The cell layout is bound again to reach both image slots. Both are cleared even when the
        // second slot is hidden.
        val binding = CellProductRecommendBinding.bind(view)
        binding.recommendLayout.ivImg.clearImage()
        binding.recommendLayout2.ivImg.clearImage()
    }

    override fun onViewAttachedToWindow(view: View?, position: Int, displayNode: ShieldDisplayNode?) {
    }

    override fun updateView(view: View?, position: Int, rowPosition: Int, parent: ViewGroup?) {
        if (view == null) return
        // This guard is needed because indexing position * 2 would throw on an empty list.
        if (agent.recommendList.isEmpty()) {
            return
        }
        val binding = CellProductRecommendBinding.bind(view)
        // Each section row shows two products side by side
        bindData(
            binding.recommendLayout, agent.recommendList[position * 2]
        )
        // With 5 items and position 2, index 4 fills the left slot. Index 5 is not below 5, so the
        // right slot is hidden.
        if (agent.recommendList.size > (position * 2 + 1)) {
            // Visibility is restored explicitly because a view hidden for an odd tail can be
            // reused for a full pair.
            binding.recommendLayout2.root.setGone(false)
            bindData(
                binding.recommendLayout2, agent.recommendList[position * 2 + 1]
            )
        } else {
            binding.recommendLayout2.root.setGone(true)
        }
    }


    fun bindData(binding: ItemProductRecommandBinding, model: RecommendModel?) {
        // A null model returns early and leaves the slot showing whatever it was last bound to.
        model ?: return
        // imageUrl holds comma-separated URLs, and only the first one is loaded.
        val images = model.imageUrl?.split(",")
        if (!images.isNullOrEmpty()) {
            binding.ivImg.loadImage(
                images[0],
                topLeftRadius = DimenUtils.dpToPxFloat(5),
                topRightRadius = DimenUtils.dpToPxFloat(5),
                resizeWidth = 400
            )
        }
        binding.tvTitle.text = model.goodsName ?: ""
        binding.tvPriceInfo.text = span {
            span("¥") {
                textColor = context.resources.getColor(R.color.colorC82519)
                textSize = DimenUtils.spToPx(13)
            }
            val price = model.price
            span(price ?: "") {
                textColor = context.resources.getColor(R.color.colorC82519)
                textSize = DimenUtils.spToPx(18)
            }
            val markedPrice = model.markedPrice
            // The struck-through marked price is added, after a space, only when it is non-empty.
            if (!markedPrice.isNullOrEmpty()) {
                span(" ")
                val mark = "¥${model.markedPrice ?: ""}"
                span(mark) {
                    textDecorationLine = "line-through"
                    textColor = context.resources.getColor(R.color.color999999)
                    textSize = DimenUtils.spToPx(10)
                }
            }
        }
        // The listener is set again on every bind so that it captures the model currently shown in
        // this slot.
        binding.root.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("activityId", model.activityId)
            bundle.putString("itemId", model.productId)
            agent.navigateRoute("/item/detail", bundle)
        }
    }
}
