/*
 * Holds one page of notice entries with the total count, page number and page size; it is
 * parcelable.
 */
package com.pellalix.viewmodel.business.api.content.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class MaterialNoticeResult(
    val totalCount: Int,
    val pageNum: Int,
    val pageSize: Int,
    val result: List<MaterialNoticeModel>
) : Parcelable
