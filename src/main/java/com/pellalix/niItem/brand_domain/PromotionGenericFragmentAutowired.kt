/*
 * Fills the fields of a PromotionGenericFragment from its arguments Bundle when inject is called
 * with that fragment. Each lookup passes the field's current value as the default, so a missing
 * key leaves that field unchanged.
 */
package com.pellalix.niItem.brand_domain

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PromotionGenericFragment$$ARouter$$Autowired` : ISyringe {

    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as PromotionGenericFragment
        // The !! throws when the fragment has no arguments Bundle, so inject must run only after
        // arguments are set.
        substitute.venueType = substitute.arguments!!.getInt("venueType", substitute.venueType)
        substitute.preSale = substitute.arguments!!.getString("pre_sale", substitute.preSale)
        substitute.venueId = substitute.arguments!!.getString("venueId", substitute.venueId)
        substitute.showNaviBar = substitute.arguments!!.getString("showNaviBar", substitute.showNaviBar)
        substitute.merchantId = substitute.arguments!!.getString("merchantId", substitute.merchantId)
    }
}
