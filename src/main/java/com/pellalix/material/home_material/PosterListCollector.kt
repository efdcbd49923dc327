/*
 * Collects each emitted entity into contentList and a matching string into posterList, so both
 * lists keep the same length and order.
 */
package com.pellalix.material.home_material

import common.content.material.type.ContentTypeResolver
import com.pellalix.material.home_material.constant.MaterialContentType
import com.pellalix.viewmodel.business.api.content.model.ContentEntity
import kotlinx.coroutines.flow.FlowCollector

class PosterListCollector(val contentList: MutableList<ContentEntity>,val posterList: MutableList<String>) : FlowCollector<ContentEntity> {

    override suspend fun emit(value: ContentEntity) {
        // Null or non-numeric types resolve from null.
        when (ContentTypeResolver.resolve(value.type?.toIntOrNull())) {
            MaterialContentType.POSTER -> {
                contentList.add(value)
                posterList.add(value.posterImage)
            }
            else -> {
                contentList.add(value)
                // A null content adds an empty string, so the indices of both lists stay aligned.
                posterList.add(value.content ?: "")
            }
        }
    }
}
