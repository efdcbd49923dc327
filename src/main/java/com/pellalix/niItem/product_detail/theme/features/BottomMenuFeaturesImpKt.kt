/*
 * Subscribes the user to a flash-sale reminder by sending the IDs, start time, name and a deep
 * link to SeckillRepository, then toasts the result and returns whether it succeeded.
 */
package com.pellalix.niItem.product_detail.theme.features

import android.net.Uri
import android.os.Bundle
import app.api.business.SeckillRepository
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.model.ProductDetailModel

suspend fun takeMsg(context: Bundle?, viewModel: ProductDetailModel): Boolean {
    val activityId = context?.getString("activityId") ?: ""
    val startTime = viewModel.seckill?.startTime ?: ""
    val productName = viewModel.productName ?: ""
    val seckillId = viewModel.seckill?.seckillId ?: "0"
    val itemId = context?.getString("itemId") ?: ""
    // The brand name is URI-encoded so spaces or symbols cannot break the query string.
    val detailUrl = "nirvana://client/item/detail?title=${Uri.encode(viewModel.brandName ?: "")}&activityId=$activityId&itemId=${itemId}"
    val result = SeckillRepository.takeSeckillMessage(activityId,itemId,startTime, productName,seckillId,detailUrl)
    if (result.isSuccess){
        ToastUtil.showMessage("订阅成功")
        return true
    }else{
        ToastUtil.showMessage(result.msg)
        return false
    }
}
