/*
 * Province map and two-level CityModel map, both nullable, defaulting to empty.
 */
package com.pellalix.viewmodel.business.model

data class AreaItemModel(
    val provinces: Map<String, String>? = emptyMap(),
    val cities: Map<String, Map<String, CityModel>>? = emptyMap()
)
