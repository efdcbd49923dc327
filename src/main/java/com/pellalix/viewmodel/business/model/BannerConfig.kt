/*
 * Parcelable banner name, image URL and poster URL; fields stay nullable despite non-null
 * defaults.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BannerConfig(
        val name: String? = "",
        val imageUrl: String? = "",
        val posterUrl: String? = ""
) : Parcelable
