/*
 * Parcelable title and content pair whose nullable fields default to empty strings.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Detail(
    val content: String? = "",
    val title: String? = ""
) : Parcelable
