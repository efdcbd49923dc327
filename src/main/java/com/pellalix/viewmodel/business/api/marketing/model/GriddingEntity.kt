/*
 * Parcelable holder of a list of lists of GriddingItemEntity, which defaults to an empty list but
 * may be null.
 */
package com.pellalix.viewmodel.business.api.marketing.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class GriddingEntity(

    /**
     * 图标配置
     */
    val list: List<List<GriddingItemEntity>>? = emptyList()
) : Parcelable
