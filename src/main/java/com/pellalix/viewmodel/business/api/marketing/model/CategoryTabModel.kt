package com.pellalix.viewmodel.business.api.marketing.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * des: 类目数据
 */
@Keep
@Parcelize

data class CategoryTabModel(
    val categoryId: String ,
    val title: String ,
    val routeType: String ,
    val route: String
): Parcelable
