/*
 * Requests confirmation data for the selected goods with the current address, campaign, seckill
 * and mode settings. On success it applies the data to the fragment on the main thread; on failure
 * it logs any error and toasts the server message.
 */
package com.pellalix.niplaceorder.make_sure_order

import app.api.business.CartApi
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.log.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MakeSureOrderFragment.loadConfirmGoodsInfo() {
    // Without an address, an empty id is still sent rather than skipping the request.
    val addressId = address?.agentAddressId ?: ""
    val campaignCode = campaignCode
    val response = CartApi.confirmGoodsInfo(productSkuInfo, addressId, campaignCode, seckillId, singleMode)
    if (response.isSuccess) {
        withContext(Dispatchers.Main) {
            MakeSureOrderFragmentInitDataTask(this@loadConfirmGoodsInfo, response).run()
        }
    } else {
        response.error?.let { LogUtil.logThrowable(it) }
        ToastUtil.showMessage(response.msg)
    }
}
