/*
 * Holds one Category with its item cells, and can be passed between components in a Parcel.
 */
package com.pellalix.viewmodel.business.bean

import android.os.Parcelable
import com.pellalix.viewmodel.business.model.Category
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SummariesCategoryCellModel(
        val category: Category,
        val itemCellList: List<SummariesItemCellModel>) : Parcelable
