/*
 * Builds the single title section of a product detail list: the product name with an optional
 * leading icon and a tappable copy icon, a tag row with a material description, a marking banner,
 * welfare text and a seckill strip. The cell keeps no product state of its own and asks the
 * listener for the bean on every call. onCreateView sets up the click handler, tag spacing and tag
 * adapter once per view, updateView rebinds all content, and the clicks are passed on to the
 * listener.
 */
package com.pellalix.niItem.product_detail.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cell.LegacyViewCell
import app.effect.appendDrawable
import app.effect.visible
import app.clipboard.ClipboardUtils
import app.cart.api.StatusChecks
import app.session.store.SessionStore
import app.util.colors.DimenUtils
import app.util.colors.getDrawable
import app.util.colors.parseColorOrDefault
import com.pellalix.niItem.product_detail.adapter.ProductDetailTagAdapter
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellProductDetailTitleBinding
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.bean.ProductTitleBean
import com.evdalin.common.extension.ClickableMovementMethod
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import me.gujun.android.span.image
import me.gujun.android.span.span

class ProductDetailTitleCell(context: Context, private val listener: Listener) : LegacyViewCell(context) {

    interface Listener{
        fun getProductTitleBean(): ProductTitleBean?
        fun jumpShareProduct()
        fun jumpAfterSaleTip()
        fun isSecKill(): Boolean
    }

    /**
     * With no bean the section count is zero, so the cell takes no space. Because the bean is read
     * fresh on each call, new listener data only appears after the list refreshes.
     */
    override fun getSectionCount(): Int = if (listener.getProductTitleBean() == null) 0 else 1

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View = CellProductDetailTitleBinding.inflate(
        LayoutInflater.from(context),
        parent,
        false
    ).run {
        tvAfterSaleTip.setOnClickListener {
            onAfterSaleTipClick()
        }
        // The transparent 8dp divider only adds horizontal space between the tag items.
        recyList.addItemDecoration(
            VerticalDividerItemDecoration.Builder(recyList.context)
                .size(DimenUtils.dp(8))
                .colorResId(android.R.color.transparent)
                .build()
        )
        // updateView casts this adapter to ProductDetailTagAdapter, so putting a different adapter
        // type here would throw a ClassCastException there.
        recyList.adapter = ProductDetailTagAdapter()
        root
    }

    override fun updateView(view: View?, section: Int, item: Int, parent: ViewGroup?) {
        // Both the bean and the view are required. An early return leaves a recycled view showing
        // whatever it was last bound with.
        val productTitleBean = listener.getProductTitleBean() ?: return
        if (view == null)return
        CellProductDetailTitleBinding.bind(view).run {
            // This lets the TextView react to taps on spans, which the appended copy icon needs.
            tvProductTitle.movementMethod = ClickableMovementMethod.instance
            tvProductTitle.text = span {
                span {
                    // Comparing to true also treats a null isHaiTao as false.
                    if (productTitleBean.isHaiTao == true) {
                        image(getDrawable(R.drawable.icon_activity_gj))
                        span(" ")
                    }
                    span(productTitleBean.name)
                    span(" ")
                    // tapping the icon copies the product name
                    appendDrawable(getDrawable(R.drawable.icon_xq_fz), DimenUtils.dp(20), DimenUtils.dp(20)) {
                        with(productTitleBean.name){
                            // The toast appears only when the copy reports success. A failed copy
                            // gives no feedback.
                            if(ClipboardUtils.copyToClipboard(this, context)){
                                ToastUtil.showMessage("复制成功")
                            }
                        }
                    }
                }
            }
            // The share button ends up hidden in both branches. The click listener is attached
            // only when the session is not logged in.
            if (SessionStore.isLoggedIn()) {
                btnShare.visible = false
            } else {
                btnShare.setOnClickListener {
                    onShareClick()
                }
                btnShare.visible = false
            }
            // tvDesc is written only when there are tags. With empty tags it keeps its old text,
            // but its container is hidden.
            containerTags.visible = productTitleBean.tags.isNotEmpty()
            if (productTitleBean.tags.isNotEmpty()) {
                containerTags.visible = true
                tvDesc.text = productTitleBean.materialQuality
            } else {
                containerTags.visible = false
            }
            // Missing marking fields fall back to empty strings for text and to
            // parseColorOrDefault's default for colours.
            if (StatusChecks.isKindOne(productTitleBean.showMarking)) {
                warningView.setSubtitle(productTitleBean.marking?.iconText ?: "")
                warningView.setSubtitleColor(productTitleBean.marking?.iconTextColor.parseColorOrDefault())
                warningView.setSubtitleShape(productTitleBean.marking?.iconBgColor.parseColorOrDefault())
                warningView.setTitle(productTitleBean.marking?.content ?: "")
                warningView.setTitleColor(productTitleBean.marking?.contentColor.parseColorOrDefault())
                warningView.setContainerColor(productTitleBean.marking?.bgColor.parseColorOrDefault())
                warningView.visibility = View.VISIBLE
            } else {
                warningView.visibility = View.GONE
            }

            // With empty tags the adapter keeps its previous list, which is hidden along with
            // containerTags.
            if (productTitleBean.tags.isNotEmpty() && recyList.adapter != null) {
                (recyList.adapter as ProductDetailTagAdapter).setList(productTitleBean.tags)
            }
            if (productTitleBean.welfare.isNotEmpty()) {
                layoutWelfare.visible = true
                tvWelfare.text = productTitleBean.welfare
            } else {
                layoutWelfare.visible = false
            }
            // Seckill state comes from the listener, not from the bean.
            if(listener.isSecKill()){
                llSecKill.visibility = View.VISIBLE
            }else{
                llSecKill.visibility = View.GONE
            }
        }
    }

    private fun onShareClick() {
        listener.jumpShareProduct()
    }

    private fun onAfterSaleTipClick() {
        listener.jumpAfterSaleTip()
    }
}
