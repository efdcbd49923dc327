package com.pellalix.nicommon.agent

import android.graphics.Bitmap

import com.pellalix.viewmodel.business.bean.MaterialBean

/**
 * Shares the material together with its generated cover bitmap.
 */
class CommonMaterialAgentOnItemForward6Lambda1 constructor(
    val agent: CommonMaterialAgent,
    val model: MaterialBean,
    val bitmap: Bitmap
) {
    /**
     * Runs with a bitmap that is already non-null, so the cover is shared without any further
     * check or toast.
     */
    suspend operator fun invoke() {
        shareItemMini(agent.context, model, bitmap)
    }
}
