/*
 * Shares the materials the user selected in a CommonMaterialAgent, preferring one batch of images
 * over a single item. Selected type 2 images and type 9 or 10 posters with a non-empty URL are
 * collected first and deselected. If any are found, they are shared together while a loading
 * indicator shows, and the share callback dismisses it. Otherwise only the first selected item of
 * types 3 to 7 is shared, and mini-program types are drawn to a bitmap first. The UI is refreshed
 * at the end.
 */
package com.pellalix.nicommon.agent

import app.share.callback.ShareCallback
import com.pellalix.niShare.posters.PosterMaker
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.log.LogUtil

/**
 * 分享
 */
internal suspend fun CommonMaterialAgent.batchShareAction() {

    // A LinkedHashSet keeps the selection order and drops duplicate URLs, so two beans with the
    // same image count once toward the limit.
    val shareList = LinkedHashSet<String>()
    for (i in mMaterialBeanList) {
        // Collection stops at nine distinct URLs, and any selected beans after that stay selected.
        if (shareList.size >= 9) break
        if (i.isSelect && 2 == i.type) {
            i.isSelect = false
            shareList.add(i.image.material)
        } else if (i.isSelect && 9 == i.type && i.robot.posterUrl.isNotEmpty()) {
            i.isSelect = false
            shareList.add(i.robot.posterUrl)
        } else if (i.isSelect && 10 == i.type && i.robot.posterUrl.isNotEmpty()) {
            i.isSelect = false
            shareList.add(i.robot.posterUrl)
        }
    }
    // Single-item sharing is used only when no image or poster qualified.
    if (shareList.isNotEmpty()) {
        LogUtil.instance.logMessage("批量分享图片${shareList.size}张")
        showLoading("图片处理中...")
        shareImageList(context, shareList.toList(), object : ShareCallback {
            override fun onShareResult(success: Boolean) = dismissLoading()
        })
    } else {
        // 没有可批量分享的图片时，只分享第一个选中的其他类型素材
        val bean = mMaterialBeanList.firstOrNull {
            // Types 9 and 10 with an empty poster URL are not matched here, so they stay selected
            // without being shared.
            it.isSelect && (3 == it.type || 4 == it.type || 5 == it.type || 6 == it.type || 7 == it.type)
        }
        if (bean == null) {
            ToastUtil.instance.showMessage("请至少选择一个素材")
        } else {
            bean.isSelect = false
            when (bean.type) {
                3 -> shareVideo(context, bean)
                4 -> {
                    // A null bitmap means the poster could not be drawn, so the user gets a toast
                    // and nothing is shared.
                    val bitmap = PosterMaker().makeBrandBitmap(context, bean.brandMini)
                    if (bitmap == null) ToastUtil.instance.showMessage("生成失败")
                    else subscribeLoading { shareBrandMini(context, bean, bitmap) }
                }
                5 -> subscribeLoading { shareBrandH5(context, bean) }
                6 -> {
                    val bitmap = PosterMaker().makeGoodsBitmap(context, bean.itemMini)
                    if (bitmap == null) ToastUtil.instance.showMessage("生成失败")
                    else subscribeLoading { shareItemMini(context, bean, bitmap) }
                }
                7 -> subscribeLoading { shareItemH5(context, bean) }
            }
        }
    }

    // 还原UI
    refreshAllUI()
}
