/*
 * Fills the fragment's activityId and itemId fields from its arguments bundle when ARouter injects
 * it, keeping each field's current value, "0" by default, when its key is missing.
 */
package com.pellalix.niItem.brand_detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `ActivityDetailsFragment$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ActivityDetailsFragment
        // The target must be an ActivityDetailsFragment with an arguments bundle set, or the cast
        // or the !! throws.
        substitute.activityId = substitute.arguments!!.getString("activityId", substitute.activityId)
        substitute.itemId = substitute.arguments!!.getString("itemId", substitute.itemId)
    }
}
