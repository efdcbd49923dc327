/*
 * Parcelable record of one activity material, linked by activity and product id; its six string
 * fields are nullable and default to empty.
 */
package com.pellalix.viewmodel.business.api.content.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ActivityMaterialEntity(
    val activityId: String? = "",
    val content: String? = "",
    val productId: String? = "",
    val template: String? = "",
    val type: String? = "",
    val videoImage: String? = ""
) : Parcelable
