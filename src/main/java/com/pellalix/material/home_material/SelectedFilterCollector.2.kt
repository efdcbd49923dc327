package com.pellalix.material.home_material

import com.pellalix.viewmodel.business.api.content.model.ContentEntity
import kotlinx.coroutines.flow.FlowCollector

class SelectedFilterCollector(private val collector: FlowCollector<ContentEntity>) : FlowCollector<ContentEntity> {

    override suspend fun emit(value: ContentEntity) {

        // Unselected entities are skipped and emit nothing downstream.
        if ( !value.selectStatus ) {
            return
        }

        collector.emit(value)
    }
}
