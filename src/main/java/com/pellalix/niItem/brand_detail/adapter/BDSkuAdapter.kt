/*
 * Shows each Spec as a ShapeButton chip. The row at selectedPosition gets red text on a pale red
 * fill with a red 1dp border. Every other row gets a grey fill, with its name and its count
 * coloured separately through spans. The adapter only reads selectedPosition inside convert, so
 * changing it has no visible effect until the affected rows are rebound.
 */
package com.pellalix.niItem.brand_detail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R
import com.pellalix.viewmodel.business.model.Spec
import app.util.colors.getColor
import app.util.colors.dp2px
import com.allen.library.shape.ShapeButton
import me.gujun.android.span.span

class BDSkuAdapter : BaseQuickAdapter<Spec, BaseViewHolder>(R.layout.bd_sku_item_cell)
{
	
	/**
	 * At -1 no layout position matches, so every row draws unselected until a caller sets a real
	 * position.
	 */
	var selectedPosition = -1
	
	override fun convert(holder: BaseViewHolder, item: Spec)
	{
		holder.itemView.apply {
			val bt_sku = holder.getView<ShapeButton>(R.id.bt_sku)
			if (selectedPosition == holder.layoutPosition)
			{
				// A null name or count prints as empty text, so name "M" with count 3 shows
				// "M(3款)" and a null count shows "M(款)".
				bt_sku.text = "${item.specName ?: ""}(${item.spuCount ?: ""}款)"
				bt_sku.setTextColor(R.color.colorC82519.getColor())
				bt_sku.shapeBuilder
					?.setShapeSolidColor(R.color.colorFFEDEC.getColor())
					?.setShapeStrokeColor(R.color.colorC82519.getColor())
					?.setShapeStrokeWidth(1.dp2px())
					?.into(bt_sku)
			}
			else
			{
				val span = span { 
					span(item.specName ?: ""){
						textColor = R.color.color333333.getColor()
					}
					span("(${item.spuCount ?: ""}款)"){
						textColor = R.color.color999999.getColor()
					}
				}
				bt_sku.text = span.apply { build() }
				bt_sku.shapeBuilder
					?.setShapeSolidColor(R.color.colorF7F7F7.getColor())
					?.setShapeStrokeColor(R.color.colorF7F7F7.getColor())
					?.setShapeStrokeWidth(1.dp2px())
					?.into(bt_sku)
			}
			
		}

	}

}
