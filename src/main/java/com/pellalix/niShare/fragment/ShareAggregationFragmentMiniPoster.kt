/*
 * Builds a mini-program cover bitmap and shares it as a mini-program card. The share link is
 * fetched first; then either a single product (isActivity false) or a brand activity is loaded,
 * mapped into a poster bean, drawn by PosterMaker, and passed with the link's urlPath to
 * ShareDispatcher. Any null fetch ends the flow silently; a null bitmap shows a toast.
 */
package com.pellalix.niShare.fragment

import android.graphics.Bitmap
import com.pellalix.niShare.posters.PosterMaker
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.share.bean.ShareParams
import com.pellalix.viewmodel.business.bean.MaterialBrandItem
import com.pellalix.viewmodel.business.bean.MaterialBrandMini
import com.pellalix.viewmodel.business.bean.MaterialItemMini
import com.pellalix.viewmodel.business.model.CommonGetUnlimitedParamResponse
import app.share.launcher.ShareDispatcher
import app.seller.module.api.account.AccountHelper

/**
 * 分享小程序海报
 */
suspend fun ShareAggregationFragment.shareMiniProgramPoster() {
    // Fetched before branching, so a missing link stops both paths before product or activity data
    // is loaded.
    val urlData = fetchMiniShareLink() ?: return
    if (!isActivity) {
        val data = getProductDetail() ?: return
        val miniBean = MaterialItemMini().apply {
            activityId = this@shareMiniProgramPoster.activityId
            itemId = this@shareMiniProgramPoster.itemId
            shareTitle = data.shareTitle ?: ""
            // imageUrl holds comma-separated URLs and only the first is drawn, e.g. "a.jpg,b.jpg"
            // gives "a.jpg".
            imageUrl = data.imageUrl?.split(",")?.firstOrNull() ?: ""
            materialQuality = data.materialQuality ?: ""
            // Seckill wins over discount: itemType 1 uses price, 2 uses singleCouponPrice,
            // otherwise 0 with price.
            when {
                data.isSelKill() -> {
                    itemType = 1
                    price = data.price ?: ""
                }
                data.isItemDiscount() -> {
                    itemType = 2
                    price = data.singleCouponPrice ?: ""
                }
                else -> {
                    itemType = 0
                    price = data.price ?: ""
                }
            }
        }
        val miniPosterDrawable = PosterMaker().makeGoodsBitmap(requireContext(), miniBean)
        if (null == miniPosterDrawable) ToastUtil.showMessage("小程序封面生成失败")
        else shareMiniPosterBitmap(urlData, miniPosterDrawable, data.shareTitle)
    } else {
        val data = getActivityModel() ?: return
        val miniBean = MaterialBrandMini().apply {
            shareTitle = data.shareTitle ?: ""
            activityId = this@shareMiniProgramPoster.activityId
            // The brand logo is always the first tile, so at most three products follow it before
            // the size check skips the rest.
            val productList = ArrayList<MaterialBrandItem>().apply {
                this += MaterialBrandItem().apply {
                    imageUrl = data.brandLogo ?: "" // 品牌图
                    price = ""
                    markedPrice = ""
                }
                data.productList?.forEach {
                    if (this.size >= 4) return@forEach
                    this += MaterialBrandItem().apply {
                        imageUrl = it.imageUrl?.split(",")?.firstOrNull() ?: ""
                        // The two prices are formatted differently after ¥, e.g. price 9.9 gives
                        // "¥ 9.9" while markedPrice 19 gives "¥19".
                        price = "¥ ${it.price ?: ""}"
                        markedPrice = "¥${it.markedPrice ?: ""}"
                    }
                }
            }
            brandItemList = productList
            productIds = ""
        }
        val miniPosterDrawable = PosterMaker().makeBrandBitmap(requireContext(), miniBean)
        if (null == miniPosterDrawable) ToastUtil.showMessage("小程序封面生成失败")
        else shareMiniPosterBitmap(urlData, miniPosterDrawable, data.shareTitle)
    }
}

/**
 * Sends the drawn bitmap as a mini-program share with a share ticket, using the link's urlPath
 * both as the page URL and as the mini-program path, and the account's userName.
 */
private fun ShareAggregationFragment.shareMiniPosterBitmap(
    response: CommonGetUnlimitedParamResponse,
    bitmap: Bitmap,
    title: String?,
) {
    // 分享参数
    val params = ShareParams().apply {
        sharePattern = 3
        shareType = 1
        shareWithShareTicket = true     // 是否使用带 ticket 的分享
        shareWebPageUrl = response.urlPath ?: ""
        shareImageBitmap = bitmap
        shareUserName = AccountHelper.instance.userName
        sharePath = response.urlPath ?: ""
        shareTitle = title ?: ""
    }
    ShareDispatcher().share(requireContext(), params)
}
