/*
 * Wraps a nullable list of MaterialTimeModel entries, empty by default.
 */
package com.pellalix.viewmodel.business.model

data class MaterialTimeListModel(
    val timeList: List<MaterialTimeModel>? = emptyList()
)
