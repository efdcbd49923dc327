/*
 * Flips the selection flag of every collected entity in place and forwards nothing downstream.
 */
package com.pellalix.material.home_material

import com.pellalix.viewmodel.business.api.content.model.ContentEntity
import kotlinx.coroutines.flow.FlowCollector

class SelectStatusInverter : FlowCollector<ContentEntity> {

    override suspend fun emit(value: ContentEntity) {
        val status = value.selectStatus
        value.selectStatus = status.not()
    }
}
