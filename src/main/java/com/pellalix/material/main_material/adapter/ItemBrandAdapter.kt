/*
 * Shows brands as columns of one or two cells, top and bottom, where each adapter item is a list
 * of brands. The highlighted cell is a pair of row position and side (0 top, 1 bottom), starting
 * at row 0 top. A tap on a cell stores that pair, redraws every row and tells the listener which
 * side and brand were chosen. Highlighted cells get a 1dp colorC82519 stroke with matching text
 * color; all others get a transparent zero-width stroke and color333333 text.
 */
package com.pellalix.material.main_material.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.allen.library.shape.ShapeLinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.material.R
import com.pellalix.viewmodel.business.model.MainMaterialBrand
import app.effect.ImageLoader
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import material.brand.view.BrandListSection

class ItemBrandAdapter(private val listener: BrandListSection.BrandListListener) : BaseQuickAdapter<List<MainMaterialBrand>, BaseViewHolder>(R.layout.item_brand) {
    /**
     * Together with selectedSide, the defaults highlight row 0's top cell before any tap.
     */
    private var selectedPosition = 0
    private var selectedSide = 0

    /**
     * notifyDataSetChanged rebinds every row, so the old highlight is cleared as well as the new
     * one drawn. For example, setSelection(3, 1) marks row 3's bottom cell and leaves every other
     * cell plain.
     */
    fun setSelection(position: Int, side: Int) {
        selectedPosition = position
        selectedSide = side
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: List<MainMaterialBrand>) {
        // position is read at bind time and captured by the click lambdas below, so a tap reports
        // the row as it was when last bound.
        val position = holder.layoutPosition
        val itemView = holder.itemView

        // Both cells have their visibility set in each branch, because recycled views keep
        // whatever the previous row left.
        if (item.isNotEmpty()) {
            item[0].let {
                itemView.findViewById<AppCompatImageView>(R.id.iv_brand_logo_top).let { view ->
                    ImageLoader.load(view, it.logoUrl ?: "", size = 200)
                }

                itemView.findViewById<AppCompatTextView>(R.id.tv_brand_name_top).let { view ->
                    view.text = it.brandName ?: ""
                }

                itemView.findViewById<ShapeLinearLayout>(R.id.ll_top).let { view ->
                    view.setOnClickListener { _ ->
                        setSelection(position, 0)

                        // Side 0 is passed for the top cell, matching the side stored by
                        // setSelection.
                        listener.onBrandClick(0, it)
                    }
                }

                itemView.findViewById<ShapeLinearLayout>(R.id.ll_top).visibility = View.VISIBLE
            }
        } else {
            itemView.findViewById<ShapeLinearLayout>(R.id.ll_top).visibility = View.GONE
        }

        // The bottom cell appears only when the list has exactly two brands; with one, or more
        // than two, it is hidden.
        if (item.size == 2) {
            item[1].let {
                itemView.findViewById<AppCompatImageView>(R.id.iv_brand_logo_bottom).let { view ->
                    ImageLoader.load(view, it.logoUrl ?: "", size = 200)
                }

                itemView.findViewById<AppCompatTextView>(R.id.tv_brand_name_bottom).let { view ->
                    view.text = it.brandName ?: ""
                }

                itemView.findViewById<ShapeLinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
                itemView.findViewById<ShapeLinearLayout>(R.id.ll_bottom).let { view ->
                    view.setOnClickListener { _ ->
                        setSelection(position, 1)

                        listener.onBrandClick(1, it)
                    }
                }

                itemView.findViewById<ShapeLinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
            }
        } else {
            itemView.findViewById<ShapeLinearLayout>(R.id.ll_bottom).visibility = View.GONE
        }

        // Both cells are restyled on every bind, again because recycled rows carry over the last
        // stroke and text color.
        if (position == selectedPosition) {
            if (selectedSide == 0) {
                applySelectedStyle(itemView.findViewById(R.id.ll_top))
                applyUnselectedStyle(itemView.findViewById(R.id.ll_bottom))

                itemView.findViewById<AppCompatTextView>(R.id.tv_brand_name_top).setTextColor(ColorResources.getColor2(R.color.colorC82519))
                itemView.findViewById<AppCompatTextView>(R.id.tv_brand_name_bottom).setTextColor(ColorResources.getColor2(R.color.color333333))
            } else {
                applyUnselectedStyle(itemView.findViewById(R.id.ll_top))
                applySelectedStyle(itemView.findViewById(R.id.ll_bottom))

                itemView.findViewById<AppCompatTextView>(R.id.tv_brand_name_top).setTextColor(ColorResources.getColor2(R.color.color333333))
                itemView.findViewById<AppCompatTextView>(R.id.tv_brand_name_bottom).setTextColor(ColorResources.getColor2(R.color.colorC82519))
            }
        } else {
            applyUnselectedStyle(itemView.findViewById(R.id.ll_top))
            itemView.findViewById<AppCompatTextView>(R.id.tv_brand_name_top).setTextColor(ColorResources.getColor2(R.color.color333333))

            applyUnselectedStyle(itemView.findViewById(R.id.ll_bottom))
            itemView.findViewById<AppCompatTextView>(R.id.tv_brand_name_bottom).setTextColor(ColorResources.getColor2(R.color.color333333))
        }
    }

    private fun applySelectedStyle(layout: ShapeLinearLayout) {
        // With no shapeBuilder the layout keeps its current look. Fill and pressed colors match
        // the unselected style, so only the stroke marks the selection.
        layout.shapeBuilder?.also { shapeBuilder ->
            shapeBuilder.setShapeSelectorNormalColor(ColorResources.getColor2(R.color.colorF6F6F6))
            shapeBuilder.setShapeSelectorPressedColor(ColorResources.getColor2(R.color.colorEAEAEA))
            shapeBuilder.setShapeStrokeColor(ColorResources.getColor2(R.color.colorC82519))
            shapeBuilder.setShapeStrokeWidth(DimenUtils.dp2px(1))
            shapeBuilder.into(layout)
        }
    }

    private fun applyUnselectedStyle(layout: ShapeLinearLayout) {
        // A zero width plus a transparent stroke removes the outline that the selected style
        // draws.
        layout.shapeBuilder?.also { shapeBuilder ->
            shapeBuilder.setShapeSelectorNormalColor(ColorResources.getColor2(R.color.colorF6F6F6))
            shapeBuilder.setShapeSelectorPressedColor(ColorResources.getColor2(R.color.colorEAEAEA))
            shapeBuilder.setShapeStrokeColor(ColorResources.getColor2(android.R.color.transparent))
            shapeBuilder.setShapeStrokeWidth(DimenUtils.dp2px(0))
            shapeBuilder.into(layout)
        }
    }

    companion object
}
