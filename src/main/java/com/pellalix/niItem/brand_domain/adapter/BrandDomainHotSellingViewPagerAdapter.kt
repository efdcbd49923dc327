/*
 * Pages hot-selling goods six at a time: each page item is a list of BrandVenueHotGood, and
 * entries 0 to 5 fill six fixed child views. bindChild shows a good's image and prices. Commission
 * views appear only when the host's isRoleNameB returns true. Missing entries leave their slot
 * INVISIBLE, so the page keeps its layout. Taps on a child or its button go straight to the host's
 * onItemClick or onItemShare.
 */
package com.pellalix.niItem.brand_domain.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niItem.brand_domain.cell.BrandDomainHotSellingCell
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ItemBrandDomainHotSellingBinding
import com.pellalix.niitem.databinding.ItemBrandDomainHotSellingChildBinding
import com.pellalix.viewmodel.business.model.BrandVenueHotGood
import app.effect.load
import app.util.colors.DimenUtils
import app.cart.api.isInRangeOneToFour
import app.cart.api.isOneOrTwo

class BrandDomainHotSellingViewPagerAdapter(private val listener: BrandDomainHotSellingCell.HotSellingHost) :
    BaseQuickAdapter<List<BrandVenueHotGood>, BaseViewHolder>(R.layout.item_brand_domain_hot_selling) {
    /**
     * getOrNull returns null past the end of the list, so a 4-item page fills child1 to child4 and
     * hides child5 and child6; entries after index 5 are never shown.
     */
    override fun convert(holder: BaseViewHolder, item: List<BrandVenueHotGood>) {
        ItemBrandDomainHotSellingBinding.bind(holder.itemView).apply {
            bindChild(child1, item.getOrNull(0))
            bindChild(child2, item.getOrNull(1))
            bindChild(child3, item.getOrNull(2))
            bindChild(child4, item.getOrNull(3))
            bindChild(child5, item.getOrNull(4))
            bindChild(child6, item.getOrNull(5))
        }
    }

    private fun bindChild(itemView: ItemBrandDomainHotSellingChildBinding, good: BrandVenueHotGood?) {
        itemView.apply {
            good?.let {
                // The image URL falls back to an empty string when goodsimg is null.
                ivItemImg.load(it.goodsimg ?: "", widthDp = DimenUtils.dpFloat(4f), heightDp = DimenUtils.dpFloat(4f))
                // 帐户为 B 端才显示
                if (listener.isRoleNameB()) {
                    // Double commission is shown only if commissionType passes isInRangeOneToFour
                    // and doubleCommissionAmount parses to a number above zero; for example "0",
                    // "abc" or null all give false.
                    val showDoubleCommission =
                        it.commissionType.isInRangeOneToFour() && (it.doubleCommissionAmount?.toDoubleOrNull()
                            ?: 0.0) > 0
                    // Both texts are built on every bind, and a null commission or
                    // double-commission amount contributes empty text.
                    commissionView.showCommission(
                        showDoubleCommission,
                        "\u4f63\u91d1 \u00a5 " + (it.commissionAmount ?: ""),
                        "\u4f63 \u00a5 " + (it.commissionAmount ?: "") + "+" + (it.doubleCommissionAmount ?: "")
                    )
                    // 双倍佣金
                    if (it.commissionType.isOneOrTwo()) ivDoubleCommission.visibility = View.VISIBLE else ivDoubleCommission.visibility = View.GONE
                    // 佣金
                    commissionView.visibility = View.VISIBLE
                } else {
                    // For other roles both commission views are hidden explicitly, because a
                    // recycled child may have shown them for a previous good.
                    ivDoubleCommission.visibility = View.GONE
                    commissionView.visibility = View.GONE
                }
                // 降价
                tvSavePrice.text = "\u76f4\u964d\n${it.savePrice}"
                // 价格
                tvPrice.text = "\u00a5${it.price}"
                // 原价
                tvMarketPrice.text = "\u539f\u4ef7${it.markedPrice}"
                // The button label follows the same role check as the commission section.
                btShare.setText(if (listener.isRoleNameB()) "\u7acb\u5373\u8f6c\u53d1" else "\u7acb\u5373\u8d2d\u4e70")
                // The listeners capture this good, so every rebind replaces them with the current
                // item.
                root.setOnClickListener { view -> onGoodClick(it, view) }
                btShare.setOnClickListener { view -> onShareClick(it, view) }
                // VISIBLE is restored here because a slot made INVISIBLE for a shorter page may be
                // reused for a full one.
                root.visibility = View.VISIBLE
            } ?: root.setVisibility(View.INVISIBLE)
        }
    }

    private fun onGoodClick(good: BrandVenueHotGood, view: View) {
        listener.onItemClick(good)
    }

    private fun onShareClick(good: BrandVenueHotGood, view: View) {
        listener.onItemShare(good)
    }
}
