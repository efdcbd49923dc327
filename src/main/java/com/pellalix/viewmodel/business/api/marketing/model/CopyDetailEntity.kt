package com.pellalix.viewmodel.business.api.marketing.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * des: 手机号与微信号
 */
@Keep
@Parcelize
data class CopyDetailEntity(
    val phone: String? = "",
    val wxNo: String? = ""
):Parcelable
