/*
 * Stores the confirm-goods result payload on the fragment's whiteBoard under
 * "CART_CONFIRM_ORDER_RESULT"; it returns null without storing when whiteBoard is null.
 */
package com.pellalix.niplaceorder.make_sure_order

import com.pellalix.viewmodel.business.model.ConfirmGoodsInfoResponse
import com.pellalix.viewmodel.business.model.HttpResult

class MakeSureOrderFragmentInitDataTask(private val fragment: MakeSureOrderFragment, private val result: HttpResult<ConfirmGoodsInfoResponse>) {
    suspend fun run(): Unit? {
        return fragment.whiteBoard?.putParcelable("CART_CONFIRM_ORDER_RESULT", result.result)
    }
}
