/*
 * Shows a partial-shadow popup listing categories in a three-column grid, no taller than three
 * fifths of the screen. onCreate wires up the grid and the all-type button. Tapping a grid item
 * records its position in selectedIndex and dismisses the popup, while the all-type button only
 * dismisses it. onDismiss then reports selectedIndex through the listener only when it differs
 * from initialIndex, so closing without picking a different category fires no callback.
 */
package com.pellalix.niItem.home_index.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.colors.DimenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.impl.PartShadowPopupView
import com.pellalix.niItem.home_index.adapter.ItemHomeCategoryAdapter
import com.pellalix.niitem.R
import com.pellalix.nikit.recycleview.manager.GridSpaceItemDecoration
import com.pellalix.viewmodel.business.api.marketing.model.CategoryTabModel

class HomeCategoryDialog(
    context: Context,
    val categoryList: List<CategoryTabModel>,
    val initialIndex: Int,
    val listener: CategoryListener,
) : PartShadowPopupView(context) {

    var selectedIndex = initialIndex

    override fun getImplLayoutId(): Int = R.layout.view_home_category_dialog

    override fun getMaxHeight(): Int {
        // For example, a screen 2000 pixels tall gives a maximum popup height of 1200 pixels.
        return (DimenUtils.getScreenHeight() * 3) / 5
    }

    override fun onCreate() {
        super.onCreate()
        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        val layoutManager = GridLayoutManager(context, 3)
        val adapter = ItemHomeCategoryAdapter()
        adapter.setOnItemClickListener { baseAdapter, view, position ->
            onItemClick(baseAdapter, view, position)
        }
        findViewById<ImageView>(R.id.iv_all_type).setOnClickListener {
            onAllTypeClick(it)
        }
        rvList.adapter = null
        rvList.layoutManager = layoutManager
        // Adds the spacing decoration only when none is present, so running onCreate again on the
        // same list does not stack extra spacing.
        if (0 == rvList.getItemDecorationCount()) {
            rvList.addItemDecoration(GridSpaceItemDecoration(3, 0, DimenUtils.dp2px(10)))
        }
        rvList.adapter = adapter
        // Marks the initial category as selected before the list data is set.
        adapter.setSelectedPosition(initialIndex)
        adapter.setList(categoryList.toMutableList())
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The choice is only recorded here; the listener is called later, from onDismiss.
        selectedIndex = position
        dismiss()
    }

    private fun onAllTypeClick(view: View) {
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        if (selectedIndex != initialIndex) {
            listener.onCategorySelected(selectedIndex)
        }
    }

    fun interface CategoryListener {
        fun onCategorySelected(selectedIndex: Int)
    }
}
