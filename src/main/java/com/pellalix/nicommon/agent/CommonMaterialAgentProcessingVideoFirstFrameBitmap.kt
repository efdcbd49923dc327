/*
 * Takes an early frame of the material's video using the retriever the agent returns for
 * bean.video.material.
 */
package com.pellalix.nicommon.agent

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

import com.pellalix.viewmodel.business.bean.MaterialBean

/**
 * Extracts the frame at 1 ms of the material's video.
 */
class CommonMaterialAgentProcessingVideoFirstFrameBitmap constructor(
    val agent: CommonMaterialAgent,
    val bean: MaterialBean
) {
    suspend operator fun invoke(): Bitmap? {
        // getFrameAtTime takes microseconds, so 1000 means 1 ms; a null retriever yields null.
        return agent.getMediaMetadataRetriever(bean.video.material)
            ?.getFrameAtTime(1000, MediaMetadataRetriever.OPTION_CLOSEST)
    }
}
