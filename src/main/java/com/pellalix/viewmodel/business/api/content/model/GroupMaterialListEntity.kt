/*
 * Describes one material channel, giving its code, name, tomorrow flag and brand list, and can be
 * parcelled between Android components.
 */
package com.pellalix.viewmodel.business.api.content.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable with an empty or false default, and only brandInfoList can be
 * reassigned.
 */
@Parcelize
@Keep
data class GroupMaterialListEntity(
        var brandInfoList: MutableList<BrandInfoEntity>? = mutableListOf(),
        val materialChannelCode: String? = "",
        val materialChannelName: String? = "",
        val tomorrowMaterial: Boolean? = false
) : Parcelable
