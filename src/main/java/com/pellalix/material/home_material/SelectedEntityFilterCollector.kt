/*
 * Downstream side of SelectedEntityFilterFlow: passes an entity on only when it equals the flow's
 * target entity and is selected.
 */
package com.pellalix.material.home_material

import com.pellalix.viewmodel.business.api.content.model.ContentEntity
import kotlinx.coroutines.flow.FlowCollector

class SelectedEntityFilterCollector(private val collector: FlowCollector<ContentEntity>, val flow: SelectedEntityFilterFlow) : FlowCollector<ContentEntity> {

    override suspend fun emit(value: ContentEntity) {

        // Equality comes from ContentEntity's equals, so a matching but unselected entity is still
        // dropped.
        if (!(flow.entity == value && value.selectStatus)) {
            return
        }

        collector.emit(value)
    }
}
