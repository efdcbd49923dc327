/*
 * Pairs a city with its province, both required non-null strings.
 */
package com.pellalix.viewmodel.business.bean

data class DispatchAddressBean(
    val city: String,
    val province: String
)
