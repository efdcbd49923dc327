/*
 * Shows SKU sizes as chips with at most one selected SKU, held in selectedSku and matched by
 * skuSize instead of by object identity. convert draws each chip from its selected and in-stock
 * state. A tap toggles the selection through the selectedSKu setter, which redraws the whole list,
 * and then reports the new value, possibly null, to the optional SkuSelectionListener.
 */
package com.pellalix.niItem.activity_detail.adapter

import android.view.View
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ItemActivityDetailsSkuBinding
import com.pellalix.viewmodel.business.api.product.model.SkuModel
import me.gujun.android.span.span

class ActivityDetailsSkuAdapter(val listener: SkuSelectionListener? = null
) : BaseQuickAdapter<SkuModel, BaseViewHolder>(R.layout.item_activity_details_sku) {

    // 跟踪当前选中的 SKU
    private var selectedSku: SkuModel? = null

    /**
     * Setting this from outside redraws every row, because the look of the old chip and the new
     * chip both depend on it.
     */
    var selectedSKu: SkuModel?
        get() = selectedSku
        set(value) {
            selectedSku = value
            notifyDataSetChanged() // 刷新列表
        }



    override fun convert(holder: BaseViewHolder, item: SkuModel) {
        val binding = ItemActivityDetailsSkuBinding.bind(holder.itemView)
        binding.root.let { v ->
            // 设置最小宽度
            v.setMinWidth(DimenUtils.screenWidth()/5)
            // 设置文本
            val isSelected = item.skuSize == selectedSku?.skuSize
            val spanned = span {
                // A size with no stock is struck through but stays clickable, so it can still be
                // selected.
                span(item.skuSize) {textColor = ColorResources.getColor(if (isSelected) R.color.colorFF0F27 else R.color.color333333); textDecorationLine = if(item.hasStock)"none" else "line-through" }
                span("(${item.skuCount}款)") { textColor = ColorResources.getColor(if (isSelected) R.color.colorFF0F27 else R.color.color999999) }
            }
            // spanned.build() is called before the text is assigned.
            spanned.build()
            v.text = spanned
            // 根据选中状态设置 shapeBuilder
            if (isSelected) {
                // 选中状态：红色样式
                v.shapeBuilder?.apply {
                    setShapeStrokeColor(ColorResources.getColor(R.color.colorFF0F27))
                    setShapeSolidColor(ColorResources.getColor(R.color.colorFDEBED))
                    into(v)
                }
            } else {
                // 未选中状态：按是否有库存取色
                v.shapeBuilder?.apply {
                    setShapeStrokeColor(ColorResources.getColor(android.R.color.transparent))
                    // Unselected chips get a transparent stroke, with a darker colorE3E3E3 fill
                    // when out of stock and colorF5F5F5 when in stock.
                    setShapeSolidColor(ColorResources.getColor(if(!item.hasStock) R.color.colorE3E3E3 else R.color.colorF5F5F5))
                    into(v)
                }
            }
            // 点击事件更新选中状态
            v.setOnClickListener { view -> onSkuClick(this, item, view) }
        }
    }

    private fun onSkuClick(adapter: ActivityDetailsSkuAdapter, item: SkuModel, view: View) {
        // 更新选中状态
        adapter.selectedSKu = if (adapter.selectedSKu?.skuSize == item.skuSize) null else item
        adapter.listener?.onSkuSelected(adapter.selectedSKu)
        adapter.notifyDataSetChanged()
    }

    interface  SkuSelectionListener{
        fun onSkuSelected(skuModel: SkuModel?)
    }
}
