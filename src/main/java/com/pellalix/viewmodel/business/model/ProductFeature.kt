/*
 * Pairs a required product property with optional report values, which default to null, as
 * parcelable data.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductFeature(
        val prop: ProductProp,
        val reportValues: ReportValue?=null
) : Parcelable
