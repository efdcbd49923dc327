/*
 * Hosts the brand wall: a category list on the left, and a two-page pager of hot and upcoming
 * brands on the right. This page owns a BrandWallViewModel, whose category list fills the left
 * list. Both pages observe its selected category through requireParentFragment, so a category tap
 * reloads both. Each page keeps its own list view model, which feeds a BrandActivityAdapter and
 * the refresh and load-more states of its SmartRefresh layout. Row taps on either page go through
 * openBrandWallItem.
 */
package com.pellalix.niItem.brand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.session.store.SessionStore
import app.shield.router.Router
import com.alibaba.android.arouter.facade.annotation.Route
import com.evdalin.common.base.NiFragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.pellalix.niItem.brand.adapter.BrandActivityAdapter
import com.pellalix.niItem.brand.adapter.BrandCategoryAdapter
import com.pellalix.niItem.brand.vm.BrandWallHotViewModel
import com.pellalix.niItem.brand.vm.BrandWallPreViewModel
import com.pellalix.niItem.brand.vm.BrandWallViewModel
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.FragmentBrandWallActivityListHotBinding
import com.pellalix.niitem.databinding.FragmentBrandWallActivityListPreBinding
import com.pellalix.niitem.databinding.FragmentBrandWallBinding
import com.pellalix.viewmodel.business.model.BrandWallModel
import com.pellalix.viewmodel.business.model.DelegateMultiBrandWallModel
import com.pellalix.viewmodel.business.model.TabModel

/**
 * 品牌墙：左侧分类，右侧“热门品牌 / 预告品牌”两页；分类在两页间共享（BrandWallViewModel 挂在本页上）。
 */
@Route(path = "/item/brand_wall")
class BrandWallFragment : NiFragment() {

    private val wallViewModel by lazy { ViewModelProvider(this).get(BrandWallViewModel::class.java) }
    /**
     * Held only between onViewCreated and onDestroyView; selectTab and getImmersionTargetView
     * treat null as having no view.
     */
    private var binding: FragmentBrandWallBinding? = null
    private val categoryAdapter = BrandCategoryAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentBrandWallBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentBrandWallBinding.bind(view)
        this.binding = binding
        binding.toolbar.ivBack.setOnClickListener { pop() }
        binding.toolbar.clSearch.setOnClickListener { Router.openInFragment(this, "/search/brand") }
        binding.rvCategoryList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCategoryList.adapter = categoryAdapter
        // Both pages reload because the category is passed to the shared view model, whose
        // selectedCategory they observe.
        categoryAdapter.setOnItemClickListener { _, _, position ->
            categoryAdapter.setSelectedPosition(position)
            wallViewModel.doSelectCategoryModel(categoryAdapter.getItem(position))
        }
        // With this behavior only the shown page is resumed, and the other is held at STARTED.
        // LiveData still treats STARTED as active, so both pages follow category changes.
        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 2
            override fun getItem(position: Int): Fragment = if (position == 0) BrandWallHotFragment() else BrandWallPreFragment()
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Keeps the header colors and underlines in sync with swipes. The header taps below
            // only change the page and rely on this listener.
            override fun onPageSelected(position: Int) = selectTab(position)
        })
        binding.llHotBrand.setOnClickListener { binding.viewPager.currentItem = 0 }
        binding.llPreBrand.setOnClickListener { binding.viewPager.currentItem = 1 }
        // The initial page does not trigger onPageSelected, so the header is set for page 0 here.
        selectTab(0)
        wallViewModel.indexCategoryList.observe(viewLifecycleOwner) { list ->
            categoryAdapter.setList(list)
            // The first category is the default selection once the list arrives.
            if (wallViewModel.selectedCategory.value == null) {
                // The selection survives in the view model when the view is recreated, so only a
                // first load picks a default. An empty list leaves nothing selected.
                list.firstOrNull()?.let { wallViewModel.doSelectCategoryModel(it) }
            }
        }
        // Starts the category load; the observer above handles the result.
        wallViewModel.doRefreshIndexCategoryResultModel()
    }

    private fun selectTab(position: Int) {
        val binding = binding ?: return
        val selected = resources.getColor(R.color.colorFF0F27, null)
        val normal = resources.getColor(R.color.color333333, null)
        binding.tvHotBrand.setTextColor(if (position == 0) selected else normal)
        binding.tvPreBrand.setTextColor(if (position == 1) selected else normal)
        binding.viewHotBrand.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
        binding.viewPreBrand.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
    }

    override fun getImmersionTargetView(): View? = binding?.toolbar?.statusBar?.root

    override fun onDestroyView() {
        // Cleared before super so that later selectTab or immersion calls find no binding.
        binding = null
        super.onDestroyView()
    }
}

/** Opens a brand-wall row: a branch venue opens its own activity, a main venue the brand's activity. */
private fun Fragment.openBrandWallItem(item: DelegateMultiBrandWallModel) {
    // The aggregate's activityId wins over the model's; a row with neither does nothing.
    val activityId = item.brandWallAggregate?.activityId ?: item.brandWallModel.activityId ?: return
    // The receiver must be a child of a NiFragment, as both brand pages are, or the cast on
    // parentFragment fails. The route is opened from that parent.
    Router.openInFragment(parentFragment as NiFragment, "/item/activity/detail", hashMapOf("activityId" to activityId))
}

/** 热门品牌：按分类刷新，“全部”（分类 0）可上拉加载更多。 */
class BrandWallHotFragment : Fragment() {

    /**
     * Lazy and keyed to the parent, so this is the instance BrandWallFragment created, which holds
     * the selected category.
     */
    private val wallViewModel by lazy { ViewModelProvider(requireParentFragment()).get(BrandWallViewModel::class.java) }
    private val hotViewModel by lazy { ViewModelProvider(this).get(BrandWallHotViewModel::class.java) }
    private val adapter = BrandActivityAdapter()
    /**
     * Last selected category id; it stays 0 until one arrives, or when the category has none.
     * Refresh and load-more reuse it.
     */
    private var categoryId = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentBrandWallActivityListHotBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentBrandWallActivityListHotBinding.bind(view)
        // Whether commission is shown depends on the manager role, read once per view.
        adapter.setCommissionEnabled(SessionStore.hasManagerRole())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> openBrandWallItem(adapter.getItem(position)) }
        // 今日 / 往期: the list of one category holds today's brands first, then the older ones
        // (the first older one carries showLongAgo); a tab scrolls to its part.
        binding.tabLayoutActivityTime.setTabData(arrayListOf<CustomTabEntity>(TabModel("今日上新", 0, 0), TabModel("往期品牌", 0, 0)))
        binding.tabLayoutActivityTime.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tab 0 goes to the top. Tab 1 finds the first type-0 row flagged showLongAgo,
                // e.g. index 3 after three of today's rows. With no such row, target is -1 and
                // nothing scrolls.
                val target = if (position == 0) 0 else adapter.data.indexOfFirst { it.type == 0 && it.brandWallModel.isShowLongAgo }
                if (target >= 0) (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(target, 0)
            }

            override fun onTabReselect(position: Int) {}
        })
        binding.smartRefresh.setOnRefreshListener { hotViewModel.doRefreshHotBrandWallActivityModel(categoryId, true) }
        binding.smartRefresh.setOnLoadMoreListener { hotViewModel.doLoadHotBrandWallActivityModel(categoryId) }
        hotViewModel.hotBrandWallsLiveData.observe(viewLifecycleOwner) { list: List<BrandWallModel> ->
            adapter.flattenBrandWalls(list)
            // The time tabs show only when some brand is an older one; otherwise tab 1 would have
            // no target.
            binding.tabLayoutActivityTime.visibility = if (list.any { it.isShowLongAgo }) View.VISIBLE else View.GONE
        }
        // Any refresh status ends the refresh animation, whatever its value.
        hotViewModel.refreshStatusLiveData.observe(viewLifecycleOwner) { binding.smartRefresh.finishRefresh() }
        hotViewModel.loadStatusLiveData.observe(viewLifecycleOwner) { hasMore ->
            if (hasMore) binding.smartRefresh.finishLoadMore() else binding.smartRefresh.finishLoadMoreWithNoMoreData()
        }
        wallViewModel.selectedCategory.observe(viewLifecycleOwner) { category ->
            categoryId = category.categoryId ?: 0
            // Load-more is offered only for category 0; any other category gets a single refreshed
            // list.
            binding.smartRefresh.setEnableLoadMore(categoryId == 0)
            // A category change refreshes with false, while pull-to-refresh passes true.
            hotViewModel.doRefreshHotBrandWallActivityModel(categoryId, false)
        }
    }
}

/** 预告品牌：按分类刷新，“全部”可加载更多；店主可复制预告文案。 */
class BrandWallPreFragment : Fragment() {

    /**
     * Shared with the parent, as on the hot page.
     */
    private val wallViewModel by lazy { ViewModelProvider(requireParentFragment()).get(BrandWallViewModel::class.java) }
    private val preViewModel by lazy { ViewModelProvider(this).get(BrandWallPreViewModel::class.java) }
    private val adapter = BrandActivityAdapter()
    private var categoryId = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentBrandWallActivityListPreBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentBrandWallActivityListPreBinding.bind(view)
        adapter.setCommissionEnabled(SessionStore.hasManagerRole())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> openBrandWallItem(adapter.getItem(position)) }
        binding.tvPreCopy.visibility = View.GONE
        binding.smartRefresh.setOnRefreshListener { preViewModel.doRefreshPreBrandWallActivityModel(categoryId, true) }
        binding.smartRefresh.setOnLoadMoreListener { preViewModel.doLoadPreBrandWallActivityModel(categoryId) }
        // Same flow as the hot page, without the time tabs.
        preViewModel.preBrandWallActivityModelLive.observe(viewLifecycleOwner) { list -> adapter.flattenBrandWalls(list) }
        preViewModel.getRefreshStatus().observe(viewLifecycleOwner) { binding.smartRefresh.finishRefresh() }
        preViewModel.getLoadStatus().observe(viewLifecycleOwner) { hasMore ->
            if (hasMore) binding.smartRefresh.finishLoadMore() else binding.smartRefresh.finishLoadMoreWithNoMoreData()
        }
        wallViewModel.selectedCategory.observe(viewLifecycleOwner) { category ->
            categoryId = category.categoryId ?: 0
            // As on the hot page, only category 0 loads more.
            binding.smartRefresh.setEnableLoadMore(categoryId == 0)
            preViewModel.doRefreshPreBrandWallActivityModel(categoryId, false)
        }
    }
}
