/*
 * Binds each CommonGoodsModel to a grid cell that shows its image, current and original price,
 * commission and a selection icon. The CommonGoodsFilter passed in decides which items show as
 * selected or excluded. Tapping a cell passes the item and the cell's adapter position to the
 * filter's matchesAt, and the icon is redrawn only when that call returns true.
 */
package com.pellalix.niShare.fragment.adapter

import android.widget.ImageView
import android.widget.TextView

import app.cart.api.isInRangeOneToFour
import app.effect.load
import app.effect.setVisibleIf
import app.share.filter.CommonGoodsFilter
import app.util.colors.addDeleteLines
import app.util.colors.dp

import com.allen.library.shape.ShapeButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.nishare.R
import com.pellalix.viewmodel.business.model.CommonGoodsModel

class SelectedSharedGridAdapter(private val callBack: CommonGoodsFilter) : BaseQuickAdapter<CommonGoodsModel, BaseViewHolder>(R.layout.item_selected_shared_grid) {

    override fun convert(holder: BaseViewHolder, item: CommonGoodsModel) {
        val convert = holder.itemView
        // The icon is set on every bind because RecyclerView reuses item views, so a recycled cell
        // would otherwise keep the previous item's selection state.
        convert.findViewById<ImageView>(R.id.iv_select).setImageResource(if (callBack.matches(item)) R.drawable.select_sel else R.drawable.select_nor)
        convert.findViewById<ImageView>(R.id.iv_logo).load(item.goodsImg, dimen = dp(8))
        convert.findViewById<ShapeButton>(R.id.iv_status).setVisibleIf(callBack.isExcluded(item))
        convert.findViewById<TextView>(R.id.tv_price).text = "\u00a5" + item.goodsPrice
        convert.findViewById<TextView>(R.id.tv_market).text = ("\u00a5" + item.goodsOriginPrice)
        convert.findViewById<TextView>(R.id.tv_market).addDeleteLines()
        // A blank or non-numeric doubleCommission parses to null and falls back to 0.0. For
        // example, "abc" gives 0.0 and the single-commission text below, while "1.5" passes the
        // check and both amounts are shown joined by a plus.
        val double = item.doubleCommission.toDoubleOrNull() ?: 0.0
        if (item.itemModel.commissionType.isInRangeOneToFour() && double > 0.0) {
            convert.findViewById<TextView>(R.id.tv_commission).text = ("\u4f63 \u00a5 "+item.commission+"+"+item.doubleCommission)
        } else {
            convert.findViewById<TextView>(R.id.tv_commission).text = ("\u4f63\u91d1 \u00a5 "+item.commission)
        }

        // The listener is replaced on each bind so that it captures the current item.
        // holder.adapterPosition is read at click time, not bind time, so it reflects any moves
        // made since binding.
        convert.setOnClickListener {
            if (callBack.matchesAt(item, holder.adapterPosition)) { //更新选中状态
                convert.findViewById<ImageView>(R.id.iv_select).setImageResource(if (callBack.matches(item)) R.drawable.select_sel else R.drawable.select_nor)
            }
        }
    }
}
