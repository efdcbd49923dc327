package com.pellalix.material.home_material

import com.pellalix.viewmodel.business.api.content.model.ContentEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the selected entities of [upstream] that are contained in [list].
 */
class SelectedInListFilterFlow(private val upstream: Flow<ContentEntity>, val list: List<ContentEntity>) : Flow<ContentEntity> {

    /**
     * Passes itself so the collector reads list at the time each value arrives.
     */
    override suspend fun collect(collector: FlowCollector<ContentEntity>) {

        upstream.collect(SelectedInListFilterCollector(collector, this))
    }
}
