/*
 * Has the same body as deleteInvalidItemsRequest: it deletes the ids, then either refreshes the
 * cart with the selection collected from the bean before the delete or shows the result msg as a
 * toast.
 */
package com.pellalix.niplaceorder.shoppingcart.component

import android.content.Context
import app.api.business.CartApi
import app.effect.StringUtils
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.model.CartDelResponse
import com.pellalix.viewmodel.business.model.ShoppingCartResponse

suspend fun deleteManagedItemsRequest(
    list: List<String>,
    viewModel: ShoppingCartViewModel,
    context: Context,
    bean: ShoppingCartResponse
) {
    // No loading indicator is shown, and the caller must pass the ids to remove.
    val result = CartApi.deleteCart(list)
    if (result.isSuccess) {
        with((result.result as CartDelResponse?)) {
            // Both a failed call and an untruthy result end in a toast of result.msg.
            if (StringUtils.isTruthy(this?.result)) {
                //移除选中之后，购物车列表数据会变化
                viewModel.refreshShoppingCart(
                    context,
                    viewModel.collectSelectInfo(
                       bean,
                        viewModel.manageMode
                    )
                )
            } else {
                ToastUtil.instance.showMessage(result.msg)
            }
        }

    } else {
        ToastUtil.instance.showMessage(result.msg)
    }
}
