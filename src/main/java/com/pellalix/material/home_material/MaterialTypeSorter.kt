/*
 * Sorts each collected content entity into caller-owned image and video lists, adding one URL and
 * the entity itself per match. The type string is parsed to an int and resolved. Posters count as
 * images and use their poster image as the URL. Entities that resolve to no handled type are
 * skipped, and the lists are changed in place for the caller to read after collection.
 */
package com.pellalix.material.home_material

import com.pellalix.material.home_material.constant.MaterialContentType
import com.pellalix.viewmodel.business.api.content.model.ContentEntity
import common.content.material.type.ContentTypeResolver
import kotlinx.coroutines.flow.FlowCollector

class MaterialTypeSorter(private val imageUrls: MutableList<String?>, private val imageEntities: MutableList<ContentEntity>,
                         private val videoUrls: MutableList<String?>, private val videoEntities: MutableList<ContentEntity>) : FlowCollector<ContentEntity> {

    override suspend fun emit(value: ContentEntity) {
        val type = value.type
        val contentType = ContentTypeResolver.resolve(type?.toIntOrNull())
        when(contentType){
            MaterialContentType.IMAGE -> {
                // A null content becomes an empty string, so each branch adds exactly one URL and
                // one entity and the two lists stay index-aligned.
                imageUrls.add(value.content ?: "")
                imageEntities.add(value)
            }
            MaterialContentType.POSTER -> {
                imageUrls.add(value.posterImage)
                imageEntities.add(value)
            }
            MaterialContentType.VIDEO -> {
                videoUrls.add(value.content ?: "")
                videoEntities.add(value)
            }
            else -> {}
        }
    }
}
