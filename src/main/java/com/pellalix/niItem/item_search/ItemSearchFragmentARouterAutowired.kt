/*
 * Sets the fragment's activityId from its arguments Bundle under the key "activityId" when inject
 * is called. It looks up the SerializationService first.
 */
package com.pellalix.niItem.item_search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ItemSearchFragment$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null
    
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = (`object` as ItemSearchFragment)
        val bundle = target.arguments
        
        // Throws if the fragment has no arguments. A missing key keeps the current value.
        target.activityId =  bundle!!.getString(
            "activityId", target.activityId);
    }
}
