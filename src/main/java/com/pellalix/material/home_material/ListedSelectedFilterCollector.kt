/*
 * Forwards to the delegate only values that are both in the given list and selected, and drops the
 * rest.
 */
package com.pellalix.material.home_material

import com.pellalix.viewmodel.business.api.content.model.ContentEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * 过滤选中的内容
 */
class ListedSelectedFilterCollector(val delegate: FlowCollector<ContentEntity>, val list: List<ContentEntity>) : FlowCollector<ContentEntity> {

    override suspend fun emit(value: ContentEntity) {
        // contains matches by the entity's equals.
        if (list.contains(value) && value.selectStatus) {
            delegate.emit(value)
        }
    }
}
