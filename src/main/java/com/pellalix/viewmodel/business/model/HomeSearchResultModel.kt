/*
 * Groups search results into brand, activity and shop lists; each list defaults to empty but may
 * be null.
 */
package com.pellalix.viewmodel.business.model

data class HomeSearchResultModel(
        val brandList: List<BrandModel>? = emptyList(),
        val list: List<BrandActivityModel>? = emptyList(),
        val shopList: List<ShopModel>? = emptyList(),
        val isShowSharePage:String? = ""
)
