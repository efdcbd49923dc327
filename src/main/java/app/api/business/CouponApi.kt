/*
 * Wraps the coupon endpoints: looking up coupons for activities and products, and setting a
 * coupon's transfer limit. Each function puts its arguments into a new map under the matching keys
 * and calls Http.request with a fixed path and a response class, without changing the values.
 */
package app.api.business

import com.pellalix.viewmodel.business.model.ActivityCouponListResponse
import com.pellalix.viewmodel.business.model.CouponTransferEntity
import com.pellalix.viewmodel.business.model.HttpResult
import com.pellalix.viewmodel.business.model.ItemDiscountCouponResponse
import com.pellalix.viewmodel.business.model.ShoppingCartItemDiscountCouponResponse
import com.pellalix.viewmodel.business.repository.http.Http

object CouponApi {

  /**
   * activityIds is a single string sent as given, so the caller joins several ids in whatever
   * format the server expects.
   */
  suspend fun getActivityCoupon(activityIds: String): HttpResult<ActivityCouponListResponse> {
    val hashMap = hashMapOf<String, Any>("activityIds" to activityIds)
    return Http.request(
      "/v100/coupon/get-activity-coupon",
      hashMap,
      ActivityCouponListResponse::class.java
    )
  }

  /**
   * Takes the same two keys as getActivityAndProductCoupon but calls a different path and parses
   * into a different response type.
   */
  suspend fun getProductCoupon(
    activityId: String,
    productId: String
  ): HttpResult<ShoppingCartItemDiscountCouponResponse> {
    val hashMap = HashMap<String, Any>()
    hashMap["activityId"] = activityId
    hashMap["productId"] = productId
    return Http.request(
      "/v1/coupon/get-product-coupon",
      hashMap,
      ShoppingCartItemDiscountCouponResponse::class.java
    )
  }

  suspend fun getActivityAndProductCoupon(
    activityId: String,
    productId: String
  ): HttpResult<ItemDiscountCouponResponse> {
    val hashMap = HashMap<String, Any>()
    hashMap["activityId"] = activityId
    hashMap["productId"] = productId
    return Http.request(
      "/v1/coupon/get-activity-and-product-coupon",
      hashMap,
      ItemDiscountCouponResponse::class.java
    )
  }

  suspend fun setTransferLimit(
    couponId: String,
    memberCode: String,
    transferLimit: Int
  ): HttpResult<CouponTransferEntity>? {
    val hashMap = HashMap<String, Any>()
    hashMap["couponId"] = couponId
    hashMap["memberCode"] = memberCode
    // transferLimit is sent as an Int, not a string. The nullable return type means callers must
    // check for null as well as for the result's own status.
    hashMap["transferLimit"] = transferLimit
    return Http.request(
      "/v1/coupon/setTransferLimit",
      hashMap,
      CouponTransferEntity::class.java
    )
  }
}
