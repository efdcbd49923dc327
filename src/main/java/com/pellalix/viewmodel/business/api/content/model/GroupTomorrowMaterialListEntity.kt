/*
 * Wraps a list of BrandInfoEntity items so the list can be passed as one Parcelable.
 */
package com.pellalix.viewmodel.business.api.content.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

/**
 * The list may be null but defaults to empty.
 */
@Parcelize
@Keep
data class GroupTomorrowMaterialListEntity(
        val tomorrowMaterialList: List<BrandInfoEntity>? = emptyList()
) : Parcelable
