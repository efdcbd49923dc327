/*
 * Builds the encoded query string carried by poster QR codes. Both public builders fill shopCode
 * from the logged-in user's inviteCode, which is empty when there is no login model, and take
 * channel from SessionStore. They then pass everything to buildSignedQuery, which sorts the
 * parameters, joins them and encodes the result.
 */
package app.clipboard

import app.session.store.SessionStore
import app.text.Base64Util
import com.pellalix.viewmodel.business.log.LogUtil

/**
 * 构建指定活动/商品/类型的海报二维码信息 query。
 */
fun buildSignedQuery(
    activityId: String,
    productIds: String,
    posterType: Int,
    showQrcode: Int,
    showShop: Int,
    shopCode: String,
    channel: String,
    couponTag: String,
    categoryId: String
): String {
    val paramsMap = HashMap<String, Any>().apply {
        this["activityId"] = activityId
        this["productIds"] = productIds
        this["posterType"] = posterType
        this["showQrcode"] = showQrcode
        this["showShop"] = showShop
        this["shopCode"] = shopCode
        this["channel"] = channel
        this["couponTag"] = couponTag
        this["categoryId"] = categoryId
    }

    // 按 key 排序后拼接成 key=value&key=value
    val sb = StringBuilder("")
    // toSortedMap orders keys by String order, so the output always starts with activityId,
    // categoryId, channel, couponTag and ends with shopCode, showQrcode, showShop. An & follows
    // every pair except the ninth, and empty values still appear, e.g. "activityId=&".
    paramsMap.toSortedMap().toList().forEachIndexed { index, pair ->
        sb.append(pair.first)
        sb.append("=")
        sb.append(pair.second)
        if (index != paramsMap.size - 1) {
            sb.append("&")
        }
    }
    LogUtil.logMessage("二维码 = $sb")
    // The plain string is logged before encoding; callers receive only the result of
    // Base64Util.encodeString.
    return Base64Util.encodeString(sb.toString())
}

/**
 * 使用当前登录用户的 inviteCode 作为 shopCode。
 */
fun buildPosterQuery(
    activityId: String,
    productIds: String,
    posterType: Int,
    showQrcode: Int,
    showShop: Int,
    couponTag: String,
    categoryId: String = "",
): String {
    return buildSignedQuery(
        activityId = activityId,
        productIds = productIds,
        posterType = posterType,
        showQrcode = showQrcode,
        showShop = showShop,
        shopCode = SessionStore.getUserLoginModel()?.inviteCode ?: "",
        channel = SessionStore.getAppChannel(),
        couponTag = couponTag,
        categoryId = categoryId,
    )
}

/**
 * 默认海报：不带 activityId/productIds。
 */
fun buildDefaultPosterQuery(posterType: Int): String {
    return buildSignedQuery(
        activityId = "",
        productIds = "",
        posterType = posterType,
        showQrcode = 1,
        showShop = 1,
        shopCode = SessionStore.getUserLoginModel()?.inviteCode ?: "",
        channel = SessionStore.getAppChannel(),
        couponTag = "",
        categoryId = "",
    )
}
