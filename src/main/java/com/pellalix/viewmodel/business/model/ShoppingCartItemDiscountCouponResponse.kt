/*
 * Parcelable wrapper for a cart item's discount coupons; the list is null when absent.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class ShoppingCartItemDiscountCouponResponse
(
    val list: List<SingleCouponResponse>? = null
) : Parcelable
