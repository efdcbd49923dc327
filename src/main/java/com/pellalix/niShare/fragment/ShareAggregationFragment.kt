/*
 * Builds a swipeable carousel of share posters for one activity or one product, and exposes the
 * loaded models and share links to the share actions. loadShareData picks the activity or product
 * path from isActivity. That path fetches the model once and picks template ids. It then looks up,
 * or generates in parallel, a poster list for the current tab and hide-option combination, and
 * passes the result to showPosters. The tab index, the two hide flags and the carousel position
 * are restored from PageSettings or ItemSettings in onViewCreated and written back in
 * onDestroyView. Each toggle or tab click changes that state and reloads through the caches.
 */
package com.pellalix.niShare.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.leochuan.ScaleLayoutManager
import com.pellalix.niShare.fragment.adapter.ShareAggregationAdapter
import com.pellalix.nishare.R
import com.pellalix.nishare.databinding.FragmentShareAggregationBinding
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.CommonGetUnlimitedParamResponse
import com.pellalix.viewmodel.business.model.HttpResult
import com.pellalix.viewmodel.business.model.ProductDetailModel
import com.pellalix.viewmodel.business.model.ShareActivityModel
import com.pellalix.viewmodel.business.model.ShareH5Response
import com.evdalin.common.base.BaseFragment
import app.settings.pages.ItemSettings
import app.settings.pages.PageSettings
import app.util.colors.ColorResources
import app.util.colors.TextViewUtils
import app.api.business.CommonApi2
import app.api.business.ProductApi2
import app.api.business.ShareApi
import app.seller.module.api.account.AccountHelper
import app.effect.observeEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * ARouter injects the annotated fields below by name; onViewCreated then reassigns them from the
 * fragment arguments.
 */
@Route(path = "/share/activity")
class ShareAggregationFragment : BaseFragment() {

    /**
     * No layout id is supplied here; the view is inflated in onCreateView through
     * FragmentShareAggregationBinding.
     */
    override fun getLayoutId() = 0

    @JvmField
    @Autowired(
        name = "activityId"
    )
    /**
     * Used as the activity id for the activity fetch, as the webViewId for every poster request,
     * and as the first argument of both share-link requests.
     */
    var activityId = ""

    @JvmField
    @Autowired(
        name = "itemId"
    )
    var itemId = ""

    @JvmField
    @Autowired(
        name = "isActivity"
    )
    /**
     * Selects the activity path (true) or the product path (false) everywhere, including which
     * Settings object holds the persisted state; onViewCreated reads it again with a default of
     * true when the argument is absent.
     */
    var isActivity = false

    @JvmField
    @Autowired(
        name = "isDetonation"
    )
    var isDetonation = false

    @JvmField
    @Autowired(
        name = "freePriceOrderBy"
    )
    /**
     * This and the next two sort values go only to fetchShareActivity and are not part of the
     * poster cache key.
     */
    var freePriceOrderBy = "0"

    @JvmField
    @Autowired(
        name = "saleNumOrderBy"
    )
    var saleNumOrderBy = "0"

    @JvmField
    @Autowired(
        name = "priceDesc"
    )
    var priceDesc = "0"

    private lateinit var binding: FragmentShareAggregationBinding

    /**
     * 0 is the first share tab: H5 bottom bar, posterType 1 and activityPosterCache. Any other
     * value is the second tab: mini bottom bar, posterType 0 and itemPosterCache.
     */
    private var tabIndex = 0
    /**
     * Keeps showPosters to a single restoring scroll per fragment instance; onDestroyView does not
     * reset it.
     */
    private var hasScrolledToInitial = false
    /**
     * Carousel index restored from Settings and written back on view destruction.
     */
    private var initialScrollPosition = 0

    /**
     * Null means the next load fetches the model again; EVENT_ADD_PRICE resets both models to
     * null.
     */
    private var productDetail: ProductDetailModel? = null
    private var activityModel: ShareActivityModel? = null
    /**
     * Link responses are cached after the first successful fetch and kept for the fragment's
     * lifetime.
     */
    private var h5ShareResponse: ShareH5Response? = null
    private var miniShareResponse: CommonGetUnlimitedParamResponse? = null

    private val adapter = ShareAggregationAdapter()

    internal fun getAdapter() = adapter
    internal fun getActivityModel() = activityModel
    internal fun getProductDetail() = productDetail
    /**
     * Both flags feed the cache key and the poster requests. When a flag is true its option shows
     * icon_select_nor.
     */
    private var qrCodeChecked = true
    private var hideShopChecked = true

    /**
     * 第一种分享方式的海报缓存，key 为隐藏配置的组合状态，value 为对应的海报集合。
     * 避免重复生成海报。
     */
    private val activityPosterCache = mutableMapOf<String, List<String>>()

    /**
     * 第二种分享方式的海报缓存，key 为隐藏配置的组合状态，value 为对应的海报集合。
     * 避免重复生成海报。
     */
    private val itemPosterCache = mutableMapOf<String, List<String>>()

    // ── 数据加载 ──────────────────────────────────────────────────────────────

    /**
     * 构建当前隐藏配置对应的缓存 key。
     */
    private fun buildCacheKey(): String = "$qrCodeChecked-$hideShopChecked"

    /**
     * Callers reach this from initData, the tab clicks, the two hide toggles and EVENT_ADD_PRICE;
     * each call starts a new coroutine, and no earlier one is cancelled.
     */
    fun loadShareData() {
        if (isActivity) {
            // 活动情况
            loadActivityShare()
        } else {
            // 商品情况
            loadItemShare()
        }
    }

    /**
     * 加载活动分享海报
     */
    private fun loadActivityShare() {
        launch {
            // The model is fetched only once; on failure the server message is shown and nothing
            // is rendered.
            if (activityModel == null) {
                showLoading()
                // Requests page 1 with a page size of 12.
                val activityModelRes = app.api.business.ShareApi.instance.fetchShareActivity(
                    activityId,
                    1,
                    12,
                    saleNumOrderBy,
                    freePriceOrderBy,
                    priceDesc
                )
                if (!activityModelRes.isSuccess) {
                    dismissLoading()
                    ToastUtil.instance.showMessage(activityModelRes.msg)
                    return@launch
                }
                activityModel = activityModelRes.result
            }
            // A successful response whose result is null lands here; the model stays null so the
            // next load retries.
            val result: ShareActivityModel? = activityModel
            if (result == null) {
                activityModel = null
                dismissLoading()
                ToastUtil.instance.showMessage("活动数据为空,请重新切换Tab刷新")
                return@launch
            }
            // Joins product ids with commas, writing an empty string for a null id, so ids 11,
            // null, 13 become "11,,13".
            val sbResId = StringBuilder("")
            val resultList = result.productList ?: listOf()
            resultList.forEachIndexed { index, data ->
                sbResId.append(data.productId ?: "")
                if (index != resultList.size - 1) {
                    sbResId.append(",")
                }
            }
            val mWebViewId = activityId
            // Every activity poster uses the same template list, independent of the product mix.
            val templateIds = PageSettings.pageSizes
            val cacheKey = buildCacheKey()
            val resIds = sbResId.toString()
            // Both branches follow the same flow: use the cached list for this key, otherwise
            // generate, cache only a non-empty result, then show. An empty result still reaches
            // showPosters, which clears the carousel.
            if (tabIndex == 0) {
                val activityPoster = activityPosterCache[cacheKey].orEmpty().toMutableList()
                if (activityPoster.isNotEmpty()) {
                    // 本地缓存已有海报，直接展示
                    showPosters(activityPoster)
                    return@launch
                }
                // Loading may already be visible from the model fetch above; the guard avoids
                // showing it twice.
                if (!isLoading()) {
                    showLoading()
                }

                // 本地缓存为空，生成海报
                val posterUrlList = generatePosters(
                    templateIds,
                    "",
                    resIds,
                    "image",
                    1,
                    mWebViewId,
                    qrCodeChecked,
                    hideShopChecked
                )
                // Dismissed before the result is checked, so both success and failure end the
                // loading state.
                dismissLoading()
                if (posterUrlList.isEmpty()) {
                    ToastUtil.instance.showMessage("海报生成失败")
                } else {
                    activityPosterCache[cacheKey] = posterUrlList
                    activityPoster.addAll(posterUrlList)
                }
                showPosters(activityPoster)
            } else {
                // Second tab: posterType 0, cached in itemPosterCache under the same key format.
                val itemPoster = itemPosterCache[cacheKey].orEmpty().toMutableList()
                if (itemPoster.isEmpty()) {
                    if (!isLoading()) {
                        showLoading()
                    }
                    val posterUrlList = generatePosters(
                        templateIds,
                        "",
                        resIds,
                        "image",
                        0,
                        mWebViewId,
                        qrCodeChecked,
                        hideShopChecked
                    )
                    dismissLoading()
                    if (posterUrlList.isEmpty()) {
                        ToastUtil.instance.showMessage("海报生成失败")
                    } else {
                        itemPosterCache[cacheKey] = posterUrlList
                        itemPoster.addAll(posterUrlList)
                    }
                    showPosters(itemPoster)
                    return@launch
                }
                showPosters(itemPoster)
            }
        }
    }

    /**
     * 加载商品分享海报
     */
    private fun loadItemShare() {
        launch {
            // Product path: same fetch-once rule as the activity path, keyed by activityId and
            // itemId.
            if (productDetail == null) {
                showLoading()
                val productDetailRes = ProductApi2.instance.fetchProductDetail(
                    activityId,
                    itemId
                )
                if (!productDetailRes.isSuccess) {
                    dismissLoading()
                    ToastUtil.instance.showMessage(productDetailRes.msg)
                    return@launch
                }
                productDetail = productDetailRes.result
            }
            val result: ProductDetailModel? = productDetail
            if (result == null) {
                productDetail = null
                dismissLoading()
                ToastUtil.instance.showMessage("商品数据为空,请重新切换Tab刷新")
                return@launch
            }
            val resId = itemId
            val mWebViewId = activityId
            val templateIds = mutableListOf<String>()
            var itemType = ""
            // Seckill products use countOptions and pass their seckillId as itemType; discount
            // products use sortOptions; all others use layoutOptions with an empty itemType.
            if (result.isSelKill()) {
                templateIds.addAll(ItemSettings.countOptions)
                itemType = result.seckill?.seckillId ?: ""
            } else if (result.isItemDiscount()) {
                templateIds.addAll(ItemSettings.sortOptions)
            } else {
                templateIds.addAll(ItemSettings.layoutOptions)
            }
            // The key holds only the two hide flags, e.g. "true-false", so toggling back to an
            // earlier combination reuses its posters without a new request.
            val cacheKey = buildCacheKey()
            if (tabIndex == 0) {
                val activityPoster = activityPosterCache[cacheKey].orEmpty().toMutableList()
                if (activityPoster.isNotEmpty()) {
                    // 本地缓存已有海报，直接展示
                    showPosters(activityPoster)
                    return@launch
                }
                if (!isLoading()) {
                    showLoading()
                }
                // 本地缓存为空，生成海报
                val posterUrlList = generatePosters(
                    templateIds, itemType,
                    resId,
                    "image",
                    1,
                    mWebViewId,
                    qrCodeChecked,
                    hideShopChecked
                )
                dismissLoading()
                if (posterUrlList.isEmpty()) {
                    ToastUtil.instance.showMessage("海报生成失败")
                } else {
                    activityPosterCache[cacheKey] = posterUrlList
                    activityPoster.addAll(posterUrlList)
                }
                showPosters(activityPoster)
            } else {
                val itemPoster = itemPosterCache[cacheKey].orEmpty().toMutableList()
                if (itemPoster.isEmpty()) {
                    if (!isLoading()) {
                        showLoading()
                    }
                    val posterUrlList = generatePosters(
                        templateIds, itemType,
                        resId,
                        "image",
                        0,
                        mWebViewId,
                        qrCodeChecked,
                        hideShopChecked
                    )
                    dismissLoading()
                    if (posterUrlList.isEmpty()) {
                        ToastUtil.instance.showMessage("海报生成失败")
                    } else {
                        itemPosterCache[cacheKey] = posterUrlList
                        itemPoster.addAll(posterUrlList)
                    }
                    showPosters(itemPoster)
                    return@launch
                }
                showPosters(itemPoster)
            }
        }
    }

    /**
     * 获取当前选中的海报样式索引
     * 从RecyclerView的LayoutManager中获取当前可见位置
     */
    internal fun getCurrentPosition(): Int {
        // Falls back to 0 when the layout manager is missing or is not a ScaleLayoutManager.
        return (binding.recyclerView.layoutManager as? ScaleLayoutManager)?.currentPosition ?: 0
    }

    /**
     * 按模板并发生成海报
     * @param itemType 秒杀ID，非秒杀时为空
     * @param resId 商品ID，多个以逗号分隔
     * @param webViewId 活动id
     * @return 生成成功的海报URL列表
     */
    private suspend fun generatePosters(templateIds:List<String>,itemType: String?, resId: String, shareType: String, posterType: Int, webViewId: String, showQrCode: Boolean, showShopName: Boolean): List<String> {
        // Starts one IO request per template at once; with three templates, three requests run in
        // parallel.
        val deferredList = templateIds.map { templateId ->
            async(Dispatchers.IO) {
                requestRobotPoster(templateId, itemType ?: "", resId, shareType, posterType, webViewId, showQrCode, showShopName)
            }
        }
        val newPosterList = mutableListOf<String>()
        // Awaiting in list order keeps the URLs in template order. Failed responses and empty URLs
        // are dropped, so the result can be shorter than templateIds, or empty when every request
        // fails.
        for (deferred in deferredList) {
            val response = deferred.await()
            if (response.isSuccess) {
                val posterUrl = response.result?.data ?: ""
                if(posterUrl.isNotEmpty()){
                    newPosterList.add(posterUrl)
                }
            }

        }
        return newPosterList
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only returns the root view; onViewCreated binds the same view again to obtain the
        // binding.
        return FragmentShareAggregationBinding.inflate(inflater, container, false).root
    }

    override fun onDestroyView() {
        // 退出前先记住当前索引，保存到对应的 Settings
        initialScrollPosition =
            (binding.recyclerView.layoutManager as? ScaleLayoutManager)?.currentPosition ?: 0
        // State is saved into the Settings object that onViewCreated reads for the same mode, so
        // the next opening restores the same tab, toggles and poster.
        if (isActivity) {
            PageSettings.showFooter = qrCodeChecked
            PageSettings.hideTitle = hideShopChecked
            PageSettings.selectedIndex = tabIndex
            PageSettings.pageSizeIndex = initialScrollPosition
        } else {
            ItemSettings.sortHidden = qrCodeChecked
            ItemSettings.countHidden = hideShopChecked
            ItemSettings.selectedCount = tabIndex
            ItemSettings.layoutIndex = initialScrollPosition
        }
        // Detaches the adapter before super.onDestroyView; the adapter itself is a field and
        // survives until the next view.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because every later step and each listener touches the binding.
        binding = FragmentShareAggregationBinding.bind(view)

        // ── 从路由参数中获取数据 ──────────────────────────────────────
        arguments?.let { args ->
            activityId = args.getString("activityId") ?: ""
            itemId = args.getString("itemId") ?: ""
            // Arguments override the injected values.
            isActivity = args.getBoolean("isActivity", true)
            isDetonation = args.getBoolean("isDetonation", false)
            freePriceOrderBy = args.getString("freePriceOrderBy") ?: "0"
            saleNumOrderBy = args.getString("saleNumOrderBy") ?: "0"
            priceDesc = args.getString("priceDesc") ?: "0"
            if (AccountHelper.instance.isDebug) {
                //活动ID
                LogUtil.instance.logMessage("mActivityId = $activityId")
                //商品的id
                LogUtil.instance.logMessage("mItemId = $itemId")
                //是否是活动 或者商品
                LogUtil.instance.logMessage("mIsActivity = $isActivity")
                LogUtil.instance.logMessage("mIsDetonation = $isDetonation")
                LogUtil.instance.logMessage("mFreePriceOrderBy = $freePriceOrderBy")
                LogUtil.instance.logMessage("mSaleNumOrderBy = $saleNumOrderBy")
                LogUtil.instance.logMessage("mSharePriceDesc = $priceDesc")
            }
        }

        // ── 恢复持久化的选择状态 ──────────────────────────────────────
        if (isActivity) {
            qrCodeChecked = PageSettings.showFooter
            hideShopChecked = PageSettings.hideTitle
            tabIndex = PageSettings.selectedIndex
            initialScrollPosition = PageSettings.pageSizeIndex
        } else {
            qrCodeChecked = ItemSettings.sortHidden
            hideShopChecked = ItemSettings.countHidden
            tabIndex = ItemSettings.selectedCount
            initialScrollPosition = ItemSettings.layoutIndex
        }

        // ── 分享方式切换 ──────────────────────────────────────
        if (tabIndex == 0) selectFirstTab() else selectSecondTab()

        binding.llSelector.llShareMyshopH5.setOnClickListener {
            tabIndex = 0
            selectFirstTab()
            // Changing the tab switches between the two caches and posterTypes, so a reload either
            // shows cached posters or generates them.
            loadShareData()
        }

        binding.llSelector.llShareMiniWx.setOnClickListener {
            tabIndex = 1
            selectSecondTab()
            loadShareData()
        }
        binding.recyclerView.apply {
            // Horizontal scaling carousel; getCurrentPosition and onDestroyView both read its
            // currentPosition.
            layoutManager = ScaleLayoutManager(requireContext(), 0)
            adapter = this@ShareAggregationFragment.adapter
            setItemViewCacheSize(0)
            // Snaps to one poster per swipe, so currentPosition maps to a single poster.
            PagerSnapHelper().attachToRecyclerView(this)
        }
        updateQrCodeCheck()
        binding.layoutHide.tvHideQrCode.setOnClickListener {
            // Flipping a flag changes the cache key, so the reload shows the posters for the new
            // combination or generates them.
            qrCodeChecked = !qrCodeChecked
            updateQrCodeCheck()
            loadShareData()
        }
        updateHideShopCheck()
        binding.layoutHide.tvHideShop.setOnClickListener {
            hideShopChecked = !hideShopChecked
            updateHideShopCheck()
            loadShareData()
        }

        // 按钮事件
        binding.layoutHide.tvAddPriceSetting.setOnClickListener {
            // The action needs the loaded model; before the first successful load the user only
            // sees a "please wait" toast.
            if (isActivity) {
                // 活动情况
                val activityModelRes: ShareActivityModel? = activityModel
                if (activityModelRes == null) {
                    ToastUtil.instance.showMessage("请稍后")
                } else {
                    launch {
                        openH5Share(activityModelRes)
                    }
                }
            } else {
                val itemModel: ProductDetailModel? = productDetail
                if (itemModel == null) {
                    ToastUtil.instance.showMessage("请稍后")
                } else {
                    launch {
                        openDynamicH5Page(itemModel)
                    }
                }
            }
        }

        // Each share action runs in its own coroutine because the link helpers below are suspend
        // functions.
        binding.layoutShareH5Bottom.tvCopy.setOnClickListener {
            launch {
                shareH5Link()
            }
        }
        binding.layoutShareH5Bottom.btnShareLink.setOnClickListener {
            launch {
                shareH5Dialog()
            }
        }
        binding.layoutShareH5Bottom.btnShareBill.setOnClickListener {
            launch {
                sharePosterImageDialog()
            }
        }
        // Actions of the second tab.
        binding.layoutShareMiniBottom.btnShareMini.setOnClickListener {
            launch {
                shareMiniProgramPoster()
            }
        }
        binding.layoutShareMiniBottom.btnShareBill.setOnClickListener {
            launch {
                shareFirstImage()
            }
        }

        // 监听EVENT_ADD_PRICE
        observeEvent("EVENT_ADD_PRICE") {
            // 清空数据与海报缓存后重新加载
            productDetail = null
            // Clears the models and both poster caches so the reload fetches and regenerates
            // everything. h5ShareResponse and miniShareResponse are left as they are.
            activityModel = null
            activityPosterCache.clear()
            itemPosterCache.clear()
            loadShareData()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The page title depends on the mode; the first load is triggered here.
        if (isActivity) {
            setNormalTitle("活动转发")
        } else {
            setNormalTitle("好品牌 大折扣")
        }
        loadShareData()
    }

    /**
     * 获取H5分享链接
     */
    internal suspend fun fetchH5ShareLink(): ShareH5Response? {
        // Returns the cached response without a request or loading indicator.
        val cachedResponse = h5ShareResponse
        if (cachedResponse != null) return cachedResponse
        showLoading()
        // Share type 2 for an activity, 4 for a detonation product, 3 for any other product; e.g.
        // isActivity false with isDetonation true gives 4.
        val mShareType = if (isActivity) 2 else if (isDetonation) 4 else 3;
        val h5LinkRes: HttpResult<ShareH5Response> = app.api.business.ShareApi.instance.fetchShareH5Url(
            activityId,
            itemId,
            mShareType,
            ""
        )
        dismissLoading()
        if (!h5LinkRes.isSuccess) {
            ToastUtil.instance.showMessage(h5LinkRes.msg)
            return null
        }
        // A successful response with a null result is not cached and returns null without a toast,
        // so the next call requests again.
        h5ShareResponse = h5LinkRes.result
        return h5ShareResponse
    }

    // ── Mini 分享接口 ──────────────────────────────────────────────────────────
    /**
     * 获取小程序参数小程序码URL
     */
    internal suspend fun fetchMiniShareLink(): CommonGetUnlimitedParamResponse? {
        val cachedResponse = miniShareResponse
        if (cachedResponse != null) return cachedResponse
        showLoading()
        // Passes 1 with "activity" for an activity, and 2 with "hot" or "product" depending on
        // isDetonation.
        val miniLinkRes = CommonApi2.getUnlimitedParam(
            activityId,
            itemId,
            if (isActivity) 1 else 2,
            if (isActivity) "activity" else if (isDetonation) "hot" else "product",
            ""
        )
        dismissLoading()
        if (!miniLinkRes.isSuccess) {
            ToastUtil.instance.showMessage(miniLinkRes.msg)
            return null
        }
        miniShareResponse = miniLinkRes.result
        return miniShareResponse
    }

    /**
     * 将确定的海报列表展示到RecyclerView，供用户左右滑动查看。
     * 1.列表一次性刷新,刷新过程禁止滑动
     * 2.首次展示时滚动到上次保存的位置
     */
    private fun showPosters(posters: List<String>) {
        LogUtil.instance.logMessage(JSON.toJSONString(activityPosterCache))
        LogUtil.instance.logMessage("============================")
        LogUtil.instance.logMessage(JSON.toJSONString(posters))
        // The list stays disabled while the adapter receives the whole list in one call.
        binding.recyclerView.isEnabled = false
        adapter.setList(posters)
        binding.recyclerView.isEnabled = true

        // 首次展示时恢复上次的位置
        if (!hasScrolledToInitial) {
            // Only the first display restores the saved index; later reloads keep the adapter's
            // new list without this scroll.
            hasScrolledToInitial = true
            binding.recyclerView.scrollToPosition(initialScrollPosition)
        }
    }

    /**
     * 二维码是否隐藏
     */
    private fun updateQrCodeCheck() {
        // The icon follows the flag directly, with no network call; the caller reloads the
        // posters.
        if (qrCodeChecked) {
            TextViewUtils.setDrawable(binding.layoutHide.tvHideQrCode, R.drawable.icon_select_nor)
        } else {
            TextViewUtils.setDrawable(binding.layoutHide.tvHideQrCode, R.drawable.icon_select_sel)
        }
    }

    /**
     * 店铺名称是否隐藏
     */
    private fun updateHideShopCheck() {
        if (hideShopChecked) {
            TextViewUtils.setDrawable(binding.layoutHide.tvHideShop, R.drawable.icon_select_nor)
        } else {
            TextViewUtils.setDrawable(binding.layoutHide.tvHideShop, R.drawable.icon_select_sel)
        }
    }

    /**
     * Highlights the first tab, dims the second, and shows only the H5 bottom bar.
     */
    private fun selectFirstTab() {
        binding.llSelector.tvShareH5Title.setTextColor(ColorResources.getColor2(R.color.colorC82519))
        binding.llSelector.tvShareH5Tip.setTextColor(ColorResources.getColor2(R.color.colorC82519))
        binding.llSelector.tvShareH5Indicator.visibility = View.VISIBLE
        binding.llSelector.tvShareMiniTitle.setTextColor(ColorResources.getColor2(R.color.color333333))
        binding.llSelector.tvShareMiniTip.setTextColor(ColorResources.getColor2(R.color.color666666))
        binding.llSelector.tvShareMiniIndicator.visibility = View.INVISIBLE
        binding.layoutShareH5Bottom.root.visibility = View.VISIBLE
        binding.layoutShareMiniBottom.root.visibility = View.GONE
    }

    /**
     * Mirror of selectFirstTab: highlights the second tab and shows only the mini bottom bar.
     */
    private fun selectSecondTab() {
        binding.llSelector.tvShareMiniTitle.setTextColor(ColorResources.getColor2(R.color.colorC82519))
        binding.llSelector.tvShareMiniTip.setTextColor(ColorResources.getColor2(R.color.colorC82519))
        binding.llSelector.tvShareMiniIndicator.visibility = View.VISIBLE
        binding.llSelector.tvShareH5Title.setTextColor(ColorResources.getColor2(R.color.color333333))
        binding.llSelector.tvShareH5Tip.setTextColor(ColorResources.getColor2(R.color.color666666))
        binding.llSelector.tvShareH5Indicator.visibility = View.INVISIBLE
        binding.layoutShareH5Bottom.root.visibility = View.GONE
        binding.layoutShareMiniBottom.root.visibility = View.VISIBLE
    }

}
