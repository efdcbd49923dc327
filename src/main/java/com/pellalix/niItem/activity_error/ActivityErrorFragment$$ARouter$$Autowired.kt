/*
 * Fills ActivityErrorFragment's title, showNaviBar and message from its arguments bundle whenever
 * ARouter injects into it.
 */
package com.pellalix.niItem.activity_error

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name (as its compiler writes it for the @Autowired fields)
class `ActivityErrorFragment$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ActivityErrorFragment
        // Without arguments, the fields keep their values. With arguments, each field's current
        // value is the default, so a missing key leaves it unchanged.
        val args = substitute.arguments ?: return
        substitute.title = args.getString("title", substitute.title)
        substitute.showNaviBar = args.getString("showNaviBar", substitute.showNaviBar)
        substitute.message = args.getString("message", substitute.message)
    }
}
