/*
 * Wraps one required, non-null activity tag string with no default, so it can be passed as a
 * Parcelable.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TagName(
    val activityTag: String
) : Parcelable{

}
