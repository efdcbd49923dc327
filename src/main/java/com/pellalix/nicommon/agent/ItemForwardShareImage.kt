/*
 * Shares a material's image by passing model.image.material and the agent's context to shareImage.
 */
package com.pellalix.nicommon.agent

import com.pellalix.viewmodel.business.bean.MaterialBean

class ItemForwardShareImage(val agent: CommonMaterialAgent, val model: MaterialBean) {
    // 分享图片
    suspend fun share() {
        shareImage(agent.getContext(), model.image.material)
    }
}
