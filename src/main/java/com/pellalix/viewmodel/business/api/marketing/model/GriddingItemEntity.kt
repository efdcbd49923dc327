/*
 * Parcelable grid item carrying its product list, tagUrl, topic, transfer flag and bgRoute; every
 * field is nullable, defaulting to empty or false.
 */
package com.pellalix.viewmodel.business.api.marketing.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class GriddingItemEntity(

    val productList: List<GriddingProductEntity>? = emptyList(),
    val tagUrl: String? = "",
    val topic: String? = "",
    val transfer: Boolean? = false,
    /**
     * 大图
     */
    val bgRoute: String? = "",
) : Parcelable
