/*
 * Binds a material to its agent so share() forwards both to shareItemH5.
 */
package com.pellalix.nicommon.agent

import com.pellalix.viewmodel.business.bean.MaterialBean

// 分享商品
class ItemForwardShareItemH5(val agent: CommonMaterialAgent, val model: MaterialBean) {

    suspend fun share() {
        shareItemH5(agent.getContext(), model)
    }
}
