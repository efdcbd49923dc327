/*
 * Holds four nullable strings that default to null when omitted. Unlike its sibling, it is not
 * Parcelable.
 */
package com.pellalix.viewmodel.business.model

data class CommonGetUnlimitedResponse(
    val url: String? = null,
    val nickname: String? = null,
    val avatarUrl: String? = null,
    val shortNickname: String? = null
)
