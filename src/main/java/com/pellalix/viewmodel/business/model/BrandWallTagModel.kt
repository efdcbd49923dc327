/*
 * Brand wall tag made of an int type and text, parcelled through @Parcelize.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BrandWallTagModel(
    val type: Int,
    val text:String
):Parcelable
