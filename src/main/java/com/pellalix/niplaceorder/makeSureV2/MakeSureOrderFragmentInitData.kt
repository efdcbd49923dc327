/*
 * Loads confirm data through the view model; on success it updates the UI and sets
 * CART_CONFIRM_ORDER_RESULT on the main thread, otherwise it toasts errorMsg.
 */
package com.pellalix.niplaceorder.makeSureV2

import com.pellalix.popup.show_message.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MakeSureOrderFragment.initDataFor() {
    if (viewModel.loadData()) {
        withContext(Dispatchers.Main) { updateUI() }

        withContext(Dispatchers.Main) {
            whiteBoard?.putBoolean("CART_CONFIRM_ORDER_RESULT", true)
        }

    } else {
        ToastUtil.showMessage(viewModel.errorMsg)
    }
}
