/*
 * Builds a home screen with a top bar (avatar, brand icon and a scrolling search-keyword marquee)
 * and a row of category tabs, where picking a tab swaps a child fragment into fl_container. Tab,
 * shop-brief and search-hint data arrive through IndexCategoryViewModel live data observed in
 * onViewCreated, while onStart and onSupportVisible trigger the requests that feed them. Each time
 * the page becomes visible to a logged-in user, it requests the avatar and starts a popup chain:
 * banner dialogs one at a time, and the brand-recommend dialog when no banner is returned. Tab
 * state is held in both currentTab and selectedIndexLiveData, and selectCategory keeps them in
 * step with the indicator. Theme values from ThemeManager color the tabs, icons and status bar,
 * and a theme-change event reapplies them.
 */
package com.pellalix.niItem.home_index

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.pellalix.niItem.adapter.BrandRecommendDialog
import com.pellalix.niItem.brand_domain.PromotionGenericFragment
import com.pellalix.niItem.category.PromotionCategoryFragment
import com.pellalix.niItem.home.HomeWebFragment
import com.pellalix.niItem.home_index.agent.SearchMarqueeAdapter
import com.pellalix.niItem.home_index.view.HomeCategoryDialog
import com.pellalix.niItem.home_index.view.ShareShopDialog
import com.pellalix.niItem.home_index.viewmodel.IndexCategoryViewModel
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.FragmentHomeIndexBinding
import com.pellalix.niitem.databinding.ViewHomeTabBinding
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.api.marketing.model.CategoryTabModel
import com.pellalix.viewmodel.business.api.marketing.model.HomeSearchKeyWordEntity
import com.pellalix.viewmodel.business.api.marketing.model.ShopBriefEntity
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.BannerConfig
import com.pellalix.viewmodel.business.model.DynamicConfigModel
import com.pellalix.viewmodel.business.model.PopupData
import com.pellalix.viewmodel.business.viewmodel.BrandRecommendViewModel
import com.evdalin.common.base.NiFragment
import app.track.core.ClickTracker
import app.effect.observeEvent
import app.shield.router.Router
import app.navigation.replaceChildFragment
import app.home.style.ThemeManager
import app.banner.dialog.AdvancedBannerDialog
import image.loader.niImage
import app.session.store.SessionStore
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import app.clipboard.ClipboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** 首页 */
@Route(path = "/item/homepage", name = "首页")
class HomeIndexFragment : NiFragment() {

  /**
   * Scoped to the host activity, so the instance is shared with anything else in that activity
   * using the same class; lazy creation defers the cast of context until first use, after attach.
   */
  private val recommendViewModel: BrandRecommendViewModel by lazy { ViewModelProvider(context as FragmentActivity).get(BrandRecommendViewModel::class.java) }

  /**
   * ImmersionBar treats this view as the title bar; it stays null until onViewCreated assigns
   * _binding.
   */
  override fun getImmersionTargetView(): View? {
    return _binding?.statusBar?.root
  }

  /**
   * Only the marquee and immersion code read this field; the other methods rebind requireView()
   * each time they run.
   */
  private var _binding : FragmentHomeIndexBinding?=null

  private fun showHomeDialog() {
    // Popup data is fetched before the guards, and the guards run after that suspend call, because
    // the page may have been left or another popup opened while it waited.
    launch {
      val popupData = recommendViewModel.getPopupData()
      // Leaving whenever a banner or brand dialog is already up keeps popups from stacking across
      // repeated visible transitions.
      if (!isPageActive() || AdvancedBannerDialog.isShown || BrandRecommendDialog.isDialogShowing()) {
        return@launch
      }
      val banner = recommendViewModel.getFirstVisibleBanner()
      if (banner != null) {
        LogUtil.logMessage("showDialog: ${banner.name}")
        // The banner name is recorded before the dialog is shown; a null name is recorded as an
        // empty string.
        recommendViewModel.addClosedBannerName(banner.name ?: "")
        val dialog = AdvancedBannerDialog(requireContext(), banner)
        dialog.listener = (object : AdvancedBannerDialog.DialogListener {
          override fun onDetail(popupData: BannerConfig) {
            Router.openInFragment(this@HomeIndexFragment, popupData.posterUrl ?: "")
          }

          // Closing re-runs the whole method, so the next banner from getFirstVisibleBanner
          // follows. When that returns null, the brand dialog follows instead.
          override fun onClose() {
            showHomeDialog()
          }
        })
        dialog.show2()
      } else {
        LogUtil.logMessage("showDialog: 品牌推荐")
        // The activity and dialog checks are repeated here, and an empty popup list shows nothing.
        if (popupData.isNotEmpty() && isPageActive() && !BrandRecommendDialog.isDialogShowing()) {
          val dialog = BrandRecommendDialog(requireContext(), popupData)
          dialog.listener = (object : BrandRecommendDialog.OnPopupClickListener {
            override fun onPopupClick(data: PopupData) {
              onPopupItemClick(data, dialog, data.name ?: "")
            }
          })
          dialog.show2()
        }
        return@launch
      }
    }
  }

  /**
   * Tracks the click with the popup name, then routes on jumpType. The dialog is dismissed only on
   * branches that navigate, and an unrecognised jumpType leaves it open without doing anything.
   */
  private fun onPopupItemClick(
    data: PopupData,
    dialog: BrandRecommendDialog,
    popName: String
  ) {
    LogUtil.logMessage("onItemClick: $data")
    ClickTracker.trackClick(
      "3.111.0.0",
      getPageTag(),
      hashMapOf("pop_name" to popName)
    )
    when (data.jumpType) {
      "1" -> {
        //跳转h5
        val url = data.jumpTarget ?: return
        // A null or empty target returns before dismissing, so the dialog stays on screen.
        if (url.isEmpty()) {
          return
        }
        dialog.dismiss()
        Router.openInFragment(
          this,
          "/dynamic/h5",
          hashMapOf("url" to url)
        )
      }

      "2" -> {
        //跳转活动详情页
        dialog.dismiss()
        Router.openInFragment(
          this,
          "/item/activity/detail",
          hashMapOf("activityId" to (data.activityId ?: ""))
        )
      }
      "3" -> {
        //跳转商品详情页
        dialog.dismiss()
        Router.openInFragment(
          this,
          "/item/detail",
          hashMapOf(
            "activityId" to (data.activityId ?: ""),
            "itemId" to (data.jumpTarget ?: "")
          )
        )
      }
      "4" -> {
        //跳转爆单活动体验页
        dialog.dismiss()
        // Manager roles open the burst detail page, and everyone else opens the item detail page
        // with isDetonation set to 2.
        if (SessionStore.hasManagerRole()) {
          Router.openInFragment(
            this,
            "/item/burst/detail",
            hashMapOf(
              "activityId" to (data.activityId ?: ""),
              "itemId" to (data.jumpTarget ?: "")
            )
          )
        } else {
          Router.openInFragment(
            this,
            "/item/detail",
            hashMapOf(
              "activityId" to (data.activityId ?: ""),
              "itemId" to (data.jumpTarget ?: ""),
              "isDetonation" to 2
            )
          )
        }

      }
      "5"->{
        //跳转品牌领域
        val id = data.categoryId?.toIntOrNull() ?: return
        // Reached only when categoryId parses as an Int. For example, "12" gives venueId "12", and
        // a missing or non-numeric exType makes venueType 2.
        dialog.dismiss()
        Router.openInFragment(
          this,
          "/promotion/generic",
          hashMapOf(
            "venueId" to id.toString(),
            "venueType" to (data.exType?.toIntOrNull() ?: 2),
            "showNaviBar" to "1"
          )
        )
      }
    }

  }

  /** viewModel */
  private val categoryViewModel: IndexCategoryViewModel by lazy { ViewModelProvider(this).get(IndexCategoryViewModel::class.java) }

  companion object {
    /**
     * Returns a fresh instance with no arguments set.
     */
    fun create3(): HomeIndexFragment {
      return HomeIndexFragment()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The binding is not kept here; later code binds the same root again through bind().
    val root = FragmentHomeIndexBinding.inflate(layoutInflater, container, false)
    return root.root
  }

  override fun onStart() {
    super.onStart()
    // Search hints are requested on every start, and they reach updateMarquee through
    // searchHintLiveData.
    categoryViewModel.requestSearchHint()
  }

  override fun onSupportInvisible() {
    super.onSupportInvisible()
    // The marquee is stopped while hidden and restarted by onSupportVisible after its one-second
    // delay.
    _binding?.searchMarquee?.stop()

  }

  override fun onSupportVisible() {
    super.onSupportVisible()
    // Categories are reloaded on every visible transition. onCategoriesLoaded then reselects
    // currentTab, which selectCategory ignores while it still matches the selected index.
    categoryViewModel.getIndexCategory(requireContext())

    val binding = FragmentHomeIndexBinding.bind(requireView())
    if (SessionStore.isLoggedIn()) {
      categoryViewModel.requestShopAvatar()
      showHomeDialog()
    } else {
      // When logged out, the avatar shows the default drawable and a tap opens the login route
      // instead of the share dialog.
      binding.ivAvatar.setImageResource(R.drawable.icon_mrtx)
      binding.ivAvatar.setOnClickListener {
        Router.openInFragment(this, "/login/login")
      }
    }
    setStatusBarDarkFont(true)
    launch {
      delay(1000)
      _binding?.searchMarquee?.start()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding = FragmentHomeIndexBinding.bind(view)
    binding.ivBrand.setOnClickListener {
      Router.openInFragment(this, "/item/brand_wall")
    }

    // User swiping is turned off. Tapping a keyword searches for that keyword, and the view click
    // opens search with an empty keyword.
    binding.searchMarquee.addBannerLifecycleObserver(viewLifecycleOwner)
      .setAdapter(marqueeAdapter)
      .setUserInputEnabled(false)
      .setOnBannerListener { data: Any, position: Int ->
        onSearchKeywordClick(data, position)
      }
      .setOnClickListener {
        // 点击进入搜索页
        search("")
      }
    // The field is assigned only after the marquee is wired, so null-safe readers act only on a
    // fully set-up view.
    this._binding = binding

    categoryViewModel.categoryTabLiveData.observe(
      viewLifecycleOwner,
      Observer(::onCategoriesLoaded)
    )
    categoryViewModel.shopBriefLiveData.observe(viewLifecycleOwner, Observer(::bindShopAvatar))
    categoryViewModel.searchHintLiveData.observe(viewLifecycleOwner, Observer(::updateMarquee))

    launch {
      delay(500)
      updateStatusBar()
    }
    applyThemeIcons()
    // A theme change rebuilds the navigator with new colors and then tells it which tab is
    // current, because the rebuilt tab views carry no selection of their own.
    observeEvent("EVENT_THEME_CHANGE", true) {
      updateStatusBar()
      applyThemeIcons()
      bindCategoryTabs(categoryViewModel.titles)
      val binding1 = FragmentHomeIndexBinding.bind(requireView())
      binding1.magicIndicator.onPageSelected(currentTab)
    }
  }

  override fun getPageId(): Int = 3

  /**
   * False when the fragment is detached, when the activity is finishing, or when there is no
   * activity.
   */
  private fun isPageActive() = isAdded && activity?.isFinishing == false

  private val marqueeAdapter = SearchMarqueeAdapter()

  private fun updateStatusBar() {

    // With the app theme on, the status bar font is dark unless navBar.whiteStatusBar is non-zero;
    // a missing value counts as 0. For example, whiteStatusBar = 1 gives a light font. With the
    // theme off, the font is always dark.
    if (ThemeManager.loadSavedTheme().showAppTheme()) {
      val home = ThemeManager.loadSavedTheme().home
      val whiteStatusBar = home?.navBar?.whiteStatusBar ?: 0
      ImmersionBar.with(this)
        .statusBarDarkFont(whiteStatusBar == 0)
        .titleBar(getImmersionTargetView())
        .init()
    } else {
      ImmersionBar.with(this)
        .statusBarDarkFont(true)
        .titleBar(getImmersionTargetView())
        .init()
    }
  }

  /** 绑定头像和点击查看 */
  private fun bindShopAvatar(entity: ShopBriefEntity?) {
    // A null entity loads an empty URL, and skipCache forces a fresh load each time the shop brief
    // is delivered.
    val binding = FragmentHomeIndexBinding.bind(requireView())
    niImage {
      // 加载头像
      into(binding.ivAvatar)
      load(entity?.avatar ?: "")
      skipCache(true)
    }
    // The click listener replaces the login listener set while logged out.
    binding.ivAvatar.setOnClickListener {
      shareShop(entity!!)
    }
  }

  /**
   * Each style call is skipped when ThemeManager.currentStyle is null.
   */
  private fun applyThemeIcons() {
    val binding = FragmentHomeIndexBinding.bind(requireView())
   ThemeManager.currentStyle?.applyTopBarBg(binding.topBarBg)
   ThemeManager.currentStyle?.applyBrandIcon(binding.ivBrand)
   ThemeManager.currentStyle?.applySearchBarBg(binding.llSearch)
   ThemeManager.currentStyle?.applySearchBarStroke(binding.llSearch)
   ThemeManager.currentStyle?.applySearchHintColor(binding.tvDefaultSearchHint)
   ThemeManager.currentStyle?.applySearchIcon(binding.ivSearch)
   ThemeManager.currentStyle?.applyIndicatorBg(binding.magicIndicatorBg)
   ThemeManager.currentStyle?.applyExpandIcon(binding.ivExpand)
  }

  /** 分享逻辑 */
  private fun shareShop(entity: ShopBriefEntity) {
    // The first tracker fires on opening. The dialog's copy callback puts the contact on the
    // clipboard, and its trailing lambda tracks a second click and opens the share-shop route.
    ClickTracker.trackClick("3.95.0.0",getPageTag())
    ShareShopDialog(
      requireContext(),
      entity,
      copyCallback = { contact -> ClipboardUtils.copyToClipboard(contact) }
    ) {
      ClickTracker.trackClick("3.100.101.0",getPageTag())
      Router.openInFragment(this, "/share/shop")
    }.show2()
  }

  /** 执行搜索 */
  private fun search(keyword: String) {
    // The search URL is fetched from common info on every search, and a missing or empty URL does
    // nothing with no toast. The keyword is appended unencoded after "&keyWord=", so an empty
    // keyword leaves the URL ending in "keyWord=".
    launch {
      val response = UserCenterApi.getCommonInfo()
      if (response.isSuccess) {
        val home = (response.result as DynamicConfigModel?)?.item?.url_list?.home_search_url
        if (!home.isNullOrEmpty()) {
          Router.openInFragment(this@HomeIndexFragment, "$home&keyWord=$keyword")
          ClickTracker.trackClick("3.4.0.0",getPageTag())
        }
      } else {
        ToastUtil.showMessage(response.msg)
      }
    }
  }

  /** 处理首页分类 */
  private var currentTab = 0

  /**
   * selectCategory(currentTab) returns early when that index is already selected, so a reload keeps
   * the existing child fragment.
   */
  private fun onCategoriesLoaded(categories: List<CategoryTabModel>) {
    // The categories argument feeds the expand dialog, while the tab titles come from
    // categoryViewModel.titles.
    val binding = FragmentHomeIndexBinding.bind(requireView())
    // 初始化magicIndicator，然后绑定并切换第一个Tab
    bindCategoryTabs(categoryViewModel.titles)
    // The current tab (tab 0 on first load) is selected once the categories load and highlighted
    // again on the new navigator. If its route is invalid or of the "jump" type, no child fragment is placed.
    selectCategory(currentTab)
    binding.magicIndicator.onPageSelected(currentTab)
    // 绑定点击更多分类
    binding.ivExpand.setOnClickListener {
      // The popup is anchored under the indicator with no shadow. The dialog highlights the
      // selected index (0 when none is set), and picking an entry goes through selectCategory with
      // the same guards as a tab tap. Each load sets a fresh click listener that captures that
      // load's list.
      val anim = XPopup.Builder(context)
      anim.atView(binding.magicIndicator).hasShadowBg(false)
      val contentView = HomeCategoryDialog(
        requireContext(),
        categories,
        categoryViewModel.selectedIndexLiveData.value ?: 0,
        object : HomeCategoryDialog.CategoryListener {
          override fun onCategorySelected(position: Int) {
            selectCategory(position)
          }
        }
      )
      anim.asCustom(contentView)
      contentView.show()
    }
  }

  private fun onSearchKeywordClick(data: Any, position: Int) {
    // A non-keyword item or a null keyword falls back to an empty search.
    val item = data as? HomeSearchKeyWordEntity
    search(item?.keyWord ?: "")
  }

  private fun updateMarquee(list: List<HomeSearchKeyWordEntity>) {
    _binding?.run {
      // The default hint shows only when there are no keywords to scroll.
      if (list.isEmpty()){
        tvDefaultSearchHint.visibility=View.VISIBLE
      }else{
        tvDefaultSearchHint.visibility=View.GONE
      }
    }
    marqueeAdapter.setDatas(list)
  }

  private fun bindCategoryTabs(categories: List<String>) {
    val binding = FragmentHomeIndexBinding.bind(requireView())
    val theme = ThemeManager.loadSavedTheme()
    val categoryBar = theme.home?.categoryBar
    // A color is parsed from the theme only when the app theme is on and the value is non-empty.
    // Otherwise the normal color falls back to R.color.color333333 and the selected color to
    // R.color.colorFF0F27.
    val tabNormal = if (theme.showAppTheme()) {
      if (!categoryBar?.textNormal.isNullOrEmpty()) {
        ThemeManager.themeDelegate.parseColor(categoryBar?.textNormal)
      } else {
        ColorResources.getColor2(R.color.color333333)
      }
    } else {
      ColorResources.getColor2(R.color.color333333)
    }

    val tabSelect = if (theme.showAppTheme()) {
      if (!categoryBar?.textHighlight.isNullOrEmpty()) {
        ThemeManager.themeDelegate.parseColor(categoryBar?.textHighlight)
      } else {
        ColorResources.getColor2(R.color.colorFF0F27)
      }
    } else {
      ColorResources.getColor2(R.color.colorFF0F27)
    }
    // A new CommonNavigator is built on each call, so every title view is recreated with the
    // current colors.
    binding.magicIndicator.setNavigator(
      CommonNavigator(requireContext()).apply {
        adapter = CategoryTabAdapter(categories, this@HomeIndexFragment, tabSelect, tabNormal)
      }
    )
  }

  /**
   * Nothing happens when the index is already selected, is out of range, has no loaded list, or
   * has an empty route or one without "http". A "jump" route only navigates away, leaving
   * currentTab and the selected index unchanged.
   */
  fun selectCategory(index: Int) {
    if (index == categoryViewModel.selectedIndexLiveData.value) {
      return
    }
    val tabModel = categoryViewModel.categoryTabLiveData.value?.getOrNull(index) ?: return
    val routeUrl = tabModel.route
    if (routeUrl.isEmpty() || !routeUrl.contains("http")) {
      return
    }
    if (tabModel.routeType == "jump") {
      return Router.openInFragment(this, routeUrl)
    }
    currentTab = index
    // 跳转逻辑
    trackCategoryClick(tabModel.title)
    val uri = Uri.parse(routeUrl)
    // A null path makes the whole route the match key, which lands in the web-fragment branch
    // unless it equals one of the paths. For example, a path of /marketing/promotion/super-brand
    // with venueId=7&venueType=3 gives PromotionGenericFragment.create2(3, "7").
    when (uri.path ?: routeUrl) {
      "/marketing/index" -> replaceChildFragment(
        R.id.fl_container,
        HomeChildFragment.newInstance("")
      )
      "/marketing/promotion/super-brand" -> {
        val venueId = uri.getQueryParameter("venueId") ?: ""
        // A missing or non-numeric venueType becomes 0, and a missing venueId becomes an empty
        // string.
        val venueType = uri.getQueryParameter("venueType")?.toIntOrNull() ?: 0
        replaceChildFragment(
          R.id.fl_container,
          PromotionGenericFragment.create2(venueType, venueId)
        )
      }
      "/marketing/promotion/category" -> {

        val categoryId = uri.getQueryParameter("categoryId") ?: ""
        replaceChildFragment(
          R.id.fl_container,
          PromotionCategoryFragment.newInstance(categoryId, tabModel.title,"0")
        )
      }

      else -> replaceChildFragment(
        R.id.fl_container,
        HomeWebFragment.newInstance(routeUrl)
      )
    }
    FragmentHomeIndexBinding.bind(requireView()).magicIndicator.navigator.onPageSelected(index)
    // postValue delivers on the main thread later, so the guard at the top sees this index only
    // after delivery.
    categoryViewModel.selectedIndexLiveData.postValue(index)
  }

  /**
   * selectCategory passes the tab title here, and it is sent under the key category_id.
   */
  private fun trackCategoryClick(categoryId: String) {
    // 埋点
    ClickTracker.trackClick(
      "3.5.6.0",
      getPageTag(),
      hashMapOf(
        "category_id" to categoryId
      )
    )
  }

  /**
   * Supplies one title view per title and no pager indicator. Taps go straight to the fragment's
   * selectCategory rather than to a pager.
   */
  internal class CategoryTabAdapter(
    private val titles: List<String>,
    private val fragment: HomeIndexFragment,
    private val selectedColor : Int,
    private val normalColor : Int
  ) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
      return titles.size
    }

    override fun getIndicator(context: Context?): IPagerIndicator? {
      return null
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
      val titleView = CommonPagerTitleView(context)
      // Inflated without a parent and then handed to the title view as its content.
      val binding = ViewHomeTabBinding.inflate(fragment.layoutInflater)
      binding.tvTitle.text = titles[index]
      binding.tvTitle.setOnClickListener {
        fragment.selectCategory(index)
      }
      val style = ThemeManager.currentStyle
      style?.applyTabIndicator(binding.ivImg)
      titleView.setContentView(binding.root)
      // The listener makes the selected tab 16sp in the selected color with its image visible.
      // Deselected tabs use 14sp in the normal color, and the image becomes INVISIBLE, so it keeps
      // its space.
      titleView.setOnPagerTitleChangeListener(TabStyleListener(binding, selectedColor,normalColor))
      return titleView
    }

    private class TabStyleListener(
      private val binding: ViewHomeTabBinding,
      private val selectedColor : Int,
      private val normalColor : Int

    ) : CommonPagerTitleView.OnPagerTitleChangeListener {
      override fun onDeselected(index: Int, totalCount: Int) {
        binding.run {
          ivImg.visibility = View.INVISIBLE
          tvTitle.setTextColor(normalColor)
          tvTitle.textSize = 14F
        }
      }

      override fun onSelected(index: Int, totalCount: Int) {
        binding.run {
          ivImg.visibility = View.VISIBLE
          tvTitle.setTextColor(selectedColor)
          tvTitle.textSize = 16F
        }
      }

      /**
       * Left empty, so styling switches at once on selection instead of blending during a scroll.
       */
      override fun onLeave(
        index: Int,
        totalCount: Int,
        leavePercent: Float,
        leftToRight: Boolean
      ) {
      }

      override fun onEnter(
        index: Int,
        totalCount: Int,
        enterPercent: Float,
        leftToRight: Boolean
      ) {
      }
    }
  }

}
