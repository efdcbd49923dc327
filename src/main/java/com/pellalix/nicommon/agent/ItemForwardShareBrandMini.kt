/*
 * Shares a material as a mini program with a prebuilt cover bitmap, run inside
 * agent.subscribeLoading.
 */
package com.pellalix.nicommon.agent

import android.graphics.Bitmap
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.bean.MaterialBean

// 分享小程序
class ItemForwardShareBrandMini(
    val coverBitmap: Bitmap?,
    val agent: CommonMaterialAgent,
    val model: MaterialBean
) {

    suspend fun share() {
        // A null cover stops sharing after a failure toast.
        coverBitmap ?: run {
            ToastUtil.showMessage("封面生成失败")
            return
        }

        agent.subscribeLoading {
            shareBrandMini(agent.getContext(), model, coverBitmap)
        }
    }
}
