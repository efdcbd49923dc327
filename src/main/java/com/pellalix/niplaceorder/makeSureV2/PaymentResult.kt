/*
 * Opens the payment result route with a Bundle built from a WeChatEvent, then sets needsRefresh.
 */
package com.pellalix.niplaceorder.makeSureV2

import android.os.Bundle
import app.event.WeChatEvent
import app.navigation.navigateFragment
import kotlinx.coroutines.delay

suspend fun MakeSureOrderFragment.paymentResult(event: WeChatEvent) {
    delay(50)
    val bundle = Bundle()
    val payStatus = event.code.toIntOrNull() ?: 0
    bundle.putInt("PAY_STATUS", payStatus)
    // A non-numeric code counts as 0 and sends PAY_STATUS alone; "-1" also adds order id, the flag
    // and the total.
    if (payStatus != 0) {
        bundle.putString("PAY_ORDER_ID", orderId)
        bundle.putInt("isFromMakeSure", 1)
        bundle.putString("PAY_MONEY_TOTAL", totalPrice.toString())
    }
    navigateFragment("/payment/result", bundle)
    needsRefresh = true
}
