/*
 * Renders a sectioned list block with category tabs, rows of spec buttons for the current tab, and
 * a footer with fold and show-more toggles. The cell keeps no state of its own: tab index, fold
 * flag, chosen name, the category list and the show-more flag are read from SkuListener on every
 * count and bind call. Each click is sent back to that listener. Folded, the block has a head and
 * a footer; unfolded, the spec rows sit between them. Views are inflated once per view type and
 * restyled in updateView, so listener changes show only when the cell is bound again.
 */
package com.pellalix.niItem.brand_detail.cell

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.allen.library.shape.ShapeButton
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellActivityDetailsSkuBinding
import com.pellalix.niitem.databinding.CellActivityDetailsSkuFootBinding
import com.pellalix.niitem.databinding.CellActivityDetailsSkuHeadBinding
import com.pellalix.niitem.databinding.CellActivityDetailsSkuTabBinding
import com.pellalix.viewmodel.business.bean.SummariesCategoryCellModel
import com.pellalix.viewmodel.business.bean.SummariesSpecModel

import app.cell.LegacyViewCell
import app.util.colors.DimenUtils.dp as dpToPixels
import app.util.colors.dpToPx
import app.util.colors.DimenUtils.dpToPxFloat as dpToPxF
import app.util.colors.getColor2
import app.util.colors.setDrawableRight as icon

import me.gujun.android.span.span

/**
 * The listener is both the data source and the click sink, so every layout decision below depends
 * on its current values.
 */
class ActivityDetailsSkuCell(context: Context, val listener: SkuListener) :
    LegacyViewCell(context) {

    /**
     * The clicked view is not used; only the tab position is forwarded, and the listener decides
     * how tabIndex changes.
     */
    private fun handleHeadTabClick(view: View, selectIndex: Int) {
        listener.onHeadTabOnClick(selectIndex)
    }

    /**
     * rowIndex and skuIndex come from the bind that set the click handler, so they refer to the
     * data present at that bind.
     */
    private fun handleSkuButtonClick(
        view: View,
        rowIndex: Int,
        skuIndex: Int,
        spec: SummariesSpecModel
    ) {
        listener.onSkuButtonOnClick(rowIndex, skuIndex, spec)
    }

    private fun handleFootUnfoldClick(view: View) {
        listener.onFootUnfoldOnClick()
    }

    private fun handleFootShowMoreClick(view: View) {
        listener.onFootShowMoreOnClick()
    }

    /**
     * An empty category list gives zero sections, so nothing renders at all. Otherwise the count
     * is 3 when unfolded (head, spec rows, footer) and 2 when folded (head, footer).
     */
    override fun getSectionCount(): Int {
        if (listener.categoryList.isEmpty()) {
            return 0
        }
        return if (listener.isUnfold) {
            3
        } else {
            2
        }
    }

    /**
     * Only section 1 while unfolded has more than one row: one row per item of the selected tab.
     * Example: 5 items with showMore() false gives 3 rows, and with showMore() true gives 5. A
     * tabIndex outside the list gives an empty list and 0 rows.
     */
    override fun getRowCount(section: Int): Int {
        if (listener.isUnfold) {
            if (1 == section) {
                val itemCellList = listener.categoryList.getOrNull(listener.tabIndex)?.itemCellList ?: emptyList()
                return if (itemCellList.size <= 3) {
                    itemCellList.size
                } else if (listener.showMore()) {
                    itemCellList.size
                } else {
                    3
                }
            } else {
                return 1
            }
        }
        return 1
    }

    /**
     * View types are 0 for the head, 1 for a spec row and 2 for the footer. When folded, section 1
     * maps to type 2, so the footer uses the same layout in both modes.
     */
    override fun getViewType(section: Int, row: Int): Int {
        if (listener.isUnfold) {
            return if (section == 0) {
                0
            } else if (1 == section) {
                1
            } else {
                2
            }
        } else {
            return if (section == 0) 0 else 2
        }
    }

    override fun getSectionHeaderHeight(section: Int): Float {
        return 0f
    }

    /**
     * Only the last section, which is the footer (index 2 unfolded, 1 folded), takes the base
     * class footer height. The other sections return 0, so no gap appears between the head and the
     * rows.
     */
    override fun getSectionFooterHeight(section: Int): Float {
        if (listener.categoryList.isEmpty()) {
            return 0f
        }
        if (listener.isUnfold) {
            return if (2 == section) {
                super.getSectionFooterHeight(section)
            } else {
                0f
            }
        } else {
            return if (1 == section) {
                super.getSectionFooterHeight(section)
            } else {
                0f
            }
        }
    }

    override fun onCreateView(
        parent: ViewGroup?,
        viewType: Int
    ): View {
        if (viewType == 0) {
            //头布局
            val binding = CellActivityDetailsSkuHeadBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
            // Tabs are added only at inflation, from the categoryList of that moment. Later binds
            // only restyle the existing tab children.
            bindHeadTabs(binding)
            return binding.root
        } else if (1 == viewType) {
            val binding = CellActivityDetailsSkuBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
            return binding.root
        } else {
            val binding = CellActivityDetailsSkuFootBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
            return binding.root
        }
    }

    /**
     * Adds one tab view per category in list order. Each tab after the first gets a 13dp start
     * margin, so child index i matches category index i.
     */
    private fun bindHeadTabs(binding: CellActivityDetailsSkuHeadBinding) {
        listener.categoryList.forEachIndexed { index, item ->
            val params =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (index != 0) {
                params.marginStart = dpToPx(13)
            }
            val cell = CellActivityDetailsSkuTabBinding.inflate(LayoutInflater.from(context))
            cell.skuTabText.text = item.category.frontCategoryName ?: ""
            binding.llTabLayout.addView(cell.root, params)
        }
    }

    /**
     * Dispatches on the same section layout as getViewType. A null convertView is skipped, so
     * nothing is bound for it.
     */
    override fun updateView(
        convertView: View?,
        section: Int,
        row: Int,
        parent: ViewGroup?
    ) {
        if (listener.isUnfold) {
            if (section == 0) {
                convertView?.let { bindHeadSelection(CellActivityDetailsSkuHeadBinding.bind(convertView)) }
            } else if (1 == section) {
                convertView?.let { bindSkuButtons(it, row) }
            } else {
                convertView?.let { bindFootTab(CellActivityDetailsSkuFootBinding.bind(convertView)) }
            }
        } else {
            if (section == 0) {
                convertView?.let { bindHeadSelection(CellActivityDetailsSkuHeadBinding.bind(convertView)) }
            } else {
                convertView?.let { bindFootTab(CellActivityDetailsSkuFootBinding.bind(convertView)) }
            }
        }
    }

    /**
     * Keeps a reusable pool of buttons per row view. All children are hidden first, the pool grows
     * to specs.size, then only the first specs.size are restyled and shown. Example: with 2
     * children and 4 specs, 2 hidden buttons are added. With 1 spec, only child 0 becomes visible
     * and the rest stay GONE.
     */
    private fun bindSkuButtons(convertView: View, rowIndex: Int) {
        val binding = CellActivityDetailsSkuBinding.bind(convertView)
        if (binding.llSkuRoot.childCount > 0) {
            for (i in 0 until binding.llSkuRoot.childCount) {
                binding.llSkuRoot.getChildAt(i).visibility = View.GONE
            }
        }
        val itemCellList = listener.categoryList.getOrNull(listener.tabIndex)?.itemCellList?: emptyList()
        val specs = itemCellList.getOrNull(rowIndex)?.specs?: emptyList()
        if (specs.size > binding.llSkuRoot.childCount) {
            for (i in 0 until (specs.size - binding.llSkuRoot.childCount)) {
                val button = createSkuButton()
                button.visibility = View.GONE

                val pp = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                pp.marginStart = dpToPx(5)
                pp.marginEnd = dpToPx(5)
                binding.llSkuRoot.addView(button, pp)
            }
        }
        // Each child at these indexes is cast to ShapeButton. Styling is reapplied on every bind,
        // since a reused button may carry the look of another row.
        specs.forEachIndexed { index, item ->
            val button = binding.llSkuRoot.getChildAt(index) as ShapeButton
            // A selected spec shows "name(count款)" in one red color, with a light red fill and a
            // red 1dp stroke. An unselected spec uses a two-color span, with a grey fill and a
            // stroke in the same grey.
            if (item.select) {
                button.text = "${item.spec.specName ?: ""}(${item.spec.spuCount ?: ""}款)"
                button.setTextColor(getColor2(R.color.colorC82519))
                val shapeBuilder = button.shapeBuilder
                shapeBuilder?.setShapeSolidColor(getColor2(R.color.colorFFEDEC))
                shapeBuilder?.setShapeStrokeColor(getColor2(R.color.colorC82519))
                shapeBuilder?.setShapeStrokeWidth(dpToPixels(1))
                shapeBuilder?.into(button)
            } else {
                val skuSpan = span {
                    span(item.spec.specName ?: "") {
                        textColor = getColor2(R.color.color333333)
                    }

                    span("(${item.spec.spuCount ?: ""}款)") {
                        textColor = getColor2(R.color.color999999)
                    }
                }
                skuSpan.build()
                button.text = skuSpan
                val shapeBuilder = button.shapeBuilder
                shapeBuilder?.setShapeSolidColor(getColor2(R.color.colorF7F7F7))
                shapeBuilder?.setShapeStrokeColor(getColor2(R.color.colorF7F7F7))
                shapeBuilder?.setShapeStrokeWidth(dpToPixels(1))
                shapeBuilder?.into(button)
            }
            // The listener is reset on every bind so the captured row, index and spec match what
            // this button now shows.
            button.setOnClickListener { handleSkuButtonClick(it, rowIndex, index, item) }
            button.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the base look for new pool buttons: 26dp tall, 16dp corner radius, shape type 0 and
     * single-line text ellipsized at the end. Colors and text are set later in bindSkuButtons.
     */
    private fun createSkuButton(): ShapeButton {
        val button = ShapeButton(context)
        button.setTextColor(getColor2(R.color.color333333))
        button.setPadding(dpToPx(10), 0, dpToPx(10), 0)
        button.gravity = Gravity.CENTER
        button.maxLines = 1
        button.ellipsize = TextUtils.TruncateAt.END
        val shapeBuilder = button.shapeBuilder
        shapeBuilder?.setShapeSolidColor(getColor2(R.color.colorF7F7F7))
        shapeBuilder?.setShapeSizeHeight(dpToPx(26))
        shapeBuilder?.setShapeCornersRadius(dpToPxF(16f))
        shapeBuilder?.setShapeType(0)
        shapeBuilder?.into(button)
        return button
    }

    /**
     * The show-more link appears only when the current tab has more than 3 items, matching the row
     * cap in getRowCount. Its text toggles with showMore().
     */
    private fun bindFootTab(binding: CellActivityDetailsSkuFootBinding) {
        val itemCellList = listener.categoryList.getOrNull(listener.tabIndex)?.itemCellList?: emptyList()
        if (itemCellList.size > 3) {
            if (listener.showMore()) {
                binding.tvMore.text = "收起"
                binding.tvMore.icon(R.drawable.icon_ppzy_yc)
            } else {
                binding.tvMore.text = "查看更多尺码"
                binding.tvMore.icon(R.drawable.icon_ppzy_wzk)
            }
            binding.tvMore.setOnClickListener { handleFootShowMoreClick(it) }
            binding.tvMore.visibility = View.VISIBLE
        } else {
            binding.tvMore.visibility = View.GONE
        }
        // When folded, tvMore is forced to GONE after the check above, so show-more is offered
        // only while unfolded. The summary line then shows either a prompt or the chosen skuName.
        if (listener.isUnfold) {
            binding.tvHide.text = "隐藏"
            binding.tvHide.icon(R.drawable.icon_ppzy_yc)
            binding.tvSku.visibility = View.GONE
        } else {
            binding.tvHide.text = "展开"
            binding.tvHide.icon(R.drawable.icon_ppzy_wzk)
            val skuName = listener.skuName
            if (skuName.isEmpty()) {
                binding.tvSku.text = "尚未选择尺码，点击展开后选择"
            } else {
                val skuSpan = span {
                    span("已选择尺码：") {
                        textColor = getColor2(R.color.color666666)
                    }
                    span(skuName) {
                        textColor = getColor2(R.color.color333333)
                    }
                }
                skuSpan.build()
                binding.tvSku.text = skuSpan
            }
            binding.tvMore.visibility = View.GONE
            binding.tvSku.visibility = View.VISIBLE
        }
        // The fold toggle is wired in both modes; the listener flips isUnfold, and the section
        // count changes on the next refresh.
        binding.tvHide.setOnClickListener { handleFootUnfoldClick(it) }
    }

    /**
     * Highlights the tab whose child index equals tabIndex with red text and the selected
     * background; all other tabs get the default style. If tabIndex is outside the tab count, no
     * tab is highlighted. Click listeners are set here with the loop index.
     */
    private fun bindHeadSelection(binding: CellActivityDetailsSkuHeadBinding) {
        if (binding.llTabLayout.childCount > 0) {
            for (i in 0 until binding.llTabLayout.childCount) {
                val cell = CellActivityDetailsSkuTabBinding.bind(binding.llTabLayout.getChildAt(i))
                if (listener.tabIndex == i) {
                    cell.skuTabText.setTextColor(getColor2(R.color.colorC82519))
                    cell.skuTabText.setBackgroundResource(R.drawable.activity_details_sku_tab_select_bg)
                } else {
                    cell.skuTabText.setTextColor(getColor2(R.color.color333333))
                    cell.skuTabText.setBackgroundResource(R.drawable.activity_details_sku_tab_default_bg)
                }
                cell.skuTabText.setOnClickListener { handleHeadTabClick(it, i) }
            }
        }
    }

    companion object

    /**
     * Supplies all state the cell reads. showMore() is a function rather than a property, but it
     * is read the same way in getRowCount and bindFootTab.
     */
    interface SkuListener {

        val tabIndex: Int

        val isUnfold: Boolean

        val skuName: String

        val categoryList: List<SummariesCategoryCellModel>

        fun onHeadTabOnClick(selectIndex: Int)

        fun onSkuButtonOnClick(rowIndex: Int, skuIndex: Int, spec: SummariesSpecModel)

        fun onFootUnfoldOnClick()

        fun onFootShowMoreOnClick()

        fun showMore(): Boolean
    }
}
