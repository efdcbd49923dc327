/*
 * Parcelable banner config response; popup defaults to null rather than an empty list, so readers
 * must null-check it.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GetBannerConfigResponse(
        val popup: List<BannerConfig>? = null
) : Parcelable
