/*
 * Fetches share parameters and shows the share dialog for the promotion fragment, as a poster
 * share when isForPoster is true and as an aggregate share otherwise. Both fetches run inside
 * withContext(w0.a()) with a poster type picked from mTheme, and the dialog is built inside
 * withContext(w0.c()). A missing BannerInfo in whiteBoard, or any empty URL, nickname, avatar or
 * poster string, ends the flow after a toast.
 */
package com.pellalix.niItem.brand_domain

import app.clipboard.PosterUrlBuilder
import app.theme.coupon.GoldCouponStyle
import app.theme.coupon.PurpleCouponStyle
import app.effect.ImageLoader
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.share.ShareAggregateDialog
import com.pellalix.share.view.share.ShareType
import com.pellalix.viewmodel.business.model.BrandVenueActivityListModel
import com.pellalix.viewmodel.business.model.BrandVenueBannerInfoModel
import j.a.w0
import kotlinx.coroutines.withContext

suspend fun PromotionGenericFragment.showShareAggregateDialogFlow(isForPoster: Boolean, model: BrandVenueActivityListModel?, logo: String?) {

    val qrParams = PosterUrlBuilder.buildDefaultPosterQuery(41)

    val theme = mTheme
    // The theme selects the poster type: GoldCouponStyle gives 6, PurpleCouponStyle gives 8, and
    // any other theme gives 7.
    val h5PosterType = when (theme) {
        is GoldCouponStyle -> 6
        is PurpleCouponStyle -> 8
        else -> 7
    }
    val item = withContext(w0.a()) {
        fetchH5ParamOf(h5PosterType, qrParams, venueId)
    }

    val theme2 = mTheme
    // mTheme is read again, and the same type mapping also picks the logo page name passed to
    // fetchMiniParamOf.
    val (miniPosterType, showLogoPage) = when (theme2) {
        is GoldCouponStyle -> 6 to "brand-group-1"
        is PurpleCouponStyle -> 8 to "brand-group-3"
        else -> 7 to "brand-group-2"
    }
    val miniResponse = withContext(w0.a()) {
        fetchMiniParamOf(miniPosterType, qrParams, showLogoPage, venueId)
    }

    val h5Url = item?.h5Url?.firstOrNull() ?: ""
    // A poster share takes the mini response's url, and any other share takes its urlPath.
    val miniUrl = if (isForPoster) miniResponse?.url ?: "" else miniResponse?.urlPath ?: ""
    // Nickname and avatar prefer the H5 result, fall back to the mini result, and end up empty if
    // neither has them.
    val nickname = item?.nickname ?: miniResponse?.nickname ?: ""
    val avatar = item?.avatarUrl ?: miniResponse?.avatarUrl ?: ""

    val bannerInfo = whiteBoard?.getParcelable<BrandVenueBannerInfoModel>("BannerInfo")
    if (bannerInfo == null) {
        ToastUtil.instance.showMessage("获取失败")
        return
    }

    val poster = ImageLoader.applyOssResizeToUrl(bannerInfo.poster ?: qrParams, 500)

    if (h5Url.isEmpty() || miniUrl.isEmpty() || nickname.isEmpty() || avatar.isEmpty() || poster.isEmpty()) {
        ToastUtil.instance.showMessage("获取失败")
        return
    }

    withContext(w0.c()) {

        // Poster shares get no bitmap. Otherwise venueType 1 and 3 get none, 2 builds the
        // aggregate cover, 4 builds the activity cover with true, and any other type builds the
        // activity cover with false.
        val posterBitmap = if (isForPoster) null else when (venueType) {
            1 -> null
            2 -> buildCoverBitmapOf(model?.aggregateInfo, true)
            3 -> null
            4 -> buildActivityCoverBitmapOf(model, true)
            else -> buildActivityCoverBitmapOf(model, false)
        }

        val activityList = whiteBoard?.getParcelable<BrandVenueActivityListModel>("ActivityList")

        var targetLabel = bannerInfo.categoryName ?: ""

        var shareSubTitle = "【$nickname】${bannerInfo.categoryName} ${bannerInfo.description ?: ""}"

        // 无分类名时改用品牌名和分享标题
        if (targetLabel.isEmpty()) {
            targetLabel = activityList?.aggregateInfo?.brandName ?: ""
            shareSubTitle = activityList?.shareTitle ?: ""
        }

        ShareAggregateDialog(requireContext(), if (isForPoster) { ShareType.POSTER } else { ShareType.AGGREGATE }).apply {
            setUrls(h5Url, miniUrl)
            setPosterParams(nickname, avatar, poster)
            setPosterBitmap(posterBitmap)
            setShareParams(targetLabel, shareSubTitle, logo)
        }.showDialog()
    }
}
