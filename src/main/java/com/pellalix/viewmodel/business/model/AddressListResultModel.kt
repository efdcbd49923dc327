package com.pellalix.viewmodel.business.model

/**
 * 描述： 用户地址信息
 */
data class AddressListResultModel(
    val item: AddressListModel? = AddressListModel()
)
