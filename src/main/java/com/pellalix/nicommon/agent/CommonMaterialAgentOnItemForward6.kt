package com.pellalix.nicommon.agent

import android.graphics.Bitmap

import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.bean.MaterialBean

/**
 * Shares the material while showing a loading state, or reports a failed cover.
 */
class CommonMaterialAgentOnItemForward6 constructor(
    val bitmap: Bitmap?,
    val agent: CommonMaterialAgent,
    val model: MaterialBean
) {
    suspend operator fun invoke() {
        // Null means cover generation failed, so the user sees a toast and nothing is shared.
        if (bitmap != null) {
            // The share runs inside subscribeLoading so a loading state covers the whole share
            // call.
            agent.subscribeLoading {
                shareItemMini(agent.context, model, bitmap)
            }
        } else {
            ToastUtil.showMessage("封面生成失败")
        }
    }
}
