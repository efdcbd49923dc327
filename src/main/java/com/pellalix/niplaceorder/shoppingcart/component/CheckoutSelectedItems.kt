/*
 * Collects the selected cart SKUs as ItemSkuInfo records and sends them as JSON to
 * CartApi.getCheckSurplusNum, with a loading indicator shown during the call. A truthy reply
 * passes a Bundle to onConfirmCallback. Any other outcome shows the server message as a toast.
 */
package com.pellalix.niplaceorder.shoppingcart.component

import android.content.Context
import android.os.Bundle
import app.api.business.CartApi
import app.cart.api.StatusChecks
import app.effect.StringUtils
import com.alibaba.fastjson.JSON as JsonSerializer
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.model.CartcCheckSurplusNumResponse
import com.pellalix.viewmodel.business.model.ItemSkuInfo
import com.pellalix.viewmodel.business.model.ShoppingCartResponse

suspend fun checkoutSelectedItems(
    viewModel: ShoppingCartViewModel,
    bean: ShoppingCartResponse?,
    context: Context,
    onConfirmCallback: (Bundle) -> Unit
) {
    // A null response returns at once, with no loading indicator, request or toast.
    if (null == bean) {
        return
    }

    val itemSkuInfoList = mutableListOf<ItemSkuInfo>()

    bean.goodsGroups?.forEach { goodsGroup ->

        goodsGroup.goodsList?.forEach { goods ->
            goods.skuList?.forEach { sku ->
                //已经选中，且非限时购
                if (sku.isSelect && !StatusChecks.isValidTimestamp(sku.startTime)) {
                    // Each null SKU field becomes an empty string, so every record holds four
                    // non-null values.
                    itemSkuInfoList.add(
                        ItemSkuInfo(
                            sku.activityId ?: "",
                            sku.productSkuId ?: "",
                            sku.buyNum ?: "",
                            sku.price ?: ""
                        )
                    )
                }
            }
        }
    }

    // If no SKU is selected, or every selected SKU passes the timestamp check, no request is sent.
    if (itemSkuInfoList.isEmpty()) {
        return
    }

    viewModel.showLoading(context)
    val listJson = JsonSerializer.toJSONString(itemSkuInfoList)
    val result = CartApi.getCheckSurplusNum(listJson)
    viewModel.dismissLoading()

    if (result.isSuccess) {
        with(result.result as CartcCheckSurplusNumResponse?){
            if(this?.result != null && StringUtils.isTruthy(this.result) ){
                val params = Bundle()
                // The same list that was checked is serialized again as productSkuInfo, and both
                // flags are set to true.
                params.putString("productSkuInfo", JsonSerializer.toJSONString(itemSkuInfoList))
                params.putBoolean("isPayOrder",true)
                params.putBoolean("isFromCart",true)
                onConfirmCallback(params)
            }else{
                // A successful call whose body or result is null or not truthy also ends here and
                // shows the outer msg.
                ToastUtil.instance.showMessage(result.msg)
            }
        }

    }else{
        ToastUtil.instance.showMessage(result.msg)
    }

}
