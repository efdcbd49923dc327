/*
 * Sends the given ids to CartApi.deleteCart. If the call succeeds and the CartDelResponse result
 * is truthy, the cart is reloaded through the view model. Any other outcome shows the result msg
 * as a toast.
 */
package com.pellalix.niplaceorder.shoppingcart.component

import android.content.Context
import app.api.business.CartApi
import app.effect.StringUtils
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.model.CartDelResponse
import com.pellalix.viewmodel.business.model.ShoppingCartResponse

suspend fun deleteInvalidItemsRequest(
    list: List<String>,
    viewModel: ShoppingCartViewModel,
    context: Context,
    bean: ShoppingCartResponse
) {
    // Unlike checkoutSelectedItems, no loading indicator is shown around this call.
    val result = CartApi.deleteCart(list)
    if (result.isSuccess) {
        with((result.result as CartDelResponse?)) {
            // The selection is gathered from the bean as it was before the delete, using the
            // current manageMode, and is then passed to refreshShoppingCart.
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
