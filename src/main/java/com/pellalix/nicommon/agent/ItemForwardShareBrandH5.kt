/*
 * Binds a material to its agent so share() forwards both to shareBrandH5.
 */
package com.pellalix.nicommon.agent

import com.pellalix.viewmodel.business.bean.MaterialBean

// 分享H5
class ItemForwardShareBrandH5(val agent: CommonMaterialAgent, val model: MaterialBean) {

    suspend fun share() {
        shareBrandH5(agent.getContext(), model)
    }

}
