/*
 * Builds the request parameters for the cart, stock-check, order-confirmation and checkout calls,
 * and passes each set to the shared Http helper, which returns a typed HttpResult. The object
 * keeps no state, and every function builds a new map on each call, so callers can call them in
 * any order and at the same time. List arguments are turned into JSON strings with fastjson and
 * sent as single string values. Optional fields are left out of the map when they are null or
 * empty rather than being sent blank. Every call goes through Http.request, except editCartNum,
 * which uses Http.requestPlain.
 */
package app.api.business

import app.cart.api.CartUrls
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.AddCartsResponse
import com.pellalix.viewmodel.business.model.AvailableCoupon
import com.pellalix.viewmodel.business.model.BuyGoodsResponse
import com.pellalix.viewmodel.business.model.BuySkuInfo
import com.pellalix.viewmodel.business.model.CartDelResponse
import com.pellalix.viewmodel.business.model.CartDetailResponse
import com.pellalix.viewmodel.business.model.CartEditNumRequest
import com.pellalix.viewmodel.business.model.CartEditNumResponse
import com.pellalix.viewmodel.business.model.CartcCheckSurplusNumResponse
import com.pellalix.viewmodel.business.model.ConfirmGoodsInfoResponse
import com.pellalix.viewmodel.business.model.ConfirmGoodsInfoV2Response
import com.pellalix.viewmodel.business.model.HttpResult
import com.pellalix.viewmodel.business.model.NewCartDetailResponse
import com.pellalix.viewmodel.business.model.ProductCampaign
import com.pellalix.viewmodel.business.model.ProductSkuInfo
import com.pellalix.viewmodel.business.model.ShoppingCartCountResponse
import com.pellalix.viewmodel.business.model.ShoppingCartResponse
import com.pellalix.viewmodel.business.repository.http.Http
import com.alibaba.fastjson.JSON

object CartApi {

  /**
   * cartIds is sent exactly as given, with no splitting or checking. getNewCartDetail sends the
   * same key to the same URL and differs only in the response class it asks Http to parse into.
   */
  suspend fun getShoppingCart(cartIds: String): HttpResult<ShoppingCartResponse> {
    val hashMap = HashMap<String, Any>()
    hashMap["cartIds"] = cartIds
    return Http.request(
      CartUrls.getDetailUrl(),
      hashMap,
      ShoppingCartResponse::class.java
    )
  }

  /**
   * Sends an empty parameter map to a fixed path rather than one from CartUrls, so the server gets
   * no cart filter from this call.
   */
  suspend fun getCartDetail(): HttpResult<CartDetailResponse> {
    val hashMap = HashMap<String, Any>()
    return Http.request(
      "/v1/cart/detail",
      hashMap,
      CartDetailResponse::class.java
    )
  }

  /**
   * Takes productSkuInfo as a string the caller has already built. checkSurplusNumList calls the
   * same URL but serializes a list of ProductSkuInfo itself.
   */
  suspend fun getCheckSurplusNum(
    productSkuInfo: String
  ): HttpResult<CartcCheckSurplusNumResponse> {
    val hashMap = hashMapOf<String, Any>(
      "productSkuInfo" to productSkuInfo
    )
    return Http.request(
      CartUrls.getCheckSurplusNumUrl(),
      hashMap,
      CartcCheckSurplusNumResponse::class.java
    )
  }

  suspend fun getNewCartDetail(cartIds: String): HttpResult<NewCartDetailResponse> {
    val hashMap = HashMap<String, Any>()
    hashMap["cartIds"] = cartIds
    return Http.request(
      CartUrls.getDetailUrl(),
      hashMap,
      NewCartDetailResponse::class.java
    )
  }

  suspend fun addCart(
    productId: String,
    productSkuId: String,
    buyNum: String,
    activityId: String
  ): HttpResult<AddCartsResponse> {
    // All four values are sent as strings, including buyNum, so the caller formats the quantity.
    // An empty activityId is still sent under its key.
    val hashMap: HashMap<String, Any> = hashMapOf(
      "productId" to productId,
      "productSkuId" to productSkuId,
      "buyNum" to buyNum,
      "activityId" to activityId
    )
    return Http.request(
      CartUrls.getAddCartsUrl(),
      hashMap,
      AddCartsResponse::class.java
    )
  }

  suspend fun deleteCart(ids: List<String>): HttpResult<CartDelResponse> {
    val hashMap = HashMap<String, Any>()
    // The list of ids goes under the singular key "productSkuId" as one JSON array string. For
    // example, ids ["11","12"] become the value ["11","12"] written as text.
    hashMap["productSkuId"] = JSON.toJSONString(ids)
    return Http.request(
      CartUrls.getDelCartsUrl(),
      hashMap,
      CartDelResponse::class.java
    )
  }

  suspend fun buyGoods(
    productSkuInfo: List<BuySkuInfo>,
    addressId: String,
    isFromCart: String,
    userInfoId: String?,
    availableCoupon: List<AvailableCoupon>,
    campaignInfo: ProductCampaign?,
    seckillId: String?,
    singleCoupon: String?
  ): HttpResult<BuyGoodsResponse> {
    // The map allows null values so that a null singleCoupon is still put in under its key. A null
    // campaignInfo is sent as an empty string rather than being left out, while both lists are
    // always JSON-encoded, so an empty list becomes "[]".
    val hashMap: HashMap<String, Any?> = hashMapOf(
      "productSkuInfo" to JSON.toJSONString(productSkuInfo),
      "addressId" to addressId,
      "isFromCart" to isFromCart,
      "availableCoupon" to JSON.toJSONString(availableCoupon),
      "campaignInfo" to (campaignInfo?.let{JSON.toJSONString(it)} ?: ""),
      "singleCoupon" to singleCoupon
    )
    // userInfoId and seckillId are added only when they are neither null nor empty, so the server
    // never receives these keys blank.
    if (!userInfoId.isNullOrEmpty()) {
      hashMap["userInfoId"] = userInfoId
    }
    if (!seckillId.isNullOrEmpty()) {
      hashMap["seckillId"] = seckillId
    }
    // apiVer is always 2 for this request, no matter what the caller passes.
    hashMap["apiVer"] = 2

    // Logs the whole parameter map, including the address and coupon JSON, before the request is
    // sent.
    LogUtil.logMessage("requestBuyGoods: $hashMap")
    return Http.request(CartUrls.getBuyGoodsUrl(), hashMap, BuyGoodsResponse::class.java)
  }

  suspend fun confirmGoodsInfo(
    productSkuInfo: String,
    addressId: String,
    campaignRuleId: String,
    seckillId: String?,
    isSingle: Int
  ): HttpResult<ConfirmGoodsInfoResponse> {
    // isFreightInsurance is always 1 here and in confirmGoodsInfoV2. Callers cannot turn it off.
    val hashMap = hashMapOf<String, Any>(
      "productSkuInfo" to productSkuInfo,
      "addressId" to addressId,
      "campaignRuleId" to campaignRuleId,
      "isFreightInsurance" to 1
    )
    if (!seckillId.isNullOrEmpty()) {
      hashMap["seckillId"] = seckillId
    }
    // isSingle is sent only when it equals 1. Values such as 0 or 2 leave the key out altogether.
    if (1 == isSingle) {
      hashMap["isSingle"] = isSingle
    }
    return Http.request(
      CartUrls.getConfirmGoodsInfo2Url(),
      hashMap,
      ConfirmGoodsInfoResponse::class.java
    )
  }

  suspend fun confirmGoodsInfoV2(
    productSkuInfo: String,
    agentAddressId: String,
    campaignRuleId: String,
    fcouponId: String,
    gcouponId: String,
    seckillId: String,
    isSingle: Int,
  ): HttpResult<ConfirmGoodsInfoV2Response> {
    // The V2 call sends agentAddressId instead of addressId and goes to a different URL. Its
    // string parameters are non-null, so an empty string is how a caller skips a coupon or a
    // seckill id.
    val hashMap = hashMapOf<String, Any>(
      "productSkuInfo" to productSkuInfo,
      "agentAddressId" to agentAddressId,
      "campaignRuleId" to campaignRuleId,
      "isFreightInsurance" to 1
    )
    if (fcouponId.isNotEmpty()) {
      hashMap["fcouponId"] = fcouponId
    }
    if (gcouponId.isNotEmpty()) {
      hashMap["gcouponId"] = gcouponId
    }
    if (seckillId.isNotEmpty()) {
      hashMap["seckillId"] = seckillId
    }
    if (1 == isSingle) {
      hashMap["isSingle"] = isSingle
    }
    return Http.request(
      CartUrls.getConfirmGoodsInfo4Url(),
      hashMap,
      ConfirmGoodsInfoV2Response::class.java
    )
  }

  suspend fun editCartNum(
    productId: String,
    productSkuId: String,
    buyNum: String,
    minus: Boolean = false
  ): HttpResult<CartEditNumResponse> {
    // A single edit is wrapped in a one-item list, so the server gets the same JSON array shape
    // used for several SKUs. For example, ("p1","s1","2") is sent as an array with one object.
    val productSkuInfo = listOf(CartEditNumRequest(productId, productSkuId, buyNum))
    val hashMap = hashMapOf<String, Any>(
      "productSkuInfo" to JSON.toJSONString(productSkuInfo),
      "minus" to (if (minus) "1" else "0")
    )
    // This is the only call in the object that goes through Http.requestPlain rather than
    // Http.request.
    return Http.requestPlain(
      CartUrls.getEditCartNumUrl(),
      hashMap,
      CartEditNumResponse::class.java
    )
  }

  suspend fun getCartCount(): HttpResult<ShoppingCartCountResponse> {
    val hashMap = HashMap<String, Any>()
    return Http.request(
      CartUrls.getCartCountUrl(),
      hashMap,
      ShoppingCartCountResponse::class.java
    )
  }

  /**
   * Serializes the list itself and then hits the same endpoint as getCheckSurplusNum. An empty
   * list is sent as "[]".
   */
  suspend fun checkSurplusNumList(items: List<ProductSkuInfo>): HttpResult<CartcCheckSurplusNumResponse> {
    val hashMap = hashMapOf<String, Any>(
      "productSkuInfo" to JSON.toJSONString(items)
    )
    return Http.request(
      CartUrls.getCheckSurplusNumUrl(),
      hashMap,
      CartcCheckSurplusNumResponse::class.java
    )
  }
}
