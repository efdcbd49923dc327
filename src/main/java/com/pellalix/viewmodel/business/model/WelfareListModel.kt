/*
 * Parcelable holder for a welfare list entry's text, start image, text color and gmv text, plus
 * optional alert data; strings default to empty.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
@Keep
data class WelfareListModel(
    val text: String? = "",

    val startImage: String? = "",

    val textColor: String? = "",

    val gmvText: String? = "",

    val alertData: WelfareListAlertDataModel? = null
): Parcelable
