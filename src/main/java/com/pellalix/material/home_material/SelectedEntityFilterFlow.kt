package com.pellalix.material.home_material

import com.pellalix.viewmodel.business.api.content.model.ContentEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the entities of [upstream] that equal [entity] and are selected.
 */
class SelectedEntityFilterFlow(private val upstream: Flow<ContentEntity>, val entity: ContentEntity) : Flow<ContentEntity> {

    /**
     * Passes itself so the collector compares against entity when each value arrives.
     */
    override suspend fun collect(collector: FlowCollector<ContentEntity>) {

        upstream.collect(SelectedEntityFilterCollector(collector, this))
    }
}
