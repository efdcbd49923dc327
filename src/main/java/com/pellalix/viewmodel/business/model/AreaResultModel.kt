/*
 * Wraps a nullable AreaItemModel, which defaults to one with empty maps.
 */
package com.pellalix.viewmodel.business.model

data class AreaResultModel(val item: AreaItemModel? = AreaItemModel())
