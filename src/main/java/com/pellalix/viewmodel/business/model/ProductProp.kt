/*
 * Parcelable title-and-content pair, each a nullable string defaulting to empty.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductProp(
        val title: String? = "",
        val content: String? = ""
):Parcelable
