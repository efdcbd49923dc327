/*
 * Turns a WeChat payment callback into navigation to the payment result page, replacing the
 * current page and passing the parsed status code.
 */
package com.pellalix.niplaceorder.make_sure_order

import android.os.Bundle
import app.event.WeChatEvent
import app.navigation.navigateFragment
import kotlinx.coroutines.delay

internal suspend fun MakeSureOrderFragment.handlePayEvent(event: WeChatEvent) {
    delay(50)
    navigateFragment("/payment/result", Bundle().apply {
        // A code that does not parse as an integer falls back to 0, so it is reported the same way
        // as code "0".
        val errCode = event.code.toIntOrNull() ?: 0
        putInt("PAY_STATUS", errCode)
        // A non-zero status also carries the order details to the result page
        if (errCode != 0) {
            putString("PAY_ORDER_ID", orderId)
            putInt("isFromMakeSure", 1)
            putString("PAY_MONEY_TOTAL", payableAmount.toString())
        }
    }, true)
}
