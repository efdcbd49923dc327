/*
 * Parcelable title and content pair; unlike Detail, both fields default to null.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DetailListItem(
    val title: String?= null,
    val content: String?= null
): Parcelable
