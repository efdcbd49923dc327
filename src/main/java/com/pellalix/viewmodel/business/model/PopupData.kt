/*
 * Carries one popup's settings as nullable strings that default to empty, parcelable so it can
 * travel in Intents or Bundles.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property to the parcel, so a new field is carried
 * automatically.
 */
@Parcelize
data class PopupData(
        val activityId: String? = "",
        val categoryId: String? = "",
        val endTime: String? = "",
        val frequence: String? = "",
        val imageUrl: String? = "",
        val jumpTarget: String? = "",
        val jumpType: String? = "",
        val name: String? = "",
        val popId: String? = "",
        val receiveUser: String? = "",
        val receiveUserValue: String? = "",
        val startTime: String? = "",
        val exType: String? = ""
) : Parcelable
