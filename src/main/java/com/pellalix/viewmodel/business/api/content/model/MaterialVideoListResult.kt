/*
 * Holds one page of video models, with the total count, page number and page size for paging.
 */
package com.pellalix.viewmodel.business.api.content.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class MaterialVideoListResult(
    val totalCount: Int,
    val pageNum: Int,
    val pageSize: Int,
    val result: List<MaterialVideoModel>
): Parcelable
