/*
 * Parcelable result pairing a goods list with its paging data.
 */
package com.pellalix.viewmodel.business.api.marketing.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * productList may be null; page has no default and is required.
 */
@Parcelize
@Keep
data class HomeBurstGoodsResult(val productList: List<HomeBurstGoodsModel>? = emptyList(),
                                val page: HomeBurstGoodsPage) : Parcelable
