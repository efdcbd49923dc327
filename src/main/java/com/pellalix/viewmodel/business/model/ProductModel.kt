/*
 * Carries one product's prices, commissions, discount and image as nullable strings that
 * @Parcelize makes Parcelable.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Omitted fields default to empty strings, but null is still allowed, so readers must handle both.
 */
@Parcelize
data class ProductModel(
        val commissionAmount: String? = "",
        val doubleCommissionAmount: String? = "",
        val discount: String? = "",
        val goodsId: String? = "",
        val goodsOriginPirce: String? = "",
        val goodsimg: String? = "",
        val isHaitao: String? = "",
        val savePrice: String? = "",
        val price: String? = ""
) :Parcelable
