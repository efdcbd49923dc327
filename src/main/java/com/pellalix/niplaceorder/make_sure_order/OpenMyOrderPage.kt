package com.pellalix.niplaceorder.make_sure_order

import app.core.framework.model.bundle.BundleFactory
import app.core.framework.navigation.navigateFragment
import com.pellalix.viewmodel.business.api.UserCenterApi

internal suspend fun MakeSureOrderFragment.openMyOrderPage() {
    // Any null along the common-info chain yields an empty URL, and the page is then not opened.
    val myOrderUrl = UserCenterApi.commonInfo().result?.item?.url_list?.my_order_url_v2 ?: ""
    if (myOrderUrl.isEmpty()) {
        return
    }
    // The URL is assumed to already carry a query string, since "&level=1" is appended directly.
    navigateFragment(this, "/dynamic/h5", BundleFactory.createUrlBundle("$myOrderUrl&level=1"), true)
}
