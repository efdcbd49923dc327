/*
 * Wraps a flow so each collector receives only its selected items that also appear in the given
 * list; nothing runs until collect.
 */
package com.pellalix.material.home_material

import com.pellalix.viewmodel.business.api.content.model.ContentEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListedSelectedFilterFlow(val origin: Flow<ContentEntity>, val list: List<ContentEntity>) : Flow<ContentEntity> {

    override suspend fun collect(collector: FlowCollector<ContentEntity>) {
        origin.collect(ListedSelectedFilterCollector(collector, list))
    }
}
