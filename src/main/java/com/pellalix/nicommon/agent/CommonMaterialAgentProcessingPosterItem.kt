/*
 * Fetches an item's poster URL by choosing a type from ItemSettings, logging the request and
 * calling ContentApi.getGeneratePosterToken.
 */
package com.pellalix.nicommon.agent

import com.pellalix.viewmodel.business.api.content.ContentApi
import com.pellalix.viewmodel.business.bean.MaterialBean
import com.pellalix.viewmodel.business.log.LogUtil

import app.settings.pages.ItemSettings

/**
 * Requests the poster URL for an item; returns an empty string on failure.
 */
class CommonMaterialAgentProcessingPosterItem constructor(
    val index: Int,
    val model: MaterialBean
) {
    suspend operator fun invoke(): String {
        // Zero gives "h5"; any other count, negatives included, gives "xcx".
        val type = if (ItemSettings.selectedCount == 0) "h5" else "xcx"
        LogUtil.logMessage(
            "processingPoster: [item , $index  ${model.robot.productId}, ${
                System.currentTimeMillis()
            }]"
        )
        val entity = ContentApi.getGeneratePosterToken(
            "6", model.robot.template, model.robot.activityId, model.robot.productId, type
        )
        if (entity.isSuccess) {
            entity.result?.posterUrl?.let {
                return it
            }
        }
        // Empty when the call fails or either the result or its posterUrl is null.
        return ""
    }
}
