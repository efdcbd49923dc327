/*
 * Tag pairing an Int type with an untyped resource readers must cast.
 */
package com.pellalix.viewmodel.business.model

data class VMActivityTag(
    val type: Int,
    val resource : Any,//0=int,1=string
)
