package com.pellalix.material.home_material

import com.pellalix.viewmodel.business.api.content.model.ContentEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flips each emitted entity's selection in place; emitting the same entity twice restores it.
 */
class SelectStatusToggler : FlowCollector<ContentEntity> {

    override suspend fun emit(value: ContentEntity) {
        val selectStatus = value.selectStatus

        value.selectStatus = selectStatus.not()
    }
}
