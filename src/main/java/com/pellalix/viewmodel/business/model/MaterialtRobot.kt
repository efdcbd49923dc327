package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

// 物料机器人
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class MaterialtRobot(
    val activityId: String? ="",//活动id
    val boNo: String?="",//柜号
    val productId: String?=""//产品id
): Parcelable
