/*
 * Holds a user's profile fields, each nullable with a default: numbers fall back to 0, text to
 * empty, level to "0", and order_num to a new UserInfoOrderNum.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * The generated Parcelable code writes every constructor parameter, so adding or removing a field
 * changes what is parcelled.
 */
@Parcelize
data class UserInfoItem(
    val acceptNum: Int? = 0,
    val avatar: String? = "",
    val combo_id: Int? = 0,
    val customerUserId: Int? = 0,
    val freightInsuranceSwitch: Int? = 0,
    val has_address: Int? = 0,
    val inviteCode: String? = "",
    val level: String? = "0",
    val nickname: String? = "",
    val order_num: UserInfoOrderNum? = UserInfoOrderNum(),
    val phone: String? = "",
    val role_name: String? = "",
    val showOrderFlag: Int? = 0,
    val waitUse: Int? = 0
): Parcelable
