/*
 * Parcelable snapshot of material totals: overall, selected and per type.
 */
package com.pellalix.viewmodel.business.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MaterialCountBean(
        val allCount: Int,
        val selectCount: Int,
        val textCount: Int,
        val imageCount: Int,
        val videoCount: Int,
        val brandCount: Int,
        val itemCount: Int
) : Parcelable {
    /**
     * True when selectCount equals allCount, including when both are zero.
     */
    fun isSelectAll() = selectCount == allCount
}
