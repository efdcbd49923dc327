package com.pellalix.material.home_material

import com.pellalix.viewmodel.business.api.content.model.ContentEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the selected entities of [upstream].
 */
class SelectedFilterFlow(private val upstream: Flow<ContentEntity>) : Flow<ContentEntity> {

    /**
     * Each collect wraps the given collector anew, so the filter holds no state between
     * collections.
     */
    override suspend fun collect(collector: FlowCollector<ContentEntity>) {

        upstream.collect(SelectedFilterCollector(collector))
    }
}
