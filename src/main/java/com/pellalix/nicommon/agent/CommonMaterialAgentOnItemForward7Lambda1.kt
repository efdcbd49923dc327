/*
 * Shares the material's poster by passing the agent's context and the robot's posterUrl to
 * shareImage.
 */
package com.pellalix.nicommon.agent

import com.pellalix.viewmodel.business.bean.MaterialBean

/**
 * Shares the material's poster image.
 */
class CommonMaterialAgentOnItemForward7Lambda1 constructor(
    val agent: CommonMaterialAgent,
    val model: MaterialBean
) {
    suspend operator fun invoke() {
        shareImage(agent.context, model.robot.posterUrl)
    }
}
