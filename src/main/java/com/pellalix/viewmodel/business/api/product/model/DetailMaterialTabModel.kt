/*
 * Immutable parcelable description of one material tab, holding its identity, display text, icon,
 * route and material count.
 */
package com.pellalix.viewmodel.business.api.product.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Every field is a required non-null String, including materialNum, so the count arrives as text.
 */
@Keep
@Parcelize
data class DetailMaterialTabModel(
    val tabId: String,
    val tabName: String,
    val route: String,
    val icon: String,
    val tabDesc: String,
    val materialNum: String
) : Parcelable
