/*
 * Hosts the home screen, where a category title bar, a pager of per-category fragments and an
 * expandable category grid all come from one category list that IndexApi.getCategory supplies.
 * onSupportVisible decides whether to refetch and hands the result to init, which builds the pager
 * pages, title navigator and grid from the same filtered list, so an index means the same category
 * in all three. The status bar, toolbar icons and title colours follow ThemeManager and are
 * reapplied when a theme-change event arrives. Logged-in users are then shown a chain of banner
 * popups followed by a brand-recommendation dialog, whose clicks handlePopupJump routes.
 */
package com.pellalix.niItem.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.effect.observeEvent
import app.navigation.navigateFragment
import app.route.RouteHelper
import app.home.style.ThemeManager
import app.banner.dialog.AdvancedBannerDialog
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import app.api.business.IndexApi
import app.session.store.SessionStore
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pellalix.niItem.adapter.BrandRecommendDialog
import com.pellalix.niItem.brand_day.BrandDayFragment
import com.pellalix.niItem.brand_domain.PromotionGenericFragment
import com.pellalix.niItem.home.adapter.FloatViewAdapter
import com.pellalix.niItem.home.adapter.ItemCategoryAdapter
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.FragmentHomeBinding
import com.pellalix.nikit.recycleview.manager.GridSpaceItemDecoration
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.BannerConfig
import com.pellalix.viewmodel.business.model.CategoryModel
import com.pellalix.viewmodel.business.model.FloatParams
import com.pellalix.viewmodel.business.model.PopupData
import com.pellalix.viewmodel.business.viewmodel.BrandRecommendViewModel
import com.evdalin.common.base.CommonFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class HomeFragment : CommonFragment() {
    /**
     * Time of the last successful category fetch in epoch seconds; 0 makes the next visibility
     * check refresh, because the elapsed time then far exceeds 600.
     */
    private var lastCheckTime = 0L
    /**
     * Manager-role value seen at the last fetch (or at view creation); a mismatch with the current
     * role forces a refresh and a rebuild.
     */
    private var cachedFlag = false
    /**
     * Set by onSupportVisible and cleared by onSupportInvisible; showPopupDialog refuses to open
     * dialogs while it is false.
     */
    private var isVisible = false
    /**
     * Category list last passed to init, compared by categoryId to decide whether a new fetch
     * needs a rebuild.
     */
    private val categories = mutableListOf<CategoryModel>()
    /**
     * Titles currently shown in the indicator, kept so a theme change can rebuild the navigator
     * with new colours.
     */
    private val categoryNames = mutableListOf<String>()
    /**
     * Reported by isStatusBarDark, so it must be updated together with each applyStatusBarDark or
     * applyStatusBarLight call.
     */
    private var useDarkStatusBar = true

    override fun isStatusBarDark(): Boolean = useDarkStatusBar

    /**
     * Scoped to the hosting activity, so the instance is shared with anything else in that
     * activity that asks for it; lazy, so it is only resolved once context is attached.
     */
    private val recommendViewModel by lazy {
        ViewModelProvider(context as FragmentActivity).get(BrandRecommendViewModel::class.java)
    }

    private fun showBrandDialog() {
        // Fetches the popup list off the main path, then lets showPopupDialog decide which dialog,
        // if any, to open.
        launch {
            val b = recommendViewModel.getPopupData()
            showPopupDialog(b)
        }
    }

    private fun applyStatusBarTheme() {
        // With the app theme active, a whiteStatusBar of null or 0 selects the dark status bar and
        // any other value selects the light one; without the app theme it is always dark.
        if (ThemeManager.loadSavedTheme().showAppTheme()) {
            val isBlack = (ThemeManager.loadSavedTheme().home?.navBar?.whiteStatusBar ?: 0) == 0
            useDarkStatusBar = isBlack
            if (isBlack) {
                applyStatusBarDark()
            } else {
                applyStatusBarLight()
            }
        } else {
            useDarkStatusBar = true
            applyStatusBarDark()
        }
    }

    private fun bindThemeIcons() {
        // Styles each toolbar view through the current style object; when getCurrentStyle returns
        // null every call is skipped and views keep their layout defaults.
        val binding = FragmentHomeBinding.bind(requireView())
        ThemeManager.getCurrentStyle()?.styleToolbarBg(binding.root.findViewById(R.id.iv_toolbar_bg))
        ThemeManager.getCurrentStyle()?.styleBrandIcon(binding.ivBrand)
        ThemeManager.getCurrentStyle()?.styleBrandText(binding.tvBrand)
        ThemeManager.getCurrentStyle()?.styleSearchText(binding.tvSearch)
        ThemeManager.getCurrentStyle()?.styleSearchIcon(binding.ivSearch)
        ThemeManager.getCurrentStyle()?.stylePreIcon(binding.ivPre)
        ThemeManager.getCurrentStyle()?.styleIndicatorBg(binding.magicIndicatorBg)
        ThemeManager.getCurrentStyle()?.styleExpandIcon(binding.ivExpand)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = FragmentHomeBinding.inflate(inflater, container, false)
        inflate.llBrand.setOnClickListener(::openBrandWall)
        inflate.clSearch.setOnClickListener(::openSearch)
        // Records the role at view creation so the first visibility check only sees a role change
        // if the role differs from this value.
        cachedFlag = SessionStore.hasManagerRole() // 初始化角色标记
        return inflate.root
    }

    override fun onDestroyView() {
        // 1. 解绑翻页回调
        val binding = FragmentHomeBinding.bind(requireView())

        // The callback calls requireView on every page event, so it must be detached before the
        // view goes away.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)

        // 2. 释放适配器连接
        binding.viewPager.adapter = null
        (binding.rvList.adapter as? ItemCategoryAdapter)?.apply {
            setOnItemClickListener(null)
        }
        // Clearing both adapters releases the pager's child fragments and the grid's click
        // listener along with the view.
        binding.rvList.adapter = null

        // 视图重建后需重新加载分类
        lastCheckTime = 0L
        // With the time reset and the cached list empty, the next onSupportVisible refetches and,
        // for a non-empty result, always sees a size mismatch and rebuilds.
        categories.clear()

        super.onDestroyView()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        isVisible = false
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        isVisible = true
        // 检查条件：超时（600秒）或角色变化
        launch {
            // Seconds, to match lastCheckTime; e.g. lastCheckTime 1000 and now 1500 gives 500,
            // which is not over 600, so no fetch happens unless the role changed.
            val currentTime = Date().time / 1000
            val timeDiff = currentTime - lastCheckTime
            val currentRole = SessionStore.hasManagerRole()
            val roleChanged = cachedFlag != currentRole
            val shouldRefresh = timeDiff > 600 || roleChanged

            if (shouldRefresh) {
                val result = IndexApi.getCategory()
                // Only a successful fetch updates lastCheckTime and cachedFlag; after a failure
                // the message is shown and the next visibility check tries again.
                if (result.isSuccess) {
                    val model = result.result
                    // A missing or non-numeric preCount counts as 0, which hides the ivPre icon.
                    val preCountInt = model?.preCount?.toIntOrNull() ?: 0
                    val hasPre = preCountInt > 0
                    // This local list shadows the field; the field is reached through
                    // this@HomeFragment.
                    val categories = model?.categoryList ?: emptyList()
                    // 检查列表是否需要更新
                    val needsUpdate = if (roleChanged) {
                        // 角色变化 → 强制更新
                        true
                    } else {
                        // 检查列表变化（即使超时也检查细节）
                        categories.size != this@HomeFragment.categories.size ||
                            categories.withIndex().any { (index, item) ->
                                // 比较关键字段
                                (this@HomeFragment.categories.getOrNull(index)?.categoryId ?: -1) !=
                                    (item.categoryId ?: -1)
                            }
                    }
                    // Only categoryId and list size are compared, with a null id read as -1; old
                    // ids [5, 7] against new [5, 8] rebuild, while a renamed category with the
                    // same id does not.
                    if (needsUpdate) {
                        this@HomeFragment.categories.clear()
                        this@HomeFragment.categories.addAll(categories)
                        init(categories, hasPre)
                    }
                    // 更新状态
                    lastCheckTime = currentTime
                    cachedFlag = currentRole
                } else {
                    ToastUtil.instance.showMessage(result.msg)
                }
            }

            // Popups are only offered to logged-in users; for others any floating entries in the
            // float container are cleared.
            if (SessionStore.isLoggedIn()) {
                showBrandDialog()
            } else {
                val binding = FragmentHomeBinding.bind(requireView())
                val adapter = binding.floatContainer.adapter
                if (adapter != null && adapter is FloatViewAdapter) {
                    adapter.setList(mutableListOf())
                }
            }
        }

        // Runs on every visibility change, independent of whether categories were refetched.
        applyStatusBarTheme()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launch {
            // Applies the status bar theme a second time 500 ms after view creation, on top of the
            // call made in onSupportVisible.
            delay(500)
            applyStatusBarTheme()
        }
        bindThemeIcons()
        // 主题切换
        observeEvent(this, "EVENT_THEME_CHANGE", true) {
            applyStatusBarTheme()
            bindThemeIcons()
            // 切换分类取色
            setupCategoryNavigator(categoryNames)
            val binding = FragmentHomeBinding.bind(requireView())
            // The rebuilt navigator is re-synced to the page currently shown so its highlight and
            // indicator match.
            binding.magicIndicator.onPageSelected(binding.viewPager.currentItem)
        }
        // 禁用滑动
        val binding = FragmentHomeBinding.bind(requireView())
        // Swiping is off, so pages change only through setCurrentItem from a title tap or a grid
        // tap.
        binding.viewPager.setUserInputEnabled(false)

    }

    private fun showPopupDialog(b: List<PopupData>) {
        // Proceeds only when the fragment is visible and neither dialog type is already showing;
        // otherwise returns at once.
        isVisible && !AdvancedBannerDialog.isShown && !BrandRecommendDialog.isDialogShowing() || return

        // Banners take priority: while one is available it is shown and the method returns, so at
        // most one dialog opens per call.
        val brandBanner = recommendViewModel.getFirstVisibleBanner()
        if (brandBanner != null) {
            LogUtil.instance.logMessage("showDialog: ${brandBanner.name}")
            // The banner's name is passed to addClosedBannerName before the dialog opens, and a
            // null name is passed as an empty string.
            recommendViewModel.addClosedBannerName(brandBanner.name ?: "")

            val dialog = AdvancedBannerDialog(requireContext(), brandBanner).apply {
                listener = (object : AdvancedBannerDialog.DialogListener {
                    override fun onDetail(popupData: BannerConfig) {
                        this@HomeFragment.navigateFragment(popupData.posterUrl ?: "")
                    }

                    override fun onClose() {
                        // 图片弹窗关闭后再检查品牌推荐弹窗
                        showPopupDialog(b)
                    }
                })
            }
            dialog.show2()
            return
        }

        // 再显示品牌推荐弹窗
        LogUtil.instance.logMessage("showDialog: 品牌推荐")
        // Visibility and the showing state are checked again here, so the brand dialog is skipped
        // when the list is empty.
        if (b.isNotEmpty() && isVisible && !BrandRecommendDialog.isDialogShowing()) {
            val dialog = BrandRecommendDialog(requireContext(), b)
            dialog.listener = (object : BrandRecommendDialog.OnPopupClickListener {
                override fun onPopupClick(popupData: PopupData) {
                    handlePopupJump(popupData, dialog)
                }

            })
            dialog.show2()
        }
    }

    /**
     * 设置分类导航
     */
    private fun setupCategoryNavigator(categoryNames: MutableList<String>) {
        val binding = FragmentHomeBinding.bind(requireView())
        val theme = ThemeManager.loadSavedTheme()
        val categoryBar = theme.home?.categoryBar

        // The themed colour is used only when the app theme is active and the theme string is
        // non-empty; otherwise the fixed resource colour applies, and the indicator line always
        // uses the fixed red resource.
        val normalColor = if (theme.showAppTheme()) {
            if (!categoryBar?.textNormal.isNullOrEmpty()) {
                ThemeManager.getThemeDelegate().parseColor(categoryBar?.textNormal)
            } else {
                ColorResources.getColor2(R.color.color333333)
            }
        } else {
            ColorResources.getColor2(R.color.color333333)
        }

        val selectedColor = if (theme.showAppTheme()) {
            if (!categoryBar?.textHighlight.isNullOrEmpty()) {
                ThemeManager.getThemeDelegate().parseColor(categoryBar?.textHighlight)
            } else {
                ColorResources.getColor2(R.color.colorC82519)
            }
        } else {
            ColorResources.getColor2(R.color.colorC82519)
        }
        val indicatorColor = ColorResources.getColor2(R.color.colorC82519)
        // A new navigator is built on every call and replaces the previous one, so the title views
        // pick up the colours computed above.
        val commonNavigator = CommonNavigator(requireContext()).apply {
            adapter = CategoryTitleAdapter(
                categoryNames,
                normalColor = normalColor,
                selectedColor = selectedColor,
                binding = binding,
                indicatorColor = indicatorColor
            )
        }
        binding.magicIndicator.navigator = commonNavigator
    }

    private fun openBrandWall(view: View) {
        navigateFragment("/item/brand_wall")
    }

    private fun openSearch(view: View) {
        navigateFragment("/search/aggregate")
    }

    fun init(
        categories: List<CategoryModel>,
        hasPre: Boolean
    ) {
        val binding = FragmentHomeBinding.bind(requireView())
        // INVISIBLE rather than GONE keeps the icon's space in the toolbar layout.
        if (hasPre) {
            binding.ivPre.visibility = View.VISIBLE
        } else {
            binding.ivPre.visibility = View.INVISIBLE
        }
        // Only categories with fType 3, 10 or 11 are kept, and this same filtered list drives the
        // titles, the pages and the grid, so position i is the same category everywhere.
        val filtered = categories.filter { it.fType in listOf(3, 10, 11) }
        // Removing the old adapter first discards the previous category pages before the new set
        // is attached.
        if (binding.viewPager.adapter != null) {
            binding.viewPager.adapter = null
        }
        val names = filtered.map { item -> item.name ?: "" }.toMutableList()
        categoryNames.clear()
        categoryNames.addAll(names)
        setupCategoryNavigator(names)
        // Child 0 of ViewPager2 is its internal RecyclerView; prefetch is turned off and the view
        // cache is sized to the page count.
        binding.viewPager.run {
            (getChildAt(0) as? RecyclerView)?.layoutManager?.isItemPrefetchEnabled = false
            (getChildAt(0) as? RecyclerView)?.setItemViewCacheSize(filtered.size)
        }
        binding.viewPager.adapter = object : FragmentStateAdapter(this@HomeFragment) {
            override fun getItemCount(): Int = filtered.size

            override fun createFragment(position: Int): Fragment {
                val model = filtered[position]
                val fType = model.fType ?: 0
                val exType = model.exType?.toIntOrNull() ?: 0
                // Type 10 goes to the promotion page only for exType 1, 2 or 3; e.g. fType 10 with
                // exType "5" or a non-numeric exType falls through to BrandDayFragment, as does
                // any other fType.
                if (fType == 10 && exType in intArrayOf(1, 2, 3)) {
                    return PromotionGenericFragment.create2(
                        exType,
                        (model.categoryId ?: 0).toString()
                    )
                } else if (fType == 11) {
                    return HomeWebFragment.newInstance(model.linkUrl ?: "")
                } else if (fType == 3) {
                    return HomeNormalFragment.newInstance(position, model)
                } else {
                    return BrandDayFragment.create(model.categoryId ?: 0, false)
                }
            }
        }
        // init can run more than once, so unregistering first keeps the callback registered
        // exactly once.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // Tapping the expanded panel's container hides it again.
        binding.flBrandExpand.setOnClickListener { hideCategoryBar(binding, it) }

        binding.ivExpand.setOnClickListener { expandCategoryBar(binding, it) }

        // 分类列表展开
        val spanCount = 3
        val manager = GridLayoutManager(requireContext(), spanCount)

        val rvAdapter = ItemCategoryAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                onCategorySelected(binding, adapter, view, position)
            }
        }
        // 解绑
        binding.rvList.adapter = null
        binding.rvList.apply {
            layoutManager = manager
            // The decoration count guard stops repeated init calls from stacking extra spacing on
            // the grid.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridSpaceItemDecoration(spanCount, 0, DimenUtils.dp(10))
                )
            }
            adapter = rvAdapter
            addOnLayoutChangeListener(MaxHeightLayoutListener(binding, manager))
        }

        // The grid's highlight starts at the page currently shown.
        rvAdapter.setSelectedPosition(binding.viewPager.currentItem)
        rvAdapter.setList(filtered.toMutableList())

        // 浮窗相关
        binding.floatContainer.run {
            // Same guard as the grid: the 20 dp transparent divider is added only once.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(DimenUtils.dp(20))
                        .color(0)
                        .build()
                )
            }

            // A fresh adapter is installed each time; selecting a floating entry asks the shared
            // view model to hide it.
            adapter = FloatViewAdapter().apply {
                setOnItemClickListener(::onFloatItemClick)

                clickListener = (object : FloatViewAdapter.FloatClickListener {
                    override fun onFloatSelected(item: FloatParams) {
                        recommendViewModel.hideFloatParams(item)
                    }
                })
            }
        }
    }

    /**
     * 隐藏分类面板
     */
    private fun hideCategoryBar(binding: FragmentHomeBinding, view: View) {
        binding.flBrandExpand.visibility = View.GONE
    }

    /**
     * 展开分类面板
     */
    private fun expandCategoryBar(binding: FragmentHomeBinding, view: View) {
        val itemCategoryAdapter = binding.rvList.adapter
        // Syncs the grid's highlight to the current page before showing the panel, since pages can
        // also change from the title bar while the panel is hidden.
        if (itemCategoryAdapter is ItemCategoryAdapter) {
            itemCategoryAdapter.setSelectedPosition(binding.viewPager.currentItem, isChange = true)
        }
        binding.flBrandExpand.visibility = View.VISIBLE
    }

    /**
     * 分类项选中
     */
    private fun onCategorySelected(
        binding: FragmentHomeBinding,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Hides the panel and jumps straight to the tapped category; grid position equals page
        // index because both use the filtered list.
        binding.flBrandExpand.visibility = View.GONE
        binding.viewPager.setCurrentItem(position, false)
    }

    private fun onFloatItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Assumes each item of the float adapter is a FloatParams; its posterUrl is used as the
        // route.
        val data = adapter.getItem(position) as FloatParams
        navigateFragment(data.posterUrl)
    }

    /**
     * Builds one colour-transition title per name and a fixed-size line indicator; it reads names
     * by index, so the list must match the pager's page order.
     */
    private class CategoryTitleAdapter(
        private val names: MutableList<String>,
        private val normalColor: Int,
        private val selectedColor: Int,
        private val binding: FragmentHomeBinding,
        private val indicatorColor: Int,
) : CommonNavigatorAdapter() {

        override fun getCount(): Int = names.size

        override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
            return ColorTransitionPagerTitleView(context).apply {
                textSize = 15f
                setNormalColor(normalColor)
                setSelectedColor(selectedColor)
                text = names[index]
                setOnClickListener {
                    onTitleClick(binding, index, it)
                }
                setPadding(DimenUtils.dp(6), 0, DimenUtils.dp(6), 0)
            }
        }

        private fun onTitleClick(binding: FragmentHomeBinding, index: Int, view: View) {
            // Jumps without animation, matching the grid and the disabled swipe.
            binding.viewPager.setCurrentItem(index, false)
        }

        override fun getIndicator(context: Context?): IPagerIndicator {
            return LinePagerIndicator(context).apply {
                mode = 2
                lineWidth = DimenUtils.dp(20f)
                lineHeight = DimenUtils.dp(3f)
                setColors(indicatorColor)
                roundRadius = DimenUtils.dp(15f)
                yOffset = DimenUtils.dp(5f)
            }
        }
    }

    /**
     * Caps the category grid's height once, after the first layout pass, so a long list scrolls
     * inside the panel instead of exceeding it.
     */
    private class MaxHeightLayoutListener(
        private val binding: FragmentHomeBinding,
        private val layoutManager: GridLayoutManager
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            val maxHeight = binding.flBrandExpand.height
            val titleHeight = binding.rlTitle.height
            // 列表最大高度取面板去掉标题后高度的 5/6
            val rvMaxHeight = (maxHeight - titleHeight) / 6 * 5
            LogUtil.instance.logMessage("maxHeight = $maxHeight")
            LogUtil.instance.logMessage("titleHeight = $titleHeight")
            LogUtil.instance.logMessage("rvMaxHeight = $rvMaxHeight")
            LogUtil.instance.logMessage("itemHeight = ${layoutManager.height}")

            // The listener removes itself before the check, so it runs on one layout change per
            // registration.
            binding.rvList.removeOnLayoutChangeListener(this)

            // The layout manager's height is the grid's laid-out height; the cap is written only
            // when it meets or exceeds the limit and the grid sits in a LinearLayout.
            if (layoutManager.height >= rvMaxHeight) {
                val param = binding.rvList.layoutParams
                if (param is LinearLayout.LayoutParams) {
                    param.height = rvMaxHeight
                    binding.rvList.layoutParams = param
                    binding.rvList.removeOnLayoutChangeListener(this)
                    LogUtil.instance.logMessage("itemHeight = 计算出高度移除监听")
                }
            }
        }
    }

    /**
     * Forwards every pager scroll, state and selection event to the title indicator so its
     * highlight tracks the page; it binds through requireView, so it is only valid while the view
     * exists.
     */
    private val pageChangeCallback = object: ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            FragmentHomeBinding.bind(this@HomeFragment.requireView()).magicIndicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            FragmentHomeBinding.bind(this@HomeFragment.requireView()).magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            FragmentHomeBinding.bind(this@HomeFragment.requireView()).magicIndicator.onPageSelected(position)
        }
    }

    fun handlePopupJump(
        data: PopupData,
        dialog: BrandRecommendDialog,
    ) {
        LogUtil.instance.logMessage("onItemClick: $data")
        // Each jump type dismisses the dialog before navigating; an unknown jump type does nothing
        // and leaves the dialog open.
        when (data.jumpType) {
            "1" -> {
                // A null or empty target returns early without dismissing, so the dialog stays
                // open.
                val url = data.jumpTarget ?: return
                if (url.isEmpty()) return
                dialog.dismiss()
                navigateFragment("/dynamic/h5", RouteHelper.createUrlBundle(url))
            }
            "2" -> {
                dialog.dismiss()
                navigateFragment(
                    "/item/activity/detail", Bundle().apply {
                        putString("activityId", data.activityId ?: "")
                    })
            }
            "3" -> {
                dialog.dismiss()
                navigateFragment(
                    "/item/detail", Bundle().apply {
                        putString("activityId", data.activityId ?: "")
                        putString("itemId", data.jumpTarget ?: "")
                    })
            }
            "4" -> {
                dialog.dismiss()
                // Managers open the burst detail page; everyone else gets the plain item detail
                // page with isDetonation set to 2.
                if (SessionStore.hasManagerRole()) {
                    navigateFragment(
                        "/item/burst/detail", Bundle().apply {
                            putString("activityId", data.activityId ?: "")
                            putString("itemId", data.jumpTarget ?: "")
                        })
                } else {
                    navigateFragment(
                        "/item/detail", Bundle().apply {
                            putString("activityId", data.activityId ?: "")
                            putString("itemId", data.jumpTarget ?: "")
                            putInt("isDetonation", 2)
                        })
                }
            }
            "5" -> {
                // A categoryId that is missing or not an integer returns without dismissing the
                // dialog.
                val dest = data.categoryId?.toIntOrNull() ?: return
                dialog.dismiss()
                navigateFragment(
                    "/promotion/generic", Bundle().apply {
                        putString("venueId", dest.toString())
                        // A missing or non-numeric exType defaults the venue type to 2.
                        putInt("venueType", data.exType?.toIntOrNull() ?: 2)
                        putString("showNaviBar", "1")
                    })
            }
        }

    }

}
