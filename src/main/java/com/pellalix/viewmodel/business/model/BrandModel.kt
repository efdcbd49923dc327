/*
 * Plain id and name pair, not Parcelable; both default to empty strings and may be null.
 */
package com.pellalix.viewmodel.business.model

data class BrandModel(
        val id: String ?= "",
        val name: String ?= ""
)
