/*
 * Shows a screen with a horizontal tab strip kept in step with a ViewPager that holds one child
 * fragment per tab. initData requests the tab config, and the tabResult observer passes it to
 * bindTabs, which builds the strip and the pages and opens the tab whose key matches subType. Tab
 * clicks and page swipes both go through selectTab, which highlights the tab and centres it with
 * the snap helper. currentPosition is shared state: it is set by bindTabs and the page listener,
 * and the bottom bar's share buttons read it to find the current tab's cached data in
 * burstListViewModel.
 */
package com.pellalix.niItem.burst_list

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.shield.router.Router
import com.pellalix.niItem.burst_list.adapter.BurstTabAdapter
import com.pellalix.niItem.burst_list.view_model.BurstViewModel
import com.pellalix.niShare.posters.PosterMaker
import com.pellalix.nicommon.fragment.BurstListTabFragment
import com.pellalix.nicommon.view_model.BurstListViewModel
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.FragmentBurstListBinding
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.pellalix.share.ShareAggregateDialog
import com.pellalix.share.SharePosterDialog
import com.pellalix.share.view.share.ShareType
import com.pellalix.viewmodel.business.api.RobotPosterMiniAndH5Model
import com.pellalix.viewmodel.business.api.marketing.model.HomeBurstTabModel
import com.pellalix.viewmodel.business.api.marketing.model.HomeBurstTabResult
import com.pellalix.viewmodel.business.bean.MaterialBrandItem
import com.pellalix.viewmodel.business.bean.MaterialBrandMini
import com.pellalix.viewmodel.business.model.HotProductListResultModel
import app.util.colors.DimenUtils
import app.session.store.SessionStore
import com.evdalin.common.base.NiFragment
import com.evdalin.common.component.PageFragmentAdapter
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import kotlinx.coroutines.launch

/**
 * 爆款专场列表
 */
@Route(path = "/item/burst/list")
class BurstListFragment : NiFragment() {
    /**
     * Set in onViewCreated and cleared in onDestroy, so every UI access goes through
     * binding?.apply and does nothing once it is null.
     */
    private var _binding: FragmentBurstListBinding? = null
    private val binding: FragmentBurstListBinding?
        get() = _binding

    /**
     * Filled from the "subTypeKey" argument by the router's injector, and matched against tab keys
     * in bindTabs to pick the first page. A null value is treated as an empty string there.
     */
    @JvmField
    @Autowired(name = "subTypeKey")
    var subType: String? = ""
    private val tabAdapter: BurstTabAdapter = BurstTabAdapter()
    /**
     * Index of the selected page. It is written by bindTabs and onPageSelected, and read by
     * loadProducts and shareProducts.
     */
    private var currentPosition: Int = 0
    /**
     * Centres the snapped tab in the horizontal strip.
     */
    private val snapHelper = GravitySnapHelper(Gravity.CENTER)
    private val burstViewModel: BurstViewModel by lazy {
        ViewModelProvider(this).get(BurstViewModel::class.java)
    }
    /**
     * Scoped to this fragment. The share buttons read each tab's cached HotProductListResultModel
     * from it through getSubTypeResult.
     */
    val burstListViewModel: BurstListViewModel by lazy {
        ViewModelProvider(this).get(BurstListViewModel::class.java)
    }

    /**
     * Observers are tied to viewLifecycleOwner. This runs after onViewCreated, so _binding is
     * already set when bindTabs first fires.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        burstViewModel.tabResult.observe(viewLifecycleOwner) {
            bindTabs(it)
        }
        burstViewModel.cartCount.observe(viewLifecycleOwner) {
            updateCartBadge(it)
        }
        burstViewModel.posterLinks.observe(viewLifecycleOwner) {
            showSharePoster(it)
        }
    }

    /**
     * Detaches the adapters and the page listener before dropping the binding.
     */
    override fun onDestroy() {
        binding?.apply {
            recyclerView.adapter = null
            viewPager.removeOnPageChangeListener(pageChangeListener)
            viewPager.adapter = null
            _binding = null
        }
        super.onDestroy()
    }

    /**
     * Refreshes the badge on every resume, but only for a logged-in session. The result arrives
     * through the cartCount observer.
     */
    override fun onResume() {
        super.onResume()
        if (SessionStore.isLoggedIn()) {
            burstViewModel.requestShoppingCartCount()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the root is returned here; onViewCreated binds a new binding object to this same
        // view.
        return FragmentBurstListBinding.inflate(inflater, container, false).root
    }

    override fun getImmersionTargetView() = binding?.llToolbar?.statusBar?.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentBurstListBinding.bind(requireView())
        binding?.apply {
            llToolbar.tvTitle.text = "爆款专场"
            llToolbar.ivBack.setOnClickListener(this@BurstListFragment::navigateBack)
            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                val divider = VerticalDividerItemDecoration.Builder(requireContext())
                    .colorResId(R.color.colorE5E5E5)
                    .size(1)
                    .margin(DimenUtils.dp2px(16))
                    .build()
                addItemDecoration(divider)
                adapter = tabAdapter
                // Attached after the adapter is set, so the snap helper works on the populated
                // strip.
                snapHelper.attachToRecyclerView(this)
            }
            // 添加RecyclerView的点击事件
            tabAdapter.setOnItemClickListener { _, _, position ->
                selectTab(position)
                // Switching the page also fires onPageSelected, which updates currentPosition and
                // calls selectTab a second time.
                viewPager.setCurrentItem(position, false)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The response comes back through tabResult and is handled by bindTabs.
        burstViewModel.requestHotConfig()
    }

    // 页面选择变化监听
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            currentPosition = position
            selectTab(position)
        }
    }

    private fun updateCartBadge(count: Int) {
        binding?.apply {
            // Zero or negative counts hide the badge.
            if (count > 0) {
                tvShoppingCartCount.text = count.toString()
                tvShoppingCartCount.visibility = View.VISIBLE
            } else {
                tvShoppingCartCount.visibility = View.GONE
            }
        }
    }

    private fun bindTabs(tabResult: HomeBurstTabResult) {
        binding?.apply {
            val myTabs = mutableListOf<HomeBurstTabModel>()
            val tabTitles = mutableListOf<String>()
            val myFragmentList = mutableListOf<BurstListTabFragment>()
            val subTypeString: String = subType ?: ""
            // If tabList is null, all three lists stay empty and currentPosition keeps its
            // previous value. If several tabs share the matching key, the last one wins.
            tabResult.tabList?.forEachIndexed { index, tab ->
                // 根据 key 获取位置初始化位置
                if (tab.key == subTypeString) {
                    currentPosition = index
                }
                tabTitles.add(tab.title)
                myTabs.add(tab)
                myFragmentList.add(BurstListTabFragment.FACTORY.newInstance(tab.key))
            }
            // There is one 1px divider between each pair of tabs. For example, 3 tabs on a 1080px
            // screen give 1080 - 2 = 1078, so each tab is 359px wide.
            val totalDividerWidth = 1 * (myTabs.size - 1)
            val mTotalWidth = DimenUtils.getScreenWidth() - totalDividerWidth
            // With more than 4 tabs the width is total / 4.5, so about four and a half tabs show
            // at once. For example, 6 tabs give (1080 - 5) / 4.5 = 238px each. With no tabs,
            // coerceAtLeast(1) avoids dividing by zero.
            if (myTabs.size <= 4) {
                tabAdapter.setItemWidth((mTotalWidth / myTabs.size.coerceAtLeast(1)))
            } else {
                tabAdapter.setItemWidth((mTotalWidth / 4.5).toInt())
            }
            tabAdapter.setList(myTabs)
            // 初始化切换到指定页面
            selectTab(currentPosition, false)
            // The limit equals the page count, so every tab fragment stays alive while the user
            // swipes.
            viewPager.offscreenPageLimit = myFragmentList.size
            // 页面适配
            viewPager.adapter = PageFragmentAdapter(myFragmentList, tabTitles, childFragmentManager)
            // Removing the listener before adding it keeps repeated tabResult emissions from
            // registering it twice.
            viewPager.removeOnPageChangeListener(pageChangeListener)
            viewPager.addOnPageChangeListener(pageChangeListener)
            viewPager.setCurrentItem(currentPosition, false)
            // Only users with the manager role get the bottom bar and its click handlers.
            val hasManagerRole = SessionStore.hasManagerRole()
            if (hasManagerRole) {
                tvHome.setOnClickListener(this@BurstListFragment::openHomepage)
                tvShoppingCart.setOnClickListener(this@BurstListFragment::openShoppingCart)
                btLeft.setOnClickListener {
                    loadProducts(myTabs, it)
                }
                btRight.setOnClickListener {
                    shareProducts(myTabs, it)
                }
                // 显示底部操作栏
                cvBottom.visibility = View.VISIBLE
            } else {
                // 隐藏底部操作栏
                cvBottom.visibility = View.GONE
            }
        }
    }

    /**
     * Looks up the cached result for the current tab; if it is null, nothing happens. Otherwise it
     * builds and shares a poster locally through shareLink.
     */
    private fun loadProducts(myTabs: MutableList<HomeBurstTabModel>, view: View) {
        val currentTabKey = myTabs.getOrNull(currentPosition)?.key ?: ""
        burstListViewModel.getSubTypeResult(currentTabKey)
            ?.let { shareLink(it) }
    }

    /**
     * Null fields become empty strings. A brand poster bitmap is drawn from the images, with the
     * loading indicator shown around the drawing, and then the aggregate share dialog opens with
     * the URLs, poster and text.
     */
    fun shareLink(data: HotProductListResultModel) {
        launch {
            showLoading()
            val shareH5Url: String = data.shareH5Url ?: ""
            val shareWxAppPath: String = data.shareWxAppPath ?: ""
            val shareTitle: String = data.shareTitle ?: ""
            val shareContent: String = data.shareContent ?: ""
            val shareImage: String = data.shareImage ?: ""
            val mini = MaterialBrandMini()
            mini.apply {
                this.shareTitle = shareTitle
                this.activityId = ""
                val shareFourImageArr = data.shareFourImageArr
                val brandItemList: MutableList<MaterialBrandItem> = mutableListOf()
                // 商品海报
                shareFourImageArr?.forEach {
                    // Only the first four images are used; any extra entries are skipped.
                    if (brandItemList.size < 4) {
                        val brandItem = MaterialBrandItem()
                        brandItem.apply {
                            this.imageUrl = it.imageUrl ?: ""
                            val pirceStr = it.price ?: ""
                            // An empty price still becomes the bare "¥" prefix.
                            this.price = "¥$pirceStr"
                        }
                        brandItemList.add(brandItem)
                    }
                }
                this.brandItemList = brandItemList
                this.productIds = ""
            }
            val posterMaker = PosterMaker()
            val posterBitmap = posterMaker.makeBrandBitmap(requireContext(), mini)
            dismissLoading()
            // 分享海报
            ShareAggregateDialog(requireContext(), ShareType.AGGREGATE).apply {
                setUrls(shareH5Url, shareWxAppPath)
                setPosterBitmap(posterBitmap)
                setShareParams(shareTitle, shareContent, shareImage)
            }.show()
        }
    }

    /**
     * Poster links are requested from the view model. The reply comes back through the posterLinks
     * observer, which calls showSharePoster.
     */
    private fun shareProducts(myTabs: MutableList<HomeBurstTabModel>, view: View) {
        // 直接拿缓存的数据进行海报生成
        val currentTabKey = myTabs.getOrNull(currentPosition)?.key ?: ""
        burstListViewModel.getSubTypeResult(currentTabKey)?.let { data ->
            burstViewModel.requestSharePosterLink(requireContext(), data)
        }
    }

    private fun showSharePoster(shareDetail: RobotPosterMiniAndH5Model) {
        SharePosterDialog(requireContext()).apply {
            setShareData("1", shareDetail.h5Url, shareDetail.miniUrl)
        }.show()
    }

    private fun navigateBack(view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * 打开商城首页
     */
    private fun openHomepage(view: View) {
        Router.openInFragment(this, "/item/homepage")
    }

    /**
     * 打开购物车列表
     */
    private fun openShoppingCart(view: View) {
        Router.openInFragment(this, "/shopping_cart/list")
    }

    /**
     * The adapter highlight changes at once. The scroll is posted so it runs after the strip's
     * next layout pass.
     */
    fun selectTab(index: Int, smoothScroll: Boolean = true) {
        tabAdapter.setSelectedPosition(index)
        binding?.apply {
            recyclerView.post {
                scrollToTab(this, index)
            }
        }
    }

    /**
     * scrollToPosition first brings the item into the layout. A second post then smooth-snaps it
     * to the centre, because the snap helper needs the item to be laid out.
     */
    private fun scrollToTab(binding: FragmentBurstListBinding, index: Int) {
        // 滚动RecyclerView到对应位置
        binding.recyclerView.scrollToPosition(index)
        binding.recyclerView.post {
            scrollSnapTo(index)
        }
    }

    private fun scrollSnapTo(index: Int) {
        snapHelper.smoothScrollToPosition(index)
    }
}
