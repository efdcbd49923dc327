/*
 * Draws one category tab made of a name text and an indicator. Four style methods switch its look
 * by setting the text colour, the indicator's visibility and the name's shape background, which is
 * four corner radii and a fill colour. CategoryTabView resets every tab with applyNormalStyle. It
 * then calls applySelectedStyle on the chosen tab and the neighbour methods on the tabs directly
 * above and below it.
 */
package com.pellalix.niItem.activity_detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ViewActivityDetailsCategoryTabBinding
import com.allen.library.helper.ShapeBuilder

class CategoryTabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        // Inflated into this view, so bind(this) in each method finds the children, and no binding
        // is stored.
        LayoutInflater.from(context).inflate(R.layout.view_activity_details_category_tab, this)
    }

    fun setTabName(categoryName: String) {
        val binding = ViewActivityDetailsCategoryTabBinding.bind(this)
        binding.tabName.text = categoryName
    }

    // Selected tab: highlighted text, indicator shown, white background without rounded corners
    fun applySelectedStyle() {
        val binding = ViewActivityDetailsCategoryTabBinding.bind(this)
        binding.tabName.setTextColor(ColorResources.getColor(R.color.colorFF0F27))
        binding.indicator.visibility = View.VISIBLE
        // If no ShapeBuilder is returned, the chain stops and the background keeps its old shape,
        // but the text colour and indicator are still updated.
        val shapeBuilder: ShapeBuilder? = binding.tabName.getShapeBuilder()
        // The white fill sets the selected tab apart from the colorF5F5F5 fill of unselected tabs.
        shapeBuilder
            ?.setShapeCornersBottomLeftRadius(0f)?.setShapeCornersBottomRightRadius(0f)
            ?.setShapeCornersTopLeftRadius(0f)?.setShapeCornersTopRightRadius(0f)
            ?.setShapeSolidColor(ColorResources.getColor(R.color.white))
            ?.into(binding.tabName)
    }

    // Unselected tab without rounded corners
    fun applyNormalStyle() {
        val binding = ViewActivityDetailsCategoryTabBinding.bind(this)
        binding.tabName.setTextColor(ColorResources.getColor(R.color.color333333))
        binding.indicator.visibility = View.GONE
        binding.tabName.getShapeBuilder()
            ?.setShapeCornersBottomLeftRadius(DimenUtils.dpToPx(0f))?.setShapeCornersBottomRightRadius(DimenUtils.dpToPx(0f))
            ?.setShapeCornersTopLeftRadius(DimenUtils.dpToPx(0f))?.setShapeCornersTopRightRadius(DimenUtils.dpToPx(0f))
            ?.setShapeSolidColor(ColorResources.getColor(R.color.colorF5F5F5))
            ?.into(binding.tabName)
    }

    // Unselected tab placed just before the selected one
    fun applyLeftNeighborStyle() {
        val binding = ViewActivityDetailsCategoryTabBinding.bind(this)
        binding.tabName.setTextColor(ColorResources.getColor(R.color.color333333))
        binding.indicator.visibility = View.GONE
        // Only the bottom corners get 10dp. In CategoryTabView this tab sits above the selected
        // one, so the rounding is on the edge that touches it.
        binding.tabName.getShapeBuilder()
            ?.setShapeCornersBottomLeftRadius(DimenUtils.dpToPx(10f))?.setShapeCornersBottomRightRadius(DimenUtils.dpToPx(10f))
            ?.setShapeCornersTopLeftRadius(DimenUtils.dpToPx(0f))?.setShapeCornersTopRightRadius(DimenUtils.dpToPx(0f))
            ?.setShapeSolidColor(ColorResources.getColor(R.color.colorF5F5F5))
            ?.into(binding.tabName)
    }

    // Unselected tab placed just after the selected one
    fun applyRightNeighborStyle() {
        val binding = ViewActivityDetailsCategoryTabBinding.bind(this)
        binding.tabName.setTextColor(ColorResources.getColor(R.color.color333333))
        binding.indicator.visibility = View.GONE
        // Mirrors the left neighbour: the top corners get 10dp, since this tab sits below the
        // selected one.
        binding.tabName.getShapeBuilder()
            ?.setShapeCornersBottomLeftRadius(DimenUtils.dpToPx(0f))?.setShapeCornersBottomRightRadius(DimenUtils.dpToPx(0f))
            ?.setShapeCornersTopLeftRadius(DimenUtils.dpToPx(10f))?.setShapeCornersTopRightRadius(DimenUtils.dpToPx(10f))
            ?.setShapeSolidColor(ColorResources.getColor(R.color.colorF5F5F5))
            ?.into(binding.tabName)
    }
}
