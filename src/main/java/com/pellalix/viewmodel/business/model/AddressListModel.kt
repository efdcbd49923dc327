package com.pellalix.viewmodel.business.model

/**
 * 描述： 用户地址列表信息
 */
data class AddressListModel(
    val list: List<AddressItemModel>? = emptyList()
)
