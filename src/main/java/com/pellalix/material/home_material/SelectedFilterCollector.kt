/*
 * Passes each emitted entity to the delegate only when its selectStatus is true, and silently
 * drops unselected ones.
 */
package com.pellalix.material.home_material

import com.pellalix.viewmodel.business.api.content.model.ContentEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * 过滤选中的内容
 */
class SelectedFilterCollector(val delegate: FlowCollector<ContentEntity>) : FlowCollector<ContentEntity> {

    override suspend fun emit(value: ContentEntity) {
        if (value.selectStatus) {
            delegate.emit(value)
        }
    }
}
