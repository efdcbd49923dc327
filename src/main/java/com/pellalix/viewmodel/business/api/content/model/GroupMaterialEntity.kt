/*
 * Parcelable holder for a list of group materials plus a mutable integer data type tag.
 */
package com.pellalix.viewmodel.business.api.content.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Both fields have defaults, so a no-argument instance holds an empty list and type zero.
 */
@Keep
@Parcelize
data class GroupMaterialEntity(
    val groupMaterialList: List<GroupMaterialListEntity>? = emptyList(),
    var dataType: Int = 0
) : Parcelable
