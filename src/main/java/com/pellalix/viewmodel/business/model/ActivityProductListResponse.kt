/*
 * Wraps a ShopModel list that defaults to empty; it is not Parcelable, unlike the other models.
 */
package com.pellalix.viewmodel.business.model

data class ActivityProductListResponse(
    val list: List<ShopModel>? = emptyList()
)
