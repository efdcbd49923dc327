/*
 * Plain status code and message pair that, unlike its siblings, is not Parcelable.
 */
package com.pellalix.viewmodel.business.model

data class JsShareResponse(
    val status: Int,
    val msg: String
)
