/*
 * Loads common config from UserCenterApi; a v2 order URL opens in the H5 route with level=1 and
 * sets needsRefresh.
 */
package com.pellalix.niplaceorder.makeSureV2

import app.navigation.navigateFragment
import app.route.RouteHelper
import com.pellalix.viewmodel.business.api.UserCenterApi

suspend fun MakeSureOrderFragment.closePaySelected() {
    val baseResponse = UserCenterApi.getCommonInfo()
    val dynamicConfigModel = baseResponse.result
    val url = dynamicConfigModel?.item?.url_list?.my_order_url_v2 ?: ""
    // A null anywhere in the chain also returns here, skipping both navigation and the flag.
    if (url.isEmpty()) {
        return
    }
    navigateFragment("/dynamic/h5", RouteHelper.createUrlBundle("$url&level=1"))
    needsRefresh = true
}
