/*
 * Parcelable pair of an activity id and a reassignable mark.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MarkInfo(
    val activityId: String,
    var mark: String
):Parcelable
