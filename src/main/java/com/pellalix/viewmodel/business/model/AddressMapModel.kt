package com.pellalix.viewmodel.business.model

/**
 * 描述： map model
 */
data class AddressMapModel(
    val key: String = "",
    val value: String = ""
)
