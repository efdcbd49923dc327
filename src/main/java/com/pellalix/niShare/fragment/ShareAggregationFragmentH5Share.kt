/*
 * Fetches common user-center info and, on success, builds a poster page URL from its add_form base
 * plus this activityId, brand name and product count, then opens it on the /dynamic/h5 route; on
 * failure it toasts the result message.
 */
package com.pellalix.niShare.fragment

import app.session.store.SessionStore
import app.navigation.navigateFragment
import app.route.RouteHelper
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.model.ShareActivityModel

suspend fun ShareAggregationFragment.openH5Share(response: ShareActivityModel) {
    val result = UserCenterApi.getCommonInfo()
    if (result.isSuccess) {
        val brandName = response.brandName ?: ""
        val productNum = response.productNum ?: ""
        val base = result.result?.item?.url_list?.add_form ?: ""
        val url = SessionStore.buildActivityPosterUrl(base, activityId, brandName, productNum)
        navigateFragment("/dynamic/h5", RouteHelper.createUrlBundle(url))
    } else {
        ToastUtil.showMessage(result.msg)
    }
}
