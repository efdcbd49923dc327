/*
 * Copies activityId and itemId from the target fragment's arguments into its fields, after first
 * looking up a serialization service through the router.
 */
package com.pellalix.niShare.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ItemShareSettingFragment$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as ItemShareSettingFragment
        // The arguments must be non-null here, and a missing key keeps the field's current value
        // as the default.
        target.activityId = target.arguments!!.getString("activityId", target.activityId)
        target.itemId = target.arguments!!.getString("itemId", target.itemId)
    }
}
