/*
 * Copies the "activityId" and "itemId" strings from a BurstDetailsFragment's arguments bundle into
 * its matching fields, and looks up the router's SerializationService. inject must run after the
 * fragment has an arguments bundle.
 */
package com.pellalix.niItem.burst_details

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BurstDetailsFragment$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // look up the serialization service from the router
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as BurstDetailsFragment
        // The "!!" throws when the fragment has no arguments bundle. A missing key returns the
        // current field value as the default, and the elvis keeps that value when the key maps to
        // null.
        substitute.activityId = substitute.arguments!!.getString("activityId", substitute.activityId)
            ?: substitute.activityId

        substitute.itemId = substitute.arguments!!.getString("itemId", substitute.itemId) ?: substitute.itemId
    }
}
