/*
 * Shows a vertical, scrolling column of CategoryTabItemView tabs, one per CategoryModel, each
 * tagged with its model. A tap or setSelectPosition goes through updateTabStyles, which resets
 * every tab and finds the chosen tab's index. It then goes through selectTab, which reports the
 * tagged category to the listener before styling the chosen tab and its neighbours. The listener
 * therefore fires for selection made in code as well as for taps.
 */
package com.pellalix.niItem.activity_detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import app.util.colors.DimenUtils
import com.pellalix.viewmodel.business.api.product.model.CategoryModel

/**
 * 分类 Tab 列表，使用 ScrollView 包裹 LinearLayout 实现。
 */
class CategoryTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    interface OnItemClickListener {
        fun onCategorySelected(category: CategoryModel)
    }

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * The ScrollView's only child, which holds all tabs.
     */
    private var tabContainer: LinearLayout? = null

    init {
        tabContainer = LinearLayout(getContext())
        tabContainer?.orientation = LinearLayout.VERTICAL
        removeAllViews()
        addView(tabContainer)
    }

    /**
     * 传入分类列表，为每个分类添加一个 Tab item；列表为空时清空所有 Tab。
     */
    fun setMenu(categories: List<CategoryModel>?) {
        // Only null or empty input clears the tabs. A non-empty list is appended after any tabs
        // already present.
        if (categories.isNullOrEmpty()) {
            tabContainer?.removeAllViews()
            return
        }
        for (i in categories.indices) {
            val category = categories[i]
            val tabView = CategoryTabItemView(getContext())
            tabView.setTabName(category.categoryName)
            // selectTab reads this tag back and casts it to CategoryModel.
            tabView.setTag(category)

            // Each tab is a fixed 60dp tall and full width.
            val tabHeightPx = DimenUtils.dpToPxInt(60)
            val itemParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                tabHeightPx
            )
            tabContainer?.addView(tabView, itemParams)

            tabView.setOnClickListener { v ->
                updateTabStyles(v)
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    /**
     * 设置选中位置，刷新各 tab 样式。
     */
    fun setSelectPosition(position: Int) {
        // getChildAt returns null for an index out of range, and updateTabStyles then falls back
        // to position 0. For example, setSelectPosition(5) with 3 tabs selects the first tab.
        updateTabStyles(tabContainer?.getChildAt(position))
    }

    private fun updateTabStyles(selectedView: View?) {
        val count = tabContainer?.childCount ?: 0
        if (count == 0) return
        var selectedPosition = 0
        for (i in 0 until count) {
            (tabContainer?.getChildAt(i) as CategoryTabItemView).applyNormalStyle()
            if (selectedView === tabContainer?.getChildAt(i)) {
                selectedPosition = i
            }
        }
        selectTab(selectedPosition, count)
    }

    /**
     * selectedPosition must be in 0 until count, because a missing child makes the cast throw.
     * With 4 tabs and position 2, tab 1 gets the left-neighbour style and tab 3 the right. With a
     * single tab, no branch styles a neighbour.
     */
    fun selectTab(selectedPosition: Int, count: Int) {
        val selectedTabView = tabContainer?.getChildAt(selectedPosition) as CategoryTabItemView
        if (onItemClickListener != null) {
            val category = selectedTabView.getTag() as CategoryModel
            onItemClickListener!!.onCategorySelected(category)
        }

        selectedTabView.applySelectedStyle()
        if (selectedPosition == 0 && count > 1) {
            val neighbor = tabContainer?.getChildAt(selectedPosition + 1) as CategoryTabItemView
            neighbor.applyRightNeighborStyle()
        } else if (selectedPosition == count - 1 && count > 1) {
            val neighbor = tabContainer?.getChildAt(selectedPosition - 1) as CategoryTabItemView
            neighbor.applyLeftNeighborStyle()
        } else {
            if (selectedPosition >= 1) {
                val neighbor = tabContainer?.getChildAt(selectedPosition - 1) as CategoryTabItemView
                neighbor.applyLeftNeighborStyle()
            }
            if (count > selectedPosition + 1) {
                val neighbor = tabContainer?.getChildAt(selectedPosition + 1) as CategoryTabItemView
                neighbor.applyRightNeighborStyle()
            }
        }
    }
}
