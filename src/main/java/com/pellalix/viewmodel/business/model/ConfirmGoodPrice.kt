/*
 * Holds one named parcelable price entry whose value, unlike name and isRed, can change after
 * construction.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ConfirmGoodPrice(
    val isRed:String? = "",
    val name: String? = "",
                            var value: String? = ""
) : Parcelable
