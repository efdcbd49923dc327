/*
 * Parcelable search-hint payload: keyword entries plus a request identifier.
 */
package com.pellalix.viewmodel.business.api.marketing.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * list is never null; requestId may be null.
 */
@Parcelize
@Keep
data class HomeSearchHintEntity(val list: List<HomeSearchKeyWordEntity> = emptyList(),
                                val requestId: String? = "") : Parcelable
