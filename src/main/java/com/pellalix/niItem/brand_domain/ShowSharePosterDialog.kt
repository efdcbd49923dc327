/*
 * Builds a poster share dialog from the venue's hot goods held on the whiteboard: it collects
 * product ids, starts the H5 and mini-program poster requests concurrently in the given scope,
 * saves both URLs on the fragment and shows them.
 */
package com.pellalix.niItem.brand_domain

import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.share.SharePosterDialog
import com.pellalix.viewmodel.business.model.BrandVenueActivityListModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun PromotionGenericFragment.showSharePosterDialogOf(job: CoroutineScope) {
    // Returns silently if the whiteboard or its ActivityList is missing.
    val activityList =
        whiteBoard?.getParcelable("ActivityList") as BrandVenueActivityListModel? ?: return
    // 最多取9个热销商品
    val productIds = arrayListOf<String>().apply {
        activityList.hotGoods?.let { list ->
            for (hotGood in list) {
                // A null id is added as an empty string, so it still counts toward the limit.
                add(hotGood.productId ?: "")
                if (this.size >= 9) break
            }
        }
    }
    if (productIds.isEmpty()) {
        ToastUtil.instance.showMessage("分享失败")
        return
    }
    val posterCode = if (4 == venueType) "71" else "72"
    val h5Job = job.async { fetchH5Job(posterCode, productIds) }
    val miniJob = job.async { fetchMiniJob(posterCode, productIds) }
    val h5Result = h5Job.await()
    if (!h5Result.isSuccess) {
        ToastUtil.instance.showMessage("分享失败")
        return
    }
    val h5PosterUrl = h5Result.result?.data ?: ""
    // Saved before the mini result is checked, so it stays set even if that request fails.
    aggregatePosterUrl = h5PosterUrl
    val miniPosterResult = miniJob.await()
    if (!miniPosterResult.isSuccess) {
        ToastUtil.instance.showMessage("分享失败")
        return
    }
    val miniPosterUrl = miniPosterResult.result?.data ?: ""
    posterUrl = miniPosterUrl
    val dialog = SharePosterDialog(requireContext()).apply {
        setShareData("1", aggregatePosterUrl, posterUrl)
    }
    dialog.showDialog()
}
