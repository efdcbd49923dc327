/*
 * Shows goods as a two-column grid inside a single section, where each entry of the listener's
 * itemList is one row holding up to two models. updateView binds the left and right slots through
 * bindItem, which fills in the image, name, flash-sale tag, styled price, sold-out overlay, share
 * button and commission labels. Clicks on a card or its share icon go back through shareClicked
 * and itemClicked to the Listener, which also supplies the data and the role flag read on every
 * bind.
 */
package com.pellalix.niItem.common.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.cart.api.StatusChecks
import app.cell.LegacyViewCell
import app.effect.load
import app.session.store.SessionStore
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import app.util.colors.TextViewUtils
import com.pellalix.niItem.common.widget.setItemNameStyle
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellItemListBinding
import com.pellalix.niitem.databinding.ItemItemDescBinding
import com.pellalix.viewmodel.business.model.CommonGoodsModel
import me.gujun.android.span.span

open class ItemCell(
    context: Context, private val listener: Listener
) : LegacyViewCell(context) {
    /**
     * Callbacks plus the data source; the cell keeps no list of its own and reads itemList from
     * here on every count and bind.
     */
    interface Listener {
        fun onItemClick(model: CommonGoodsModel)

        fun onItemShareClick(row: Int, section: Int, model: CommonGoodsModel)

        val isRoleNameB: Boolean
        /**
         * Each inner list is one grid row: index 0 fills the left slot and index 1 the right; any
         * further models are not shown.
         */
        val itemList: MutableList<List<CommonGoodsModel>>

    }

    override fun getSectionCount(): Int {
        // An empty list yields no section at all, so no rows are requested.
        return if (listener.itemList.isEmpty()) 0 else 1
    }

    override fun getRowCount(sectionPosition: Int): Int {
        // One row per inner list, whatever sectionPosition is; with one section this counts the
        // grid rows.
        return listener.itemList.count()
    }

    override fun getViewType(sectionPosition: Int, rowPosition: Int): Int {
        return 0
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun onCreateView(
        parent: ViewGroup?, viewType: Int
    ): View {
        val itemBinding = CellItemListBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return itemBinding.root
    }

    override fun updateView(
        view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?
    ) {
        view ?: return
        val binding = CellItemListBinding.bind(view)
        // Guards the lookup by rowPosition below when the list has been emptied.
        if (listener.itemList.isEmpty()) {
            return
        }
        // A missing model makes the slot invisible rather than gone, so it keeps its layout space;
        // e.g. a row holding one model shows it on the left with an empty right half.
        listener.itemList[rowPosition].getOrNull(0)?.let { model ->
            bindItem(binding.layoutLeft, model, 0, rowPosition)
            binding.layoutLeft.root.isVisible = true
        } ?: kotlin.run {
            binding.layoutLeft.root.isInvisible = true
        }
        listener.itemList[rowPosition].getOrNull(1)?.let { model ->
            bindItem(binding.layoutRight, model, 1, rowPosition)
            binding.layoutRight.root.isVisible = true
        } ?: kotlin.run {
            binding.layoutRight.root.isInvisible = true
        }
    }

    /**
     * Every branch sets visibility both ways, so a reused view does not keep a previous item's
     * state.
     */
    private fun bindItem(
        binding: ItemItemDescBinding, item: CommonGoodsModel, col: Int, row: Int
    ) {
        // image
        binding.ivItem.load(
            item.goodsImg,
            topLeftRadius = DimenUtils.dpToPxFloat(5.0f),
            topRightRadius = DimenUtils.dpToPxFloat(5.0f),
            size = 400
        )

        if (item.material.isEmpty()) {
            binding.tvMaterial.isGone = true
        } else {
            binding.tvMaterial.text = item.material
            binding.tvMaterial.isVisible = true
        }
        //海淘商品
        val isHaitao = item.isHaitao
        // Discount text is passed only when the discount model is active; otherwise it is an empty
        // string.
        val discount =
            item.itemModel.itemDiscountModel.takeIf { it.isItemDiscount }?.discount ?: ""
        setItemNameStyle(
            context,
            binding.tvItemName,
            isHaitao,
            discount,
            item.goodsName
        )

        val selkillModel = item.itemModel.selKillModel
        // 秒杀
        if (selkillModel.isSelKill) {
            if (selkillModel.hasStock) {
                binding.tvSelKill.text = selkillModel.topLeftText
                binding.tvSelKill.setBackgroundResource(R.drawable.icon_tag_kq)
            } else {
                binding.tvSelKill.text = ""
                binding.tvSelKill.setBackgroundResource(R.drawable.icon_tag_kqysq)
            }
            binding.tvSelKill.isVisible = true
            binding.tvBottom.text = selkillModel.bottomText
        } else {
            binding.tvSelKill.isInvisible = true
            binding.tvBottom.text = ""
        }

        // Builds a styled price. For a flash sale it is a red "¥" plus the seckillInfo price, or
        // an empty string when that info is null. Otherwise it is a dark "¥" and goodsPrice, then
        // the struck-through original price and the discount in small grey text; e.g. prices 59
        // and 99 read "¥59 ¥99 <discount>".
        val spanned = span {
            span("¥") {
                textSize = DimenUtils.dpToPx(13)
                textColor = if (selkillModel.isSelKill) ColorResources.getColor2(R.color.colorFF0069) else ColorResources.getColor2(
                    R.color.color333333
                )
            }
            val priceStr = if (selkillModel.isSelKill) {
                item.itemModel.seckillInfo?.price ?: ""
            } else {
                item.goodsPrice
            }
            span(priceStr) {
                textSize = DimenUtils.dpToPx(18)
                textColor = if (selkillModel.isSelKill) ColorResources.getColor2(R.color.colorFF0069) else ColorResources.getColor2(
                    R.color.color333333
                )
            }
            if (!selkillModel.isSelKill) {
                span(" ")
                span("¥${item.goodsOriginPrice}") {
                    textSize = DimenUtils.dpToPx(10)
                    textColor = ColorResources.getColor2(R.color.color999999)
                    textDecorationLine = "line-through"
                }
                span(" ")
                span(item.discount) {
                    textSize = DimenUtils.dpToPx(10)
                    textColor = ColorResources.getColor2(R.color.color999999)
                }

            }
        }.apply {
            // build() runs before the span is assigned to the text view.
            build()
            binding.tvPrice.text = this
            if (selkillModel.isSelKill) {
                TextViewUtils.setDrawableLeft(binding.tvPrice, R.drawable.icon_tag_kqj)
            } else {
                TextViewUtils.clearDrawables(binding.tvPrice)
            }
        }

        // shown when the goods are out of stock
        if (item.itemModel.selKillModel.isSelKill) {
            if (item.itemModel.selKillModel.hasStock) {
                binding.flSellOut.visibility = View.GONE
            } else {
                binding.flSellOut.visibility = View.VISIBLE
            }
        } else {
            if (item.hasStock) {
                binding.flSellOut.visibility = View.GONE
            } else {
                binding.flSellOut.visibility = View.VISIBLE
            }
        }
        // The share icon is wired up and shown only for the manager role; other roles see it
        // hidden but still taking space.
        if (SessionStore.hasManagerRole()) {
            binding.ivForward.setOnClickListener {
                shareClicked(
                    item,
                    this,
                    col,
                    row,
                    it
                )
            }
            binding.ivForward.isVisible = true
        } else {
            binding.ivForward.isInvisible = true
        }
        // Commission labels appear only when the listener's role flag is set.
        if (listener.isRoleNameB) {
            if (StatusChecks.isOneOrTwo(item.itemModel.commissionType)) {
                binding.ivDoubleCommissionTag.isVisible = true
            } else {
                binding.ivDoubleCommissionTag.isGone = true
            }
            // An amount that is null or does not parse counts as 0.0, which falls through to the
            // single-commission label.
            val fissionCommission = item.itemModel.doubleCommissionAmount?.toDoubleOrNull() ?: 0.0
            // Two commissions show only when the type passes the one-to-four check and the parsed
            // amount is positive; e.g. "1.5" gives "佣金 ¥ a+b" from commission and
            // doubleCommission.
            if (StatusChecks.isInRangeOneToFour(item.itemModel.commissionType) && fissionCommission > 0) {
                binding.tvCommission.isGone = true
                binding.tvDoubleCommission.text = "佣金 ¥ ${item.commission}+${item.doubleCommission}"
                binding.groupDoubleCommission.isVisible = true
            } else {
                //只有一个分佣
                binding.tvCommission.text = "佣 ¥ ${item.commission}"
                binding.tvCommission.isVisible = true
                binding.groupDoubleCommission.isGone = true
            }
        } else {
            binding.tvCommission.isGone = true
            binding.ivDoubleCommissionTag.isGone = true
            binding.groupDoubleCommission.isGone = true
        }

        binding.root.setOnClickListener { itemClicked(it, item, this) }
    }

    /**
     * A flash-sale item is always forwarded, passing col and row as the first two arguments. Any
     * other item is forwarded only if it is in stock or isCanPlus is set; otherwise the tap does
     * nothing.
     */
    private fun shareClicked(
        item: CommonGoodsModel, cell: ItemCell, col: Int, row: Int, v: View
    ) {
        if (item.itemModel.selKillModel.isSelKill) {
            cell.listener.onItemShareClick(col, row, item)
        } else {
            if (item.hasStock
                || item.isCanPlus
            ) {
                cell.listener.onItemShareClick(col, row, item)
            }
        }
    }

    /**
     * Passes the tapped model to the listener's onItemClick.
     */
    private fun itemClicked(v: View, item: CommonGoodsModel, it: ItemCell) {
        listener.onItemClick(item)
    }
}
