/*
 * Builds a row of equal-width tabs from BottomNavigationTabModel items and keeps their icons, text
 * colors and badges in step with the selected index. setTabs inflates one view per model into
 * llTab and wires its click, and the listener can veto a selection by returning false. updateTab
 * and updateSelection rebind the existing child views in place, but only while the child count
 * matches the stored model list.
 */
package com.evdalin.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.effect.loadAny
import com.evdalin.common.databinding.ViewBottomNavigationBinding
import com.evdalin.common.databinding.ViewBottomNavigationTabBinding

class BottomNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    val binding = ViewBottomNavigationBinding.inflate(LayoutInflater.from(context), this, true)

    var tabListener: OnTabListener? = null

    fun clearBackgroundImage() {
        binding.ivTabBg.setImageDrawable(null)
    }

    fun setBackgroundImageUrl(url: String?) {
        binding.ivTabBg.loadAny(url)
    }

    /**
     * Not range-checked: an index outside the list leaves every tab drawn as unselected.
     */
    private var currentTab: Int = 0
    fun setCurrentTab(index: Int) {
        currentTab = index
        updateSelection(index)
    }

    fun setOnTabListener(listener: OnTabListener) {
        tabListener = listener
    }

    private val tabs = mutableListOf<BottomNavigationTabModel>()
    /**
     * Rebuilds from scratch: old children are removed and the models are copied, so later changes
     * to the caller's list do not show. Width 0 with weight 1 splits llTab equally, for example
     * four tabs get a quarter each.
     */
    fun setTabs(tabs: List<BottomNavigationTabModel>, currentTab: Int) {
        if (binding.llTab.childCount > 0) {
            binding.llTab.removeAllViews()
        }
        this.currentTab = currentTab
        this.tabs.clear()
        this.tabs.addAll(tabs)
        this.tabs.forEachIndexed { index, tabModel ->
            val tabView = createTabView(tabModel, this.currentTab == index)
            tabView.setOnClickListener {
                // A null listener or a true return selects the tab; only an explicit false keeps
                // the current one.
                if (tabListener?.onTabSelected(index) != false) {
                    this.currentTab = index
                    updateSelection(this.currentTab)
                }
            }
            val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                weight = 1f
            }
            binding.llTab.addView(tabView, params)
        }
    }

    fun createTabView(tabModel: BottomNavigationTabModel, selected: Boolean): View {
        // Inflated without a parent, so setTabs supplies the layout params when it adds the view.
        val binding = ViewBottomNavigationTabBinding.inflate(LayoutInflater.from(context))
        bindTab(binding, tabModel, selected)
        return binding.root
    }

    fun bindTab(binding: ViewBottomNavigationTabBinding, tabModel: BottomNavigationTabModel, selected: Boolean) {
        binding.tvTabText.text = tabModel.tabText()
        if (selected) {
            binding.ivTabIcon.loadAny(tabModel.tabSelectIcon())
            binding.tvTabText.setTextColor(tabModel.tabSelectTextColor())
        } else {
            binding.ivTabIcon.loadAny(tabModel.tabUnSelectTabIcon())
            binding.tvTabText.setTextColor(tabModel.tabUnSelectTextColor())
        }
        if (tabModel.tabShowBadge()) {
            binding.tvBadge.text = tabModel.tabBadgeText()
            binding.tvBadge.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the badge's space, so the tab contents do not shift when the badge
            // toggles.
            binding.tvBadge.visibility = View.INVISIBLE
        }
    }

    fun updateTab(index: Int, tabModel: BottomNavigationTabModel) {
        // Does nothing when children and models are out of sync, such as before setTabs, and an
        // index outside the range changes nothing.
        if (binding.llTab.childCount == this.tabs.size) {
            for (i in 0 until binding.llTab.childCount) {
                val tabView = binding.llTab.getChildAt(i)
                if (i == index) {
                    this.tabs[i] = tabModel
                    // bind wraps the existing child rather than inflating a new one.
                    val tabViewBinding = ViewBottomNavigationTabBinding.bind(tabView)
                    bindTab(tabViewBinding, tabModel, this.currentTab == i)
                }
            }
        }
    }

    /**
     * Does not store index, so only setCurrentTab and the click handler also update currentTab;
     * other direct calls leave it behind.
     */
    fun updateSelection(index: Int) {
        if (binding.llTab.childCount == this.tabs.size) {
            for (i in 0 until binding.llTab.childCount) {
                val tabView = binding.llTab.getChildAt(i)
                val tabViewBinding = ViewBottomNavigationTabBinding.bind(tabView)
                bindTab(tabViewBinding, this.tabs[i], index == i)
            }
        }
    }

    /**
     * Returning false rejects a tap, and the current tab stays selected.
     */
    interface OnTabListener {
        fun onTabSelected(index: Int): Boolean
    }
}
