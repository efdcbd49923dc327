package com.pellalix.nicommon.agent

/**
 * Refreshes the host cells once the first frame is ready.
 */
class CommonMaterialAgentProcessingVideoFirstFrameNotify constructor(
    val agent: CommonMaterialAgent
) {
    suspend operator fun invoke(): Unit? {
        // Returns null without refreshing when there is no host cell manager.
        return agent.hostCellManager?.notifyCellChanged()
    }
}
