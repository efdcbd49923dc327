/*
 * Parcelable token with its expiry, both nullable strings, no defaults.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserTokenModel(
    val token:String?,
    val expire:String?
):Parcelable
