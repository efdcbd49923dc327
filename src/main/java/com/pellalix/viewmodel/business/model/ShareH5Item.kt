/*
 * Parcelable h5 share item holding lists of short and full URLs, plus nickname, short nickname,
 * avatar URL and id, all defaulting to null.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShareH5Item(
    val h5ShortUrl: List<String>? = null,
    val h5Url: List<String>? = null,
    val nickname: String? = null,
    val avatarUrl: String? = null,
    val id: String? = null,
    val shortNickname: String? = null
): Parcelable
