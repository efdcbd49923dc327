/*
 * Shares one material during a batch share by passing the agent's context, the material and its
 * given bitmap to shareBrandMini.
 */
package com.pellalix.nicommon.agent

import android.graphics.Bitmap
import com.pellalix.viewmodel.business.bean.MaterialBean

/**
 * 批量分享中单个素材的分享动作：用给定位图转换并分享该素材。
 */
class BatchShareItemAction(
    private val agent: CommonMaterialAgent,
    private val materialBean: MaterialBean,
    private val bitmap: Bitmap
) {
    suspend operator fun invoke() {
        shareBrandMini(agent.context, materialBean, bitmap)
    }
}
