/*
 * Fetches the H5 share links and takes the first H5 URL. If that URL is present, it fills the same
 * six strings from either the activity data or the product detail, depending on isActivity. It
 * then picks a title and passes it with the other fields in a ShareParams to ShareDialog.shareH5.
 */
package com.pellalix.niShare.fragment

import com.pellalix.share.ShareDialog
import com.pellalix.share.bean.ShareParams

/** 分享 H5 弹窗：使用第一个 H5 地址作为 shareWebPageUrl，其余字段来自商品/活动信息 */
internal suspend fun ShareAggregationFragment.shareH5Dialog() {
    val res = fetchH5ShareLink()
    val realUrl = res?.item?.h5Url?.firstOrNull().orEmpty()
    // A failed fetch, an empty list or a blank URL all end here silently, before any activity or
    // product data is read.
    if (realUrl.isEmpty()) return

    val amount: String
    val fullAmount: String
    val marketingTag: String
    val brandName: String
    val shareTitle: String
    val logoUrl: String

    if (isActivity) {
        val activityData = getActivityModel()
        // Only the first coupon whose type parses to 2 is used; null or non-numeric types never
        // match.
        val coupon = activityData?.couponList?.find { it.type?.toIntOrNull() == 2 }
        amount = coupon?.amount.orEmpty()
        fullAmount = coupon?.fullAmount.orEmpty()
        marketingTag = activityData?.marketingTag.orEmpty()
        brandName = activityData?.brandName.orEmpty()
        shareTitle = activityData?.shareTitle.orEmpty()
        logoUrl = activityData?.brandLogo.orEmpty()
    } else {
        val productDetail = getProductDetail()
        val coupon = productDetail?.couponList?.find { it.type?.toIntOrNull() == 2 }
        amount = coupon?.amount.orEmpty()
        fullAmount = coupon?.fullAmount.orEmpty()
        marketingTag = productDetail?.marketingTag.orEmpty()
        brandName = productDetail?.brandName.orEmpty()
        shareTitle = productDetail?.shareTitle.orEmpty()
        logoUrl = productDetail?.logoUrl.orEmpty()
    }

    // A marketing tag takes precedence over coupon text. For example, brand A with no tag,
    // fullAmount 100 and amount 20 gives A-满100减20. If either amount is missing, the title is just
    // the brand.
    val shareH5Title = when {
        marketingTag.isNotEmpty() -> "${brandName}-$marketingTag"
        amount.isNotEmpty() && fullAmount.isNotEmpty() -> "${brandName}-满${fullAmount}减${amount}"
        else -> brandName
    }

    val params = ShareParams().apply {
        this.sharePattern = 2
        this.shareType = 1
        this.shareTitle = shareH5Title
        this.shareContent = shareTitle
        this.shareLogoUrl = logoUrl
        this.shareWebPageUrl = realUrl
    }
    ShareDialog.shareH5(requireContext(), params)
}
