package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 品牌
 */
@Parcelize
data class BrandTagModel(
    val tagId: String? = "",
    val tagName: String? = "",
    val type: String? = ""
  ) : Parcelable
