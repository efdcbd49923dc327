/*
 * Parcelable wrapper for a material list, which defaults to empty but may still be null.
 */
package com.pellalix.viewmodel.business.api.content.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ActivityMaterialsEntity(
    val materialList: List<ActivityMaterialEntity>? = emptyList()
) : Parcelable
