package com.pellalix.viewmodel.business.api.marketing.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * @note 店铺概要信息
 */
@Keep
@Parcelize
data class ShopBriefEntity(
    val avatar: String? = "",
    val inviteCode: String? = "",
    val nickname: String? = "",
    val phone: String? = "",
    val shopDesc: String? = "",
    val userType: String? = "2",
    val wxNo: String? = ""
):Parcelable
