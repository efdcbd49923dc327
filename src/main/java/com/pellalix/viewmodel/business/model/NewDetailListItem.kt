/*
 * Parcelable title and content pair; unlike NewDetail, both fields default to null.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NewDetailListItem(
    val title: String? = null,
    val content: String? = null
): Parcelable
