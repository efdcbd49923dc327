/*
 * Parcelable record of one activity entry: brand, category, price and discount fields plus an
 * optional nested coupon. Every field is nullable and defaults to null, so callers must handle
 * absent values. Prices and discounts are held as strings and need parsing before any arithmetic.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class IndexDoubleCommissionActivityListModel(val activityId: String? = null,
                                                  val activityName: String? = null,
                                                  val brandLogo: String? = null,
                                                  val brandName: String? = null,
                                                  val categoryId: String? = null,
                                                  val categoryName: String? = null,
                                                  val coupon: IndexDoubleCommissionCouponModel? = null,
                                                  val highDiscount: String? = null,
                                                  val lowDiscount: String? = null,
                                                  val lowPrice: String? = null,
                                                  val merchantBrandId: String? = null,
                                                  val posterUrl: String? = null,
                                                  val title: String? = null): Parcelable
