/*
 * Shows a paged list of brand activities and lets the user share them. List pages come from
 * MarketingApi, and each one gets its rich-text titles and price spans built before it is stored
 * in mVMBrandActivityList, the list the cell reads. Refresh refetches page 1 and replaces the
 * list, and load-more appends the next page. A sort model posted on the whiteboard under "KeySort"
 * refetches page 1 with the new sort, then posts the applied sort back under "KeyUpdate".
 * mPageNum, mSortType, mSortRule and mCategoryId are shared by these paths. The share actions need
 * a logged-in user, chain several API calls and open either a link dialog with an
 * offscreen-rendered cover or a poster dialog.
 */
package com.pellalix.niItem.home_index.agent

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niItem.brand_domain.view.BrandDomainCoverView2
import com.pellalix.niItem.category.PromotionCategoryFragment
import com.pellalix.niItem.common.agent.NewBrandActivityAgent
import com.pellalix.niItem.common.cell.NewBrandActivityCell
import com.pellalix.niItem.home_index.model.HomeBrandActivitySortUIModel
import com.pellalix.niitem.R
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.share.ShareAggregateDialog
import com.pellalix.share.SharePosterDialog
import com.pellalix.share.view.share.ShareType
import com.pellalix.viewmodel.business.api.marketing.MarketingApi
import com.pellalix.viewmodel.business.api.marketing.model.HomeActivityBrandModel
import com.pellalix.viewmodel.business.model.BrandVenueActivityListModel
import app.brand.sort.NoDividerBrandActivityCell
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import app.util.colors.spToPx
import app.api.business.BrandVenueApi
import app.api.business.CommonApi2
import app.api.business.PosterApi
import app.api.business.ShareApi
import app.session.store.SessionStore
import app.text.RichTextBuilder
import app.shield.router.Router
import app.navigation.findNiFragmentOfAgent
import app.track.page.PageInfo
import app.track.core.ClickTracker
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.gujun.android.span.span

/**
 * Also serves as the cell's listener, so share and row-click callbacks raised by the cell are
 * handled here.
 */
class NewHomeBrandActivityAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : NewBrandActivityAgent(fragment, bridge, pageContainer),
    NewBrandActivityCell.BrandActivityListener {

    /**
     * Sort value whose meaning depends on mSortType: type 1 sends it as saleSort, type 2 as
     * timeSort, and any other type sends neither.
     */
    @JvmField
    var mSortRule = 0
    /**
     * Changed only after a sort request succeeds, so a failed sort leaves the previous type in
     * effect for later pages.
     */
    @JvmField
    var mSortType = 0
    /**
     * Next page to request. It starts at 1, rises only after a non-empty page, and is reset to 1
     * by refresh and by a successful sort.
     */
    @JvmField
    var mPageNum = 1
    /**
     * Filled from the fragment's "categoryId" argument, or empty if there is none; every list
     * request sends it.
     */
    @JvmField
    var mCategoryId = ""
    /**
     * In the code shown it is changed only on the main thread, so the cell never sees a
     * half-updated list.
     */
    @JvmField
    val mVMBrandActivityList: MutableList<HomeActivityBrandModel> = ArrayList()

    /**
     * Returns the same instance rather than a copy, so in-place changes reach the cell once it is
     * notified.
     */
    override val brandActivityList: MutableList<HomeActivityBrandModel>
        get() = mVMBrandActivityList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before the refresh below, because that refresh's request reads mCategoryId.
        mCategoryId = fragment?.arguments?.getString("categoryId") ?: ""
        // The first page is loaded by calling onRefresh directly; if there is no refresh layout,
        // nothing is loaded here.
        getRefreshLayout()?.let {
            onRefresh(it)
        }
        // Values of any other type on this key are ignored.
        whiteBoard?.getObservable("KeySort")?.subscribe {
            if (it is HomeBrandActivitySortUIModel) {
                requestSort(it)
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        // requestCategory reads the current mPageNum and advances it, so each load-more asks for
        // the page after the last non-empty one.
        launch(Dispatchers.IO) {
            val brandActivityList = requestCategory()

            // Appends on the main thread, where the cell reads the list. An empty result ends
            // loading with no more data.
            withContext(Dispatchers.Main) {
                mVMBrandActivityList.addAll(brandActivityList)
                if (brandActivityList.isEmpty()) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    refreshLayout.finishLoadMore()
                }

                hostCellManager?.notifyCellChanged()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        launch(Dispatchers.IO) {
            // Reset before the request so a refresh always fetches page 1, whatever load-more has
            // reached.
            mPageNum = 1
            val brandActivityList = requestCategory()

            withContext(Dispatchers.Main) {
                // Clear and addAll together replace the list rather than appending to it.
                mVMBrandActivityList.clear()
                mVMBrandActivityList.addAll(brandActivityList)
                refreshLayout.finishRefresh()

                hostCellManager?.notifyCellChanged()
            }
        }
    }

    /**
     * A logged-out user is sent to model.route instead. Otherwise four requests run in order:
     * banner info, activity details, H5 link and mini-program path. The first failure dismisses
     * loading, shows its message and stops the share.
     */
    override fun shareBrandDayLink(model: HomeActivityBrandModel) {
        if (!SessionStore.isLoggedIn()) {
            Router.openInAgent(this, model.route)
            return
        }

        launch {
            // Every exit before the final dismissLoading below dismisses the loading indicator
            // itself, so it never stays on screen.
            showLoading()

            val brandId = model.brandId
            val merchantId = model.merchantId ?: ""

            // 获取品牌日信息
            val infoResult = BrandVenueApi.getBannerInfo(brandId, merchantId)
            if (!infoResult.isSuccess) {
                dismissLoading()
                ToastUtil.showMessage(infoResult.msg)
                return@launch
            }

            val infoModel = infoResult.result
            // Missing info fields become empty strings, and an empty categoryName later selects
            // the brand-based text.
            val shopName = infoModel?.shopName ?: ""
            val categoryName = infoModel?.categoryName ?: ""
            val description = infoModel?.description ?: ""

            // 活动详情信息
            val result = BrandVenueApi.getActivityList(brandId, "list", "", merchantId, 1, 1)
            if (!result.isSuccess) {
                dismissLoading()
                ToastUtil.showMessage(result.msg)
                return@launch
            }

            val activityList = result.result
            val brandLogoUrl = activityList?.aggregateInfo?.brandLogo ?: ""
            val title = activityList?.aggregateInfo?.brandName ?: ""
            val subTitle = activityList?.shareTitle ?: ""

            // 获取H5分享链接
            val h5ShareResult =
                ShareApi.fetchShareH5Url("", "", 7, "", brandId, "list")
            if (!h5ShareResult.isSuccess) {
                dismissLoading()
                ToastUtil.showMessage(h5ShareResult.msg)
                return@launch
            }

            val h5ShareModel = h5ShareResult.result
            // Only the first URL in the list is used, or an empty string if the list is null or
            // empty.
            val h5Url = h5ShareModel?.item?.h5Url?.firstOrNull() ?: ""

            // 获取分享路径参数
            val miniProgramResult =
                CommonApi2.getUnlimitedParam("0", "", 7, "brand-group-2", "", brandId, "list")
            if (!miniProgramResult.isSuccess) {
                dismissLoading()
                ToastUtil.showMessage(miniProgramResult.msg)
                return@launch
            }

            // Loading is dismissed before the cover is rendered, so a cover failure only needs a
            // toast.
            dismissLoading()

            val miniProgramModel = miniProgramResult.result
            val miniProgramUrl = miniProgramModel?.urlPath ?: ""

            // A null cover means no aggregate info was returned, and the dialog is then not shown.
            val cover = generatePosterBitmapV2(activityList, true)

            if (cover == null) {
                ToastUtil.showMessage("封面生成失败")
                return@launch
            }

            // 有类目名时改用类目名和店铺信息作为分享文案
            val message = "【$shopName】" + categoryName + " " + description
            val aggregateTitle = if (categoryName.isNotEmpty()) categoryName else title
            val aggregateSubTitle = if (categoryName.isNotEmpty()) message else subTitle

            ShareAggregateDialog(context, ShareType.AGGREGATE).apply {
                setUrls(h5Url, miniProgramUrl)
                setPosterBitmap(cover)
                setShareParams(aggregateTitle, aggregateSubTitle, brandLogoUrl)
            }.show()
        }
    }

    /**
     * Also needs a logged-in user. It fetches activity details, builds a goods list, then makes
     * two poster requests that differ only in the third argument: "1" gives the background URL and
     * "0" gives the poster. Any failure dismisses loading and shows the message.
     */
    override fun shareBrandDayPoster(model: HomeActivityBrandModel) {
        if (!SessionStore.isLoggedIn()) {
            Router.openInAgent(this, model.route)
            return
        }

        launch {
            showLoading()

            val brandId = model.brandId
            val merchantId = model.merchantId ?: ""

            // 活动详情信息
            val detailResult = BrandVenueApi.getActivityList(brandId, "list", "", merchantId, 1, 1)
            if (!detailResult.isSuccess) {
                dismissLoading()
                ToastUtil.showMessage(detailResult.msg)
                return@launch
            }

            val goodsList = ArrayList<String>()
            val activityModel = detailResult.result
            // Up to nine hot goods are used. A null productId adds an empty entry, so ids a, null,
            // b join to "a,,b".
            activityModel?.hotGoods?.take(9)?.forEach {
                goodsList.add(it.productId ?: "")
            }
            val goodsIds = goodsList.joinToString(",")
            // Sent as "1" only when model.vip is exactly 1; any other value sends "0".
            val vipFlag = if (1 == model.vip) "1" else "0"

            val bgPosterResult =
                PosterApi.fetchBrandPagePoster(brandId, goodsIds, "1", "img", vipFlag)

            if (!bgPosterResult.isSuccess) {
                dismissLoading()
                ToastUtil.showMessage(bgPosterResult.msg)
                return@launch
            }

            val bgInfoModel = bgPosterResult.result
            val bgUrl = bgInfoModel?.data ?: ""

            val posterResult =
                PosterApi.fetchBrandPagePoster(brandId, goodsIds, "0", "img", vipFlag)

            if (!posterResult.isSuccess) {
                dismissLoading()
                ToastUtil.showMessage(posterResult.msg)
                return@launch
            }

            dismissLoading()
            val posterInfoModel = posterResult.result
            val poster = posterInfoModel?.data ?: ""
            SharePosterDialog(context).apply {
                setShareData("1", bgUrl, poster)
            }.show()
        }
    }

    /**
     * Returns null when the model or its aggregateInfo is null. Otherwise it binds an unattached
     * cover view, sizes and lays it out by hand, and returns its snapshot.
     */
    private suspend fun generatePosterBitmapV2(
        activityModel: BrandVenueActivityListModel?,
        isSuper: Boolean
    ): Bitmap? {
        val aggregateInfo = activityModel?.aggregateInfo ?: return null

        val brandDomainCoverView = BrandDomainCoverView2(context)

        brandDomainCoverView.apply {
            this.isSuper = isSuper

            // Values that are null or not numbers count as 0, so a tag appears only for a parsed
            // value above 0: "9.9" shows, "abc" does not.
            val show1 = (aggregateInfo.lowPrice?.toFloatOrNull() ?: 0f) > 0f
            val show2 = (aggregateInfo.highDiscount?.toFloatOrNull() ?: 0f) > 0f
            val middleText = if (show2) ("${aggregateInfo.highDiscount}折封顶") else ""

            val titles: List<String> = activityModel.hotGoods?.map { it.goodsimg ?: "" } ?: emptyList()
            // 商品图超过三张时随机截取连续的三张
            val titleList = if (titles.size > 3) {
                // The start index runs from 0 to size-4; for example, five images give a start of
                // 0 or 1.
                val index = (Math.random() * (titles.size - 3)).toInt()
                titles.subList(index, index + 3)
            } else {
                titles
            }

            val couponsNumber = activityModel.couponsNumber
            // The coupon tag is empty when couponsNumber is null or empty.
            var tagOne = if (couponsNumber.isNullOrEmpty()) "" else "领${couponsNumber}元券"
            val tagTwo = if (show1) "全场${aggregateInfo.lowPrice}元起" else ""

            // The coupon tag wins, and the lowest-price tag is used only when there is no coupon.
            tagOne = when {
                tagOne.isNotEmpty() -> tagOne
                tagTwo.isNotEmpty() -> tagTwo
                else -> ""
            }

            if (middleText.isNotEmpty()) {
                // The discount text is added after " | ", so coupon "10" and discount "8" give
                // "领10元券 | 8折封顶".
                tagOne = if (tagOne.isNotEmpty()) "$tagOne | $middleText" else middleText
            }

            bindCovers(aggregateInfo.brandLogo ?: "", aggregateInfo.brandName ?: "", tagOne, titleList)
        }

        // The view is never attached, so the snapshot size is fixed here at exactly 300 by 240 dp.
        brandDomainCoverView.measure(
            View.MeasureSpec.makeMeasureSpec(
                DimenUtils.dp(300),
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                DimenUtils.dp(240),
                View.MeasureSpec.EXACTLY
            )
        )

        // Without layout the children would have no positions or sizes, and the snapshot would be
        // empty.
        brandDomainCoverView.layout(0, 0, brandDomainCoverView.measuredWidth, brandDomainCoverView.measuredHeight)

        return brandDomainCoverView.generateSnapshot(brandDomainCoverView)
    }

    /**
     * Maps the sort state onto the two request parameters: mSortType 2 with mSortRule 3 sends
     * timeSort 3 and saleSort 0. A failure shows a toast and returns an empty list, which
     * load-more treats as no more data.
     */
    private suspend fun requestCategory(): List<HomeActivityBrandModel> {
        var filter = 0
        var order = 0
        when (mSortType) {
            1 -> order = mSortRule
            2 -> filter = mSortRule
        }

        val activityResult = MarketingApi.getActivityBrandList(mCategoryId, mPageNum, timeSort = filter, saleSort = order)
        if (activityResult.isSuccess) {
            val model = activityResult.result
            val brandActivityList = model?.list ?: emptyList()
            brandActivityList.forEach {
                // The rich text is built here, on the calling dispatcher, so the cell can bind it
                // as it is.
                it.titleStringBuilder = RichTextBuilder.buildRichText(it.titleTags, "")
                it.brandStringBuilder = RichTextBuilder.buildRichText(it.brandTags, "")

                it.productList.forEach { temp ->
                    temp.priceSpannable = span {
                        span("¥") {
                            textColor = ColorResources.getColor(R.color.colorFF0F27)
                            textSize = 12.spToPx
                            textStyle = "bold"
                        }
                        span(temp.price) {
                            textColor = ColorResources.getColor(R.color.colorFF0F27)
                            textSize = 18.spToPx
                            textStyle = "bold"
                        }
                        span(" ")
                        span("¥${temp.originPrice}") {
                            textColor = ColorResources.getColor(R.color.color999999)
                            textSize = 12.spToPx
                            textDecorationLine = "line-through"
                        }
                    }.build()
                }
            }

            if (brandActivityList.isNotEmpty()) {
                // An empty page keeps the same number, so the next load-more asks for that page
                // again.
                mPageNum++
            }

            return brandActivityList
        } else {
            ToastUtil.showMessage(activityResult.errorMsg())
        }

        return emptyList()
    }

    /**
     * Requests page 1 with the incoming sort and stores the sort and page state only on success.
     * It then replaces the list, refreshes the cell and posts the applied sort under "KeyUpdate".
     */
    private fun requestSort(sortInfo: HomeBrandActivitySortUIModel) {
        launch(Dispatchers.IO) {
            subscribeLoading {
                var filter = 0
                var order = 0
                when (sortInfo.sortType) {
                    1 -> order = sortInfo.sortRule
                    2 -> filter = sortInfo.sortRule
                }
                val activityResult = MarketingApi.getActivityBrandList(mCategoryId, 1, timeSort = filter, saleSort = order)
                if (activityResult.isSuccess) {
                    // After this, mPageNum becomes 2 if page 1 had items, which matches what
                    // requestCategory would leave.
                    mPageNum = 1
                    mSortType = sortInfo.sortType
                    mSortRule = sortInfo.sortRule

                    val model = activityResult.result
                    val brandActivityList = model?.list ?: emptyList()
                    brandActivityList.forEach {
                        it.titleStringBuilder = RichTextBuilder.buildRichText(it.titleTags, "")
                        it.brandStringBuilder = RichTextBuilder.buildRichText(it.brandTags, "")

                        it.productList.forEach { temp ->
                            temp.priceSpannable = span {
                                span("¥") {
                                    textColor = ColorResources.getColor(R.color.colorFF0F27)
                                    textSize = 12.spToPx
                                    textStyle = "bold"
                                }
                                span(temp.price) {
                                    textColor = ColorResources.getColor(R.color.colorFF0F27)
                                    textSize = 18.spToPx
                                    textStyle = "bold"
                                }
                                span(" ")
                                span("¥${temp.originPrice}") {
                                    textColor = ColorResources.getColor(R.color.color999999)
                                    textSize = 12.spToPx
                                    textDecorationLine = "line-through"
                                }
                            }.build()
                        }
                    }

                    if (brandActivityList.isNotEmpty()) {
                        mPageNum++
                    }

                    // The list is replaced on the main thread before the sort is posted back, so
                    // listeners on "KeyUpdate" see the cell already updated.
                    withContext(Dispatchers.Main) {
                        mVMBrandActivityList.clear()
                        mVMBrandActivityList.addAll(brandActivityList)
                        updateAgentCell()

                        whiteBoard?.putParcelable(
                            "KeyUpdate",
                            HomeBrandActivitySortUIModel(mSortType, mSortRule)
                        )
                    }
                } else {
                    ToastUtil.showMessage(activityResult.errorMsg())
                }
            }
        }
    }

    /**
     * Opens the share page with the activity id and channel 1, then records a click event.
     */
    override fun startShareActivity(row: Int, model: HomeActivityBrandModel) {
        Router.openInAgent(this, "/share/activity", hashMapOf<String, Any>(
            "isActivity" to true,
            "activityId" to model.activityId,
            "channel" to 1
        ))

        // If no page info is found, no click is tracked.
        val pageInfo: PageInfo? = findNiFragmentOfAgent()
        pageInfo?.let {
            val params = hashMapOf("activity_id" to model.activityId)

            // On PromotionCategoryFragment pages the event also carries category_id and uses a
            // different event id.
            if (it is PromotionCategoryFragment) {
                params["category_id"] = it.categoryId
                ClickTracker.trackClick("${it.getPageId()}.8.102.0", it.getPageTag(), params)
            } else {
                ClickTracker.trackClick("${it.getPageId()}.8.11.0", it.getPageTag(), params)
            }
        }
    }

    /**
     * The cell gets this agent as its listener, which routes its callbacks to the share methods
     * above.
     */
    override fun getSectionCellInterface(): NoDividerBrandActivityCell {
        return NoDividerBrandActivityCell(context, this)
    }
}
