/*
 * Flips the selectStatus of every entity it collects, changing the entities in place and emitting
 * nothing.
 */
package com.pellalix.material.home_material

import com.pellalix.viewmodel.business.api.content.model.ContentEntity
import kotlinx.coroutines.flow.FlowCollector

class SelectStatusToggler : FlowCollector<ContentEntity> {

    override suspend fun emit(value: ContentEntity) {
        value.selectStatus = value.selectStatus.not()
    }
}
