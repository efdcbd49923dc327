/*
 * Copies three route arguments into a SelectedShareFragment when ARouter injects it, and keeps
 * each field's current value when its key is absent.
 */
package com.pellalix.niShare.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this injector by its class name
class `SelectedShareFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast fails for any other target type, and arguments!! throws if the fragment was
        // created without a bundle.
        val target = `object` as SelectedShareFragment
        target.activityId = target.arguments!!.getString("activityId", target.activityId)
        target.itemCount = target.arguments!!.getInt("itemCount", target.itemCount)
        target.titleName = target.arguments!!.getString("titleName", target.titleName)
    }
}
