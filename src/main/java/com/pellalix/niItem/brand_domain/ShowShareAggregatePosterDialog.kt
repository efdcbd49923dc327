/*
 * Fetches the H5 aggregate poster URL, then the mini-program one, and shows both in a share
 * dialog; an empty URL aborts with a toast.
 */
package com.pellalix.niItem.brand_domain

import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.share.SharePosterDialog

internal suspend fun PromotionGenericFragment.showShareAggregatePosterDialogOf() {
    val h5Url = fetchAggregatePosterOf(isH5 = true)
    if (h5Url.isEmpty()) {
        ToastUtil.instance.showMessage("获取失败")
        return
    }
    // Not requested if the H5 fetch failed.
    val miniUrl = fetchAggregatePosterOf(isH5 = false)
    if (miniUrl.isEmpty()) {
        ToastUtil.instance.showMessage("获取失败")
        return
    }
    val dialog = SharePosterDialog(requireContext()).apply {
        setShareData("1", h5Url, miniUrl)
    }
    dialog.showDialog()
}
