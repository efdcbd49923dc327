package com.pellalix.viewmodel.business.api.marketing.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * des: 活动页实体
 */
@Keep
@Parcelize
data class ActivityEntity(
    val coverUrl: String? = "",
    val logoUrl: String? = "",
    val route: String?= "",
    val title: String? = ""
):Parcelable
