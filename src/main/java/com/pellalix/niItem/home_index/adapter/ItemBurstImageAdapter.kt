/*
 * Shows image URLs as thumbnails, drawing a red stroke around the row at selectedPosition and a
 * transparent stroke around every other row. A tap only reports the row's layout position to
 * OnItemSelectListener. The adapter never changes selectedPosition itself, so the caller must
 * assign it for the highlight to move.
 */
package com.pellalix.niItem.home_index.adapter

import android.view.View
import android.widget.ImageView
import image.loader.DialogUtil
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import com.allen.library.shape.ShapeFrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R

class ItemBurstImageAdapter(val listener: OnItemSelectListener) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_burst_image) {
    /**
     * The setter rebinds every row, so both the old and the new row redraw their stroke. The
     * default of 0 highlights the first image.
     */
    var selectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.itemView.let {
            DialogUtil.niImage {
                into(it.findViewById<ImageView>(R.id.iv_image))
                load(item)
                cornerRadius(DimenUtils.dp(6F))
                duration(200)
            }
            // Selection is matched against layoutPosition, the same value a tap reports.
            if (selectedPosition == holder.layoutPosition) {
                it.findViewById<ShapeFrameLayout>(R.id.sf_content).shapeBuilder
                    ?.setShapeStrokeColor(ColorResources.getColor2(R.color.colorFF0F27))
                    ?.into(it.findViewById<ShapeFrameLayout>(R.id.sf_content))
            } else {
                it.findViewById<ShapeFrameLayout>(R.id.sf_content).shapeBuilder
                    ?.setShapeStrokeColor(ColorResources.getColor2(android.R.color.transparent))
                    ?.into(it.findViewById<ShapeFrameLayout>(R.id.sf_content))
            }
            it.setOnClickListener {
                onItemClick(holder, it)
            }
        }
    }

    private fun onItemClick(holder: BaseViewHolder, view: View) {
        listener.onItemSelected(holder.layoutPosition)
    }

    interface OnItemSelectListener {
        fun onItemSelected(position: Int)
    }
}
