/*
 * A Parcelable item cell pairing a list of integer widths with a list of spec models.
 */
package com.pellalix.viewmodel.business.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SummariesItemCellModel(val width: List<Int>, val specs: List<SummariesSpecModel>) : Parcelable
