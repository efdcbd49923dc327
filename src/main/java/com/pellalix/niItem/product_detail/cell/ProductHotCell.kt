/*
 * Shows the agent's hot product list as a two-column grid of sections. getSectionCount turns
 * hotList into sections of two products each. updateView binds each section's pair into the two
 * item layouts of one row view, and bindItem fills in the image, title, price and click navigation
 * for one product. Only section 0 has a text header, only the last section has a NoMoreView
 * footer, and all dividers are off. Detaching a row clears the image loads on both of its item
 * images.
 */
package com.pellalix.niItem.product_detail.cell

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dianping.agentsdk.framework.DividerInterface
import com.dianping.shield.node.cellnode.ShieldDisplayNode
import com.dianping.shield.node.cellnode.ViewAttachDetachInterface
import com.pellalix.niItem.product_detail.agent.ProductHotAgent
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellProductRecommendBinding
import com.pellalix.niitem.databinding.ItemProductRecommandBinding
import com.pellalix.viewmodel.business.model.HotProductListV100Model
import com.evdalin.common.view.NoMoreView

import app.cell.LegacyViewCell
import app.effect.ImageLoader
import app.effect.setHidden
import app.navigation.navigateRoute
import app.util.colors.DimenUtils
import app.util.colors.setSpacing

import me.gujun.android.span.span

class ProductHotCell(context: Context, val agent: ProductHotAgent) : LegacyViewCell(context),
    ViewAttachDetachInterface {

    override fun getLayoutResId(): Int {
        return R.layout.cell_product_recommend
    }

    // Two products per section; an odd last product gets its own section.
    override fun getSectionCount(): Int {
        // When isHotProduct is false there are zero sections, so no rows, header or footer are
        // shown.
        if (!agent.isHotProduct) return 0
        // Example: 5 products give 5 / 2 = 2 plus 1 for the remainder, which is 3 sections.
        return (agent.hotList.size / 2 + if (agent.hotList.size % 2 != 0) 1 else 0)
    }

    override fun dividerShowType(sectionPosition: Int): DividerInterface.ShowType {
        return DividerInterface.ShowType.NONE
    }

    override fun hasBottomDividerForHeader(sectionPosition: Int): Boolean {
        return false
    }

    override fun hasTopDividerForHeader(sectionPosition: Int): Boolean {
        return false
    }

    override fun hasHeaderForSection(sectionPostion: Int): Boolean {
        return sectionPostion == 0
    }

    override fun onCreateHeaderView(parent: ViewGroup?, headerViewType: Int): View {
        return TextView(context).apply {
            text = "更多爆款"
            setSpacing()
            setTextColor(context.resources.getColor(R.color.color333333))
            gravity = Gravity.CENTER
            textSize = 15F
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimenUtils.dpSize(45)
            )
        }
    }


    override fun hasBottomDividerForFooter(sectionPosition: Int): Boolean {
        return false

    }

    override fun hasFooterForSection(sectionPostion: Int): Boolean {
        // With zero sections this compares against -1, so no section gets a footer.
        return sectionPostion == (sectionCount - 1)
    }

    override fun onCreateFooterView(parent: ViewGroup?, footerViewType: Int): View {
        return NoMoreView(context).also {
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun showDivider(sectionPosition: Int, rowPosition: Int): Boolean {
        return false
    }


    override fun onViewAttachedToWindow(
        view: View?,
        position: Int,
        displayNode: ShieldDisplayNode?
    ) {

    }

    override fun onViewDetachedFromWindow(
        view: View?,
        position: Int,
        displayNode: ShieldDisplayNode?
    ) {
        val itemView = view ?: return
        // Binds to the row view already inflated from the cell layout. Both images are cleared,
        // even when the second item is hidden.
        CellProductRecommendBinding.bind(itemView).let {
            ImageLoader.clear(it.recommendLayout.ivImg)
            ImageLoader.clear(it.recommendLayout2.ivImg)
        }
    }

    override fun updateView(
        view: View?,
        sectionPosition: Int,
        rowPosition: Int,
        parent: ViewGroup?
    ) {
        val itemView = view ?: return
        // Returning here leaves the view untouched when the list is empty.
        if (agent.hotList.isEmpty()) return
        CellProductRecommendBinding.bind(itemView).let {
            // The first product of a section is at index sectionPosition * 2, so section 1 shows
            // products 2 and 3.
            bindItem(it.recommendLayout, agent.hotList[sectionPosition * 2])
            // Example: with 5 products, section 2 reads index 4. Index 5 is not below 5, so the
            // second slot is hidden.
            if (agent.hotList.size > sectionPosition * 2 + 1) {
                it.recommendLayout2.root.setHidden(false)
                bindItem(it.recommendLayout2, agent.hotList[sectionPosition * 2 + 1])
            } else {
                // Hiding the second slot keeps a reused row view from showing a product bound
                // there earlier.
                it.recommendLayout2.root.setHidden(true)
            }

        }

    }

    fun bindItem(binding: ItemProductRecommandBinding, model: HotProductListV100Model?) {
        model ?: return
        ImageLoader.load(
            image = binding.ivImg,
            url = model.imageUrl?.firstOrNull() ?: "",
            corner = DimenUtils.dp(5), cornerDp = DimenUtils.dp(5),
            resizeWidth = 400
        )
        binding.tvTitle.text = (model.name ?: "") + "\n"
        binding.tvPriceInfo.text = span {
            span("¥") {
                textColor = context.resources.getColor(R.color.colorC82519)
                textSize = DimenUtils.sp(13)
            }
            span(model.price ?: "") {
                textColor = context.resources.getColor(R.color.colorC82519)
                textSize = DimenUtils.sp(18)
            }
            // The marked price is added only when it is non-empty, as grey struck-through text
            // after a space.
            if (!model.markedPrice.isNullOrEmpty()) {
                span(" ")
                span("¥" + (model.markedPrice ?: "")) {
                    textDecorationLine = "line-through"
                    textColor = context.resources.getColor(R.color.color999999)
                    textSize = DimenUtils.sp(10)
                }
            }

        }
        // The listener captures this model, so each rebind replaces it with the newly bound
        // product.
        binding.root.setOnClickListener {
            // Sends the model's activityId and productId under the keys "activityId" and "itemId".
            // Null values are put as they are.
            agent.navigateRoute("/item/detail", Bundle().also {
                it.putString("activityId", model.activityId)
                it.putString("itemId", model.productId)
            })
        }
    }


}
