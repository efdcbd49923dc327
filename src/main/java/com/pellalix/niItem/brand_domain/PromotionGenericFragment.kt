/*
 * Shows a promotion venue page built from shield agents, themed by `venueType`, with bottom
 * buttons that let manager users share the page as a link or a poster. `onActivityCreated` reads
 * the arguments, picks a coupon style, lets the base class build the agents, then binds the
 * buttons and subscribes to the whiteboard keys "ACTION_SHARE_LINK" and "ActivityList". Each share
 * path checks the session, then calls suspend helpers that fetch from `ShareApi`, `PosterApi` or
 * `CommonApi2` and keep the results in fields, so later shares reuse them. Cover bitmaps are drawn
 * off-screen by measuring a view at a fixed 300×240 dp and taking a snapshot.
 */
package com.pellalix.niItem.brand_domain

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dianping.agentsdk.framework.AgentListConfig
import com.pellalix.niItem.brand_domain.view.BrandDomainCoverView
import com.pellalix.niItem.brand_domain.view.BrandDomainCoverView2
import com.pellalix.niitem.databinding.FragmentNewBrandDomainBinding
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.share.SharePosterDialog
import com.pellalix.viewmodel.business.api.RobotPosterResponse
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.BrandVenueActivityListModel
import com.pellalix.viewmodel.business.model.BrandVenueAggregateInfo
import com.pellalix.viewmodel.business.model.BrandVenueBannerInfoModel
import com.pellalix.viewmodel.business.model.CommonGetUnlimitedParamResponse
import com.pellalix.viewmodel.business.model.ShareH5Item
import com.pellalix.viewmodel.business.model.ShareH5Response
import com.evdalin.common.shield.fragment.AbsBaseFragment
import app.navigation.navigateFragment
import app.effect.setVisible
import app.brand.domain.BrandDomainShieldConfig
import app.theme.coupon.CouponStyle
import app.theme.coupon.GoldCouponStyle
import app.theme.coupon.PurpleCouponStyle
import app.theme.coupon.RedCouponStyle
import app.util.colors.DimenUtils
import app.api.business.CommonApi2
import app.api.business.PosterApi
import app.api.business.ShareApi
import app.session.store.SessionStore
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import rx.functions.Action1

@Route(path = "/promotion/generic")
class PromotionGenericFragment : AbsBaseFragment() {

    companion object {
        /**
         * Stores `categoryid` under the "venueId" key, and `onActivityCreated` reads both values
         * back from the arguments.
         */
        fun create2(venueType: Int, categoryid: String): PromotionGenericFragment {
            return PromotionGenericFragment().also {
                it.arguments = Bundle().apply {
                    putInt("venueType", venueType)
                    putString("venueId", categoryid)
                }
            }
        }
    }

    /**
     * `getAgentListConfigs` and the view setup read this, so it must be assigned first; reading it
     * before then throws `UninitializedPropertyAccessException`.
     */
    private lateinit var theme: CouponStyle
    /**
     * Nothing in this class changes it, so the agent config always receives 0.
     */
    private var themeMode: Int = 0

    /**
     * Filled only by a successful `getH5Param` call. While it stays null, every call goes back to
     * the network.
     */
    private var shareH5Response: ShareH5Response? = null
    /**
     * Filled only by a successful `getMiniParam` call. While it stays null, the request is retried
     * on each call.
     */
    private var miniParamResponse: CommonGetUnlimitedParamResponse? = null

    @JvmField
    @Autowired(name = "venueType")
    var venueType: Int = 1
    @JvmField
    @Autowired(name = "pre_sale")
    var preSale: String = ""
    @JvmField
    @Autowired(name = "venueId")
    var venueId: String = ""

    @JvmField
    @Autowired(name = "showNaviBar")
    var showNaviBar: String = ""

    @JvmField
    @Autowired(name = "merchantId")
    var merchantId:String = ""

    /**
     * An empty string means "not fetched yet". `getAggregatePoster` fills this and
     * `aggregatePosterUrl`.
     */
    private var posterUrl: String = ""
    private var aggregatePosterUrl: String = ""

    override fun isStatusBarDark(): Boolean {
        // Always the negation of `isSwipeAllowed`. For example, venueType 1 with showNaviBar ""
        // gives true, while venueType 5 gives false.
        return 4 != venueType && 5 != venueType && showNaviBar != "1"
    }

    override fun isSwipeAllowed(): Boolean {
        return 4 == venueType || 5 == venueType || showNaviBar == "1"
    }

    fun endAnimationSetAgentContainerView(): Boolean {
        // Only logs and reports false.
        LogUtil.instance.logMessage("endAnimationSetAgentContainerView: []")
        return false
    }

    override fun getAgentListConfigs(): ArrayList<AgentListConfig> {
        return arrayListOf(BrandDomainShieldConfig(theme, themeMode))
    }

    /**
     * The checks run in order: a logged-out user is sent to login, and a logged-in user without
     * the manager role gets a toast. Only then is the aggregate poster fetched, or taken from the
     * cache. The dialog opens only when that URL is non-empty.
     */
    private fun showShareAggregatePosterDialog() {
        if (!SessionStore.isLoggedIn()) {
            navigateFragment("/login/login")
            return
        }
        if (!SessionStore.hasManagerRole()) {
            ToastUtil.instance.showMessage("不支持分享")
            return
        }
        launch {
            subscribeLoading {
                val poster = getAggregatePoster(true)
                if (poster.isNotEmpty()) {
                    val dialog = SharePosterDialog(requireContext())
                    dialog.setShareData("1", poster, posterUrl)
                    dialog.show()
                }
            }
        }
    }
    
    private fun showSharePosterDialog() {
        // Both URLs are already cached, so the dialog opens without any request.
        if (aggregatePosterUrl.isNotEmpty() && posterUrl.isNotEmpty()) {
            val ty = "1"
            val dialog = SharePosterDialog(requireContext())
            dialog.setShareData(ty,aggregatePosterUrl, posterUrl)
            dialog.show()
        } else {
            launch {
                val scope = this
                // The block returns Unit when it shows the dialog and null when either URL is
                // empty. A null result triggers the failure toast, so a success on one poster and
                // a failure on the other still ends in the toast.
                val result = subscribeLoading {
                    // Both requests start before either is awaited, so they run at the same time.
                    val aggregate = scope.async { getAggregatePoster(true) }
                    val single = scope.async { getAggregatePoster(false) }
                    aggregatePosterUrl = aggregate.await()
                    posterUrl = single.await()
                    if (aggregatePosterUrl.isNotEmpty() && posterUrl.isNotEmpty()) {
                        val dialog = SharePosterDialog(requireContext())
                        dialog.setShareData("1", aggregatePosterUrl, posterUrl)
                        dialog.show()
                        Unit
                    } else {
                        null
                    }
                }
                if (result == null) {
                    ToastUtil.instance.showMessage("分享失败")
                }
            }
        }
    }

    /**
     * This uses the same login and role checks as the poster share. `isForPoster` is passed down
     * as the cover view's style flag.
     */
    private fun showShareAggregateDialog(isForPoster: Boolean) {
        if (!SessionStore.isLoggedIn()) {
            navigateFragment("/login/login")
            return
        }
        if (!SessionStore.hasManagerRole()) {
            ToastUtil.instance.showMessage("不支持分享")
            return
        }
        // A nullable cast: a missing entry gives null, but an entry of another type would throw
        // `ClassCastException`.
        val model = getWhiteBoard()?.getParcelable("ActivityList") as BrandVenueActivityListModel?
        val logo = model?.aggregateInfo?.brandLogo ?: ""
        launch {
            subscribeLoading {
                val cover = if (venueType == 4 || venueType == 5) {
                    buildCoverBitmap(model?.aggregateInfo, isForPoster)
                } else {
                    buildActivityCoverBitmap(model, isForPoster)
                }
                // The brand logo URL is passed as the source name for both requests.
                val shareItem = getH5Param(venueType, venueId, logo)
                val miniParam = getMiniParam(venueType, venueId, logo, merchantId)
            }
        }
    }

    private fun getPageMode(): String {
        // Supplies the page-mode argument for `getH5Param` and `getMiniParam`. For example,
        // venueType 2 gives "home" and venueType 7 gives "".
        return when (venueType) {
            1, 2, 3 -> {
                "home"
            }
            4, 5 -> {
                "list"
            }
            else -> {
                ""
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        LogUtil.instance.logMessage("onActivityCreated: [savedInstanceState]")
        val configuration: ViewConfiguration = ViewConfiguration.get(context)
        configuration.scaledTouchSlop
        // These argument values overwrite the injected fields. Missing arguments reset them to 1,
        // "" and "". `showNaviBar` and `merchantId` keep their injected values.
        venueType = arguments?.getInt("venueType", 1) ?: 1
        venueId = arguments?.getString("venueId") ?: ""
        preSale = arguments?.getString("pre_sale") ?: ""


        // Types 1 and 3 map to gold, 2 and 4 to purple, and every other value, including 5, to
        // red.
        theme = when (venueType) {
            1, 3 -> {
                GoldCouponStyle()
            }
            2, 4 -> {
                PurpleCouponStyle()
            }
            else -> {
                RedCouponStyle()
            }
        }
        // Runs after `theme` is set, because the agent configs built through `getAgentListConfigs`
        // need it.
        super.onActivityCreated(savedInstanceState)

        smartRefreshLayout?.setNestedScrollingEnabled(false)
        // The recycler view becomes the agent container and takes over nested scrolling from the
        // refresh layout.
        recyclerView?.let {
            it.setNestedScrollingEnabled(true)
            this.setAgentContainerView(it)
            it.setBackgroundColor(theme.getShadowColor())
        }

        // For example, venueType 2 with showNaviBar "" hides the toolbar, while venueType 4 keeps
        // it, with a transparent title in the theme's main color.
        if (venueType < 4 && showNaviBar != "1") {
            hideToolbar()
        } else {
            setTransparentTitle("")
            setToolbarColor(theme.getMainColor())
        }
        recyclerView?.setBackgroundColor(Color.parseColor("#F5F5F5"))

        // Binds to the view already inflated in `onCreateView`; it does not inflate a new one.
        val binding = FragmentNewBrandDomainBinding.bind(requireView())
        binding.layoutContent.setRootList(recyclerView)
        binding.btLeft.text = "转发链接"
        binding.btLeft.setOnClickListener {
            showShareAggregateDialog(false)
        }
        binding.btRight.text = "转发海报"
        binding.btRight.setOnClickListener {
            // Types other than 4 and 5 share only the aggregate poster, after the login and role
            // checks. Types 4 and 5 need both posters and skip those checks.
            if (venueType != 4 && venueType != 5) {
                showShareAggregatePosterDialog()
            } else {
                showSharePosterDialog()
            }
        }
        binding.btnTop.setOnClickListener {
            binding.layoutContent.scrollAllToTop()
        }

        // Any string pushed under this key starts a link share. The subscription is kept in
        // `subscriptions`.
        getWhiteBoard()?.getObservable("ACTION_SHARE_LINK")?.subscribe(object: Action1<Any?> {
            override fun call(t: Any?) {
                if (t is String) {
                    val it = t
                    showShareAggregateDialog(false)
                }
            }
        })?.let { subscriptions.add(it) }
        // Each time a model arrives, the bottom bar is shown only to managers. The right button
        // and its divider are always shown for types 4 and 5. For other types they depend on the
        // banner poster.
        getWhiteBoard()?.getObservable("ActivityList")?.subscribe(object: Action1<Any?> {
            override fun call(t: Any?) {
                if (t is BrandVenueActivityListModel) {
                    val it = t

                    recyclerView?.setBackgroundColor(theme.getShadowColor())
                    val binding = FragmentNewBrandDomainBinding.bind(requireView())
                    binding.cvBottom.setVisible(SessionStore.hasManagerRole())
                    when (venueType) {
                        4, 5 -> {
                            binding.vLine.setVisible(true)
                            binding.btRight.setVisible(true)
                        }
                        else -> {
                            // The bottom button and divider are hidden when the banner info is
                            // missing or its poster is null or empty.
                            val bannerInfo = getWhiteBoard()?.getParcelable("BannerInfo") as BrandVenueBannerInfoModel?
                            if (bannerInfo?.poster.isNullOrEmpty()) {
                                binding.vLine.setVisible(false)
                                binding.btRight.setVisible(false)
                            } else {
                                binding.vLine.setVisible(true)
                                binding.btRight.setVisible(true)
                            }
                        }
                    }
                }
            }
        })?.let { subscriptions.add(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without attaching to the container; the fragment machinery attaches the root.
        return FragmentNewBrandDomainBinding.inflate(inflater, container, false).root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after the base class has saved its state and overwrites any bundle stored under
        // this key with null.
        outState.putBundle("White_Board_Persist_Data", null)
    }
    
    private suspend fun getH5Param(type: Int, sourceId: String, sourceName: String): ShareH5Item? {
        // Once a response is cached, the arguments are ignored, so a later call with another type
        // still returns the first item.
        if (shareH5Response != null) {
            return shareH5Response?.item
        }
        val result = ShareApi.instance.fetchShareH5Url("", "", type, sourceId, sourceName, getPageMode())
        if (result.isSuccess) {
            shareH5Response = result.result
        }
        return shareH5Response?.item
    }

    private suspend fun getAggregatePoster(isAggregate: Boolean): String {
        // Each flag has its own cache field. A non-empty value is returned without a request.
        if (isAggregate) {
            if (aggregatePosterUrl.isNotEmpty()) {
                return aggregatePosterUrl
            }
        } else {
            if (posterUrl.isNotEmpty()) {
                return posterUrl
            }
        }
        // `siteType` is 1 for the aggregate poster and 0 for the single one.
        val result = PosterApi.instance.fetchRobotPoster(posterCode = "41", categoryId = venueId, productIds = "", format = "image", siteType = if (isAggregate) 1 else 0, activityIds = "", showQrcode = true, showShop = true)
        // On failure, "" is returned and the cache is untouched, so the next call retries. A
        // success with null data caches "", which also leads to a retry.
        return if (result.isSuccess) {
            if (isAggregate) {
                aggregatePosterUrl = (result.result as RobotPosterResponse?)?.data ?: ""
            } else {
                posterUrl = (result.result as RobotPosterResponse?)?.data ?: ""
            }
            (result.result as RobotPosterResponse?)?.data ?: ""
        } else {
            ""
        }
    }

    private suspend fun getMiniParam(type: Int, sourceId: String, sourceName: String, extra: String): CommonGetUnlimitedParamResponse? {
        if (miniParamResponse != null) {
            return miniParamResponse
        }
        // `extra` carries the merchant id, and `sourceName` carries the logo passed by the caller.
        val result = CommonApi2.getUnlimitedParam("0", "", type, sourceName, sourceId, extra, getPageMode())
        if (result.isSuccess) {
            miniParamResponse = result.result
        }
        return miniParamResponse
    }

    private suspend fun buildCoverBitmap(info: BrandVenueAggregateInfo?, purple: Boolean): Bitmap? {
        // No aggregate info means no cover, and the method returns null.
        if (info == null) return null
        val view = BrandDomainCoverView(requireContext()).apply {
            this.purple = purple
        }
        // Values that are null, non-numeric, zero or negative count as absent. For example,
        // lowPrice "9.9" and highDiscount "5" produce both parts joined by " | ", while lowPrice
        // "abc" leaves only the discount part.
        val hasLowPrice = (info.lowPrice?.toFloatOrNull() ?: 0f) > 0
        val hasHighDiscount = (info.highDiscount?.toFloatOrNull() ?: 0f) > 0
        val priceText = if (hasLowPrice && hasHighDiscount) {
            "全场${info.lowPrice}元起 | ${info.highDiscount}折封顶"
        } else if (hasLowPrice) {
            "全场${info.lowPrice}元起"
        } else if (hasHighDiscount) {
            "${info.highDiscount}折封顶"
        } else {
            ""
        }
        view.bind(info.brandLogo ?: "", info.brandName ?: "", priceText)
        // The view is measured at exactly 300×240 dp and laid out at the origin, so the snapshot
        // has a fixed size even though the view is never attached to a window.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(DimenUtils.dp2pxf(300f).toInt(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(DimenUtils.dp2pxf(240f).toInt(), View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view.generateSnapshot(view)
    }

    private suspend fun buildActivityCoverBitmap(model: BrandVenueActivityListModel?, superMode: Boolean): Bitmap? {
        if (model == null) return null
        // A missing model or missing aggregate info both give no cover.
        val info = model.aggregateInfo ?: return null
        val view = BrandDomainCoverView2(requireContext()).apply {
            isSuper = superMode
        }
        
        // 构建优惠文案：优先发券，次全场降价，最后高折扣
        val hasLowPrice = (info.lowPrice?.toFloatOrNull() ?: 0f) > 0
        val hasHighDiscount = (info.highDiscount?.toFloatOrNull() ?: 0f) > 0
        
        // Only the discount feeds this part. The low price can appear only through `helpText`.
        val priceText = if (hasHighDiscount) {
            "${info.highDiscount}折封顶"
        } else {
            ""
        }
        
        // 获取商品图片列表（默认最多只取3个，如果商品数量超过3个，默认随机3个）
        val goodsImages = model.hotGoods?.map { it.goodsimg ?: "" } ?: emptyList()
        
        // For example, couponsNumber "20", lowPrice "9.9" and highDiscount "5" produce `helpText`
        // "领20元券". The low price is dropped, and the final text joins the coupon and discount
        // parts with " | ".
        val sizeTxt = if (model.couponsNumber.isNullOrEmpty()) "" else "领" + model.couponsNumber + "元券"

        // 优先展示拉券，其次全场低价，最后高折扣
        val lowPriceText = if (hasLowPrice) "全场${info.lowPrice}元起" else ""
        val helpText = when {
            sizeTxt.isNotEmpty() -> sizeTxt
            lowPriceText.isNotEmpty() -> lowPriceText
            else -> ""
        }

        var activityPriceText = helpText
        if (priceText.isNotEmpty()) {
            if (activityPriceText.isNotEmpty()) {
                activityPriceText += " | "
            }
            activityPriceText += priceText
        }

        var displayImages = goodsImages
        // The three images are taken as one contiguous window. With 5 images, `Math.random() * 2`
        // floors to a start of 0 or 1, so start index 2 is never chosen. Lists of three or fewer
        // are used whole, and null image URLs stay in as "".
        if (goodsImages.size > 3) {
            val startIndex = (Math.random() * (goodsImages.size - 3)).toInt()
            displayImages = goodsImages.subList(startIndex, startIndex + 3)
        }
        
        view.bindCovers(info.brandLogo ?: "", info.brandName ?: "", activityPriceText, displayImages)
        // Uses the same fixed 300×240 dp off-screen measure and layout as `buildCoverBitmap`.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(DimenUtils.dp2pxf(300f).toInt(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(DimenUtils.dp2pxf(240f).toInt(), View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view.generateSnapshot(view)
    }
}
