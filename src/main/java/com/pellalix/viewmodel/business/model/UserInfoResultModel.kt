/*
 * Parcelable wrapper whose item defaults to a new UserInfoItem, not null.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserInfoResultModel(
    val item:UserInfoItem?= UserInfoItem()
):Parcelable
