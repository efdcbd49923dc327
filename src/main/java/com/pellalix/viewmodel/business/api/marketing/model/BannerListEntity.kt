/*
 * Holds a parcelable list of banner items, defaulting to an empty list when omitted.
 */
package com.pellalix.viewmodel.business.api.marketing.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * The Keep annotation stops shrinking tools from removing or renaming this class.
 */
@Keep
@Parcelize
data class BannerListEntity(
    val BANNER: List<BannerItemEntity>? = emptyList()
):Parcelable
