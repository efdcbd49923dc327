/*
 * Builds one screen-high row holding a narrow category list and a product list, and draws
 * everything from the IAgentInterface passed in. The agent owns the data, the selected category
 * index, the theme and paging. The cell only copies lists into its adapters on updateView. It
 * forwards tab taps, and reaching the end of the list, back to the agent.
 */
package com.pellalix.niItem.brand_domain.cell

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cell.LegacyViewCell
import app.theme.coupon.CouponStyle
import app.util.colors.DimenUtils
import com.pellalix.niItem.brand_domain.adapter.BrandCategoryTabAdapter
import com.pellalix.niItem.brand_domain.adapter.FloatItemAdapter
import com.pellalix.niitem.R
import com.pellalix.viewmodel.business.model.BrandVenueFrontCategory
import com.pellalix.viewmodel.business.bean.DelegateBrandMultiFloatModel

/**
 * 会场商品楼层：左侧类目 tab，右侧两列商品（含尺码筛选、下一类目、没有更多）；列表滑到底且还有下一页时加载更多。
 * 两个列表都交给 agent 注册到 NestedScrollLayout2，与外层列表联动滚动。
 */
class BrandFloatItemCell(context: Context, private val listener: IAgentInterface) : LegacyViewCell(context),
    BrandCategoryTabAdapter.CategoryTabListener {

    /**
     * Implemented by the owning agent. Its getters are read on every update, and the register
     * calls hand it the views built in onCreateView.
     */
    interface IAgentInterface {
        fun isForRefresh(): Boolean
        fun hasMoreItems(): Boolean
        fun hasLoadFront(): Boolean
        fun getItemAdapterListener(): FloatItemAdapter.OnItemActionListener
        fun getCategoryTabs(): List<BrandVenueFrontCategory>
        fun getTheme(): CouponStyle
        fun getSelectedFrontCategoryIndex(): Int
        fun getSortAttr(): Array<Int>
        fun setSelectedFrontCategoryIndex(selectedFrontCategoryIndex: Int)
        fun refreshProductItem(needClearAttr: Boolean)
        fun loadMore()
        fun registerContent(root: View)
        fun registerCategoryView(root: RecyclerView)
        fun registerMainChild(root: RecyclerView)
        fun getData(): ArrayList<DelegateBrandMultiFloatModel>
    }

    private var tabAdapter: BrandCategoryTabAdapter? = null
    private var itemAdapter: FloatItemAdapter? = null

    /**
     * There is no section until front categories have loaded, so onCreateView and updateView run
     * only after that.
     */
    override fun getSectionCount(): Int = if (listener.hasLoadFront()) 1 else 0

    override fun getRowCount(sectionPosition: Int): Int = 1

    override fun getViewTypeCount(): Int = 1

    override fun getViewType(sectionPosition: Int, rowPosition: Int): Int = 0

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            // One screen high, so the two inner lists scroll inside the outer one.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.screenHeight())
        }
        val tabs = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // The category column is a fixed 80 dp; the product list's weight gives it the
            // remaining width.
            layoutParams = LinearLayout.LayoutParams(DimenUtils.dp(80), ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val items = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
        }
        tabAdapter = BrandCategoryTabAdapter(this).also { tabs.adapter = it }
        itemAdapter = FloatItemAdapter(listener.getItemAdapterListener()).also { items.adapter = it }
        items.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Loads more only while scrolling down, once the list cannot scroll further and
                // the agent reports more items.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && listener.hasMoreItems()) {
                    listener.loadMore()
                }
            }
        })
        root.addView(tabs)
        root.addView(items)
        listener.registerContent(root)
        listener.registerCategoryView(tabs)
        listener.registerMainChild(items)
        return root
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        // Child 0 is the category list, added first in onCreateView; it is hidden when there are
        // no tabs.
        val tabs = listener.getCategoryTabs()
        ((view as? ViewGroup)?.getChildAt(0))?.visibility = if (tabs.isEmpty()) View.GONE else View.VISIBLE
        // Both adapters get new copies of the lists rather than the agent's own lists.
        tabAdapter?.setList(tabs.toMutableList())
        itemAdapter?.setList(listener.getData().toMutableList())
    }

    override fun onTabSelected(position: Int) {
        // Tapping the selected tab does nothing. Otherwise the index is stored first, so the
        // redrawn tabs read the new selection through getSelectedIndex, and then products reload
        // for the new category.
        if (position == listener.getSelectedFrontCategoryIndex()) return
        listener.setSelectedFrontCategoryIndex(position)
        tabAdapter?.notifyDataSetChanged()
        listener.refreshProductItem(true)
    }

    /**
     * The selected tab color follows the theme's main color.
     */
    override fun getSelectedColor(): Int = listener.getTheme().mainColor

    override fun getSelectedIndex(): Int = listener.getSelectedFrontCategoryIndex()

    override fun getPlaceholderIcon(): Int = R.drawable.icon_brand_category_all
}
