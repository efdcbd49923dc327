/*
 * Holds one brand venue product entry as a parcelable data class and turns its coupon fields into
 * an ItemDiscountModel for display. Every field is nullable; strings default to empty, couponInfo
 * to null and imageUrlArray to an empty list.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import app.cart.api.StatusChecks
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BrandVenueHotGood(val activityId: String? = "", val brandLogoUrl: String? = "", val brandName: String? = "", val colorSize: String? = "", val commissionAmount: String? = "", val couponInfo: CouponInfoModel? = null,
                             val discount: String? = "", val discountPrice: String? = "", val doubleCommissionAmount: String? = "", val endTime: String? = "", val fullReduceName: String? = "", val goodsId: String? = "",
                             val goodsName: String? = "", val goodsOriginPirce: String? = "", val goodsimg: String? = "", val imageUrl: String? = "", val imageUrlArray: List<String>? = listOf(), val imageUrlMul: String? = "", val commissionType: String? = "",
                             val lowDiscountRatio: String? = "", val markedPrice: String? = "", val materialQuality: String? = "", val price: String? = "", val savePrice: String? = "", val productId: String? = "",
                             val productNum: String? = "", val saleNum: String? = "", val shareProductName: String? = "", val shareTitle: String? = "", val startTime: String? = "", val singleCouponAmount: String? = "", val singleCouponDesc: String? = "", val couponAfterPrice: String? = "") : Parcelable {
    fun getItemDiscountModel(): ItemDiscountModel {
        // orEmpty keeps a null singleCouponAmount from printing as "null": "5" gives "5元券", and
        // null gives just "元券". couponAfterPrice is passed on unchanged, even when null.
        return ItemDiscountModel(StatusChecks.isPositiveDecimal(singleCouponAmount),singleCouponAmount.orEmpty() + "元券",couponAfterPrice)
    }
}
