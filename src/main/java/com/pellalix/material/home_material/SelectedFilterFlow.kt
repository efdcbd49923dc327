/*
 * Adapts a flow to yield only selected entities by wrapping each collector in a
 * SelectedFilterCollector.
 */
package com.pellalix.material.home_material

import com.pellalix.viewmodel.business.api.content.model.ContentEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the selected entities of [origin].
 */
class SelectedFilterFlow(val origin: Flow<ContentEntity>) : Flow<ContentEntity> {

    override suspend fun collect(collector: FlowCollector<ContentEntity>) {
        // Each collect call wraps its collector in a fresh filter.
        origin.collect(SelectedFilterCollector(collector))
    }
}
