/*
 * Fills the fragment's activityId and itemId from its arguments bundle when ARouter injects it,
 * keeping each field's current value if its key is absent.
 */
package com.pellalix.niItem.activity_detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `NewActivityDetailsFragment$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val target = `object` as NewActivityDetailsFragment?
        target!!.activityId = target.arguments!!.getString("activityId", target.activityId)
        target.itemId = target.arguments!!.getString("itemId", target.itemId)
    }
}
