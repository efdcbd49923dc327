package com.pellalix.viewmodel.business.api.marketing.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * des: 数组包装数据
 */
@Keep
@Parcelize
data class CategoryTabResult(
    val list: List<CategoryTabModel>? = emptyList()
):Parcelable
