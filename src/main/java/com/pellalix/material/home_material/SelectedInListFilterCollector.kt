/*
 * Downstream side of SelectedInListFilterFlow: passes an entity on only when the flow's list
 * contains it and it is selected.
 */
package com.pellalix.material.home_material

import com.pellalix.viewmodel.business.api.content.model.ContentEntity
import kotlinx.coroutines.flow.FlowCollector

class SelectedInListFilterCollector(private val collector: FlowCollector<ContentEntity>, val flow: SelectedInListFilterFlow) : FlowCollector<ContentEntity> {

    override suspend fun emit(value: ContentEntity) {

        // contains scans the list on each emit, so cost grows with the list size.
        if (!(flow.list.contains(value) && value.selectStatus)) {
            return
        }

        collector.emit(value)
    }
}
