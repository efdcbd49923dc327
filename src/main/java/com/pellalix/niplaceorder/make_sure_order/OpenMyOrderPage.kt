/*
 * Fetches the my-order URL from the common user info and opens it in the H5 page.
 */
package com.pellalix.niplaceorder.make_sure_order

import app.navigation.navigateFragment
import app.route.RouteHelper
import com.pellalix.viewmodel.business.api.UserCenterApi

internal suspend fun MakeSureOrderFragment.openMyOrderPage() {
    val myOrderUrl = UserCenterApi.getCommonInfo().result?.item?.url_list?.my_order_url_v2 ?: ""
    // Returns silently if any link in the lookup chain is null.
    if (myOrderUrl.isEmpty()) {
        return
    }
    // `level=1` is joined with '&' directly onto the fetched URL.
    navigateFragment("/dynamic/h5", RouteHelper.createUrlBundle("$myOrderUrl&level=1"), true)
}
