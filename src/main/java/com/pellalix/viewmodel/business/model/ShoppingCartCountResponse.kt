/*
 * Parcelable response carrying the cart's total item count, which defaults to 0 but may be null.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShoppingCartCountResponse
/* 购物车商品总数 */ (val count: Int? = 0) :
    Parcelable
