/*
 * Bundles the material-center video list and its video tabs into one Parcelable so both travel
 * together.
 */
package com.pellalix.viewmodel.business.api.content.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class MaterialVideoResult(
    /**
     *  视频列表
     */
    val videos: MaterialVideoListResult,
    /**
     *  素材中心视频tabs
     */
    val videoTabs: List<MaterialTabModel>,
) : Parcelable
