package com.evdalin.partner.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.shield.router.TAB_INDEX_MAP
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pellalix.viewmodel.business.log.LogUtil
import com.evdalin.common.view.BottomNavigation
import com.evdalin.common.view.BottomNavigationTabModel
import com.evdalin.partner.R
import com.evdalin.partner.databinding.FragmentMainBinding
import me.yokeyword.fragmentation.SupportFragment

/**
 * 首页: the bottom tabs of the router's tab table, each tab's page opened by its route.
 */
@Route(path = "/main/home/fragment")
class MainFragment : SupportFragment() {

    private lateinit var binding: FragmentMainBinding

    // Tab routes in tab order, as the router's table numbers them
    private val routes = TAB_INDEX_MAP.entries.sortedBy { it.value }.map { it.key }

    private val pages = arrayOfNulls<SupportFragment>(routes.size)

    private var currentTab = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabs = TAB_TEXTS.map { Tab(it, ContextCompat.getColor(requireContext(), R.color.colorFF7239)) }
        binding.bottomNavigation.setTabs(tabs, currentTab)
        binding.bottomNavigation.setOnTabListener(object : BottomNavigation.OnTabListener {
            override fun onTabSelected(index: Int) = showTab(index)
        })
        routes.forEachIndexed { i, route ->
            pages[i] = pages[i] ?: childFragmentManager.findFragmentByTag(route) as? SupportFragment
        }
        selectTab(arguments)
    }

    /**
     * Routing starts this fragment again as a single task: the new arguments pick the tab.
     */
    override fun onNewBundle(args: Bundle?) {
        super.onNewBundle(args)
        selectTab(args)
    }

    private fun selectTab(args: Bundle?) {
        // A forced refresh (after the user changed) drops every loaded page, so each loads anew.
        if (args?.getBoolean(HOME_FORCE_REFRESH) == true) {
            childFragmentManager.beginTransaction().apply {
                pages.filterNotNull().forEach { remove(it) }
            }.commitNowAllowingStateLoss()
            pages.fill(null)
        }
        showTab(args?.getInt(SELECT_TAB_INDEX, currentTab) ?: currentTab)
    }

    /**
     * Shows the tab's page, opening it by its route the first time. A route the app does not know
     * leaves the current tab in place (ARouter's degrade service tells the user).
     */
    private fun showTab(index: Int): Boolean {
        val page = pages.getOrNull(index) ?: openPage(index) ?: return false
        childFragmentManager.beginTransaction().apply {
            if (!page.isAdded) {
                add(R.id.fl_content, page, routes[index])
            }
            pages.filterNotNull().filter { it !== page && it.isAdded }.forEach { hide(it) }
            show(page)
        }.commitNowAllowingStateLoss()
        currentTab = index
        binding.bottomNavigation.setCurrentTab(index)
        return true
    }

    private fun openPage(index: Int): SupportFragment? {
        val route = routes.getOrNull(index) ?: return null
        return try {
            (ARouter.getInstance().build(route).navigation(requireContext()) as? SupportFragment)
                ?.also { pages[index] = it }
        } catch (e: Exception) {
            LogUtil.logMessage("路由异常 : $e")
            null
        }
    }

    private class Tab(val text: String, val selectedColor: Int) : BottomNavigationTabModel {
        override fun tabText() = text
        override fun tabSelectIcon(): Any = R.drawable.tab_icon_selected
        override fun tabUnSelectTabIcon(): Any = R.drawable.tab_icon_normal
        override fun tabSelectTextColor() = selectedColor
        override fun tabUnSelectTextColor() = 0xFF999999.toInt()
        override fun tabShowBadge() = false
        override fun tabBadgeText() = ""
    }

    companion object {
        const val SELECT_TAB_INDEX = "selectTabIndex"
        const val HOME_FORCE_REFRESH = "HOME_FORCE_REFRESH"

        private val TAB_TEXTS = listOf("首页", "素材", "收益", "我的")

        fun newInstance() = MainFragment()
    }
}
