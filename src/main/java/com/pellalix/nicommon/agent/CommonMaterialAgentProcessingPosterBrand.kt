package com.pellalix.nicommon.agent

import com.pellalix.viewmodel.business.api.content.ContentApi
import com.pellalix.viewmodel.business.bean.MaterialBean
import com.pellalix.viewmodel.business.log.LogUtil

import app.settings.pages.PageSettings

/**
 * Requests the poster URL for a brand; returns an empty string on failure.
 */
class CommonMaterialAgentProcessingPosterBrand constructor(
    val index: Int,
    val model: MaterialBean
) {
    suspend operator fun invoke(): String {
        val count = PageSettings.selectedIndex
        LogUtil.logMessage("processingPoster: [brand , $index ${model.robot.activityId}] ${System.currentTimeMillis()}")
        // A PageSettings selectedIndex of zero selects "h5" and any other count selects "xcx".
        val type = if (count == 0) "h5" else "xcx"
        val entity = ContentApi.getGeneratePosterToken(
            "7", model.robot.template, model.robot.activityId, model.robot.productId,type
        )
        // Any failure falls through to "", so callers must treat an empty URL as no poster.
        if (entity.isSuccess) {
            entity.result?.posterUrl?.let {
                return it
            }
        }
        return ""
    }
}
