/*
 * Wraps optional address details, which default to an all-empty instance.
 */
package com.pellalix.viewmodel.business.model

data class ResolutionAddressModel(
    val address: ResolutionAddressDetailsModel? = ResolutionAddressDetailsModel()
)
