package com.pellalix.viewmodel.business.api.product.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * The activity's promotion banner: its text and the route it opens.
 */
@Keep
@Parcelize
data class PromotionInfoModel(
    val title: String?,
    val route: String?
) : Parcelable
