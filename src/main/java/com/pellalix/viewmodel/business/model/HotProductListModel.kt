/*
 * Holds one product entry's fields, including prices, commission, discount, sale and activity
 * data, all as nullable strings that default to empty. It is Parcelable so instances can be passed
 * between Android components.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from the primary constructor properties, so each property
 * added or removed below changes what gets written and restored.
 */
@Parcelize
data class HotProductListModel(
        val activityId: String? = "",
        val activityStartTime: String? = "",
        val boNo: String? = "",
        val commissionPrice: String? = "",
        val discount: String? = "",
        val discountPrice: String? = "",
        val doubleCommissionAmount: String? = "",
        val imageUrl: String? = "",
        val commissionType: String? = "",
        val markedPrice: String? = "",
        val name: String? = "",
        val outActId: String? = "",
        val price: String? = "",
        val productId: String? = "",
        val saleNum: String? = "",
        val subtitle: String? = "",
        val marketingTag: String? = "",

        val isPre: String? = "",

        val existMaterial: String? = "",

        val saleStatus: String? = ""
):Parcelable
