/*
 * Requests common info from the user center API. On success it builds a share URL and opens it on
 * the dynamic H5 route; otherwise it toasts the response message.
 */
package com.pellalix.niShare.fragment

import app.session.store.SessionStore
import app.navigation.navigateFragment
import app.route.RouteHelper
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.model.ProductDetailModel

/** 跳转动态 H5 页面：地址由 url_list.add_form 与活动、商品、品牌名及商品编号拼接而成，请求失败时提示错误信息 */
internal suspend fun ShareAggregationFragment.openDynamicH5Page(productDetail: ProductDetailModel) {
    val res = UserCenterApi.getCommonInfo()
    if (res.isSuccess) {
        val brandName = productDetail.brandName.orEmpty()
        val productNum = productDetail.productNum.orEmpty()
        // A missing result, item, url_list or add_form becomes an empty string, so the URL is
        // still built and navigation still happens.
        val addForm = res.result?.item?.url_list?.add_form.orEmpty()
        val realUrl = SessionStore.buildItemShareUrl(
addForm, activityId, itemId, brandName, productNum
        )
        val data = RouteHelper.createUrlBundle(realUrl)
        navigateFragment("/dynamic/h5", data)
    } else {
        ToastUtil.showMessage(res.msg)
    }
}
