/*
 * Fills WebDetailFragment's url and loginRequired from the "url" and "login" keys of its arguments
 * Bundle, keeping the current field value when a key is absent.
 */
package com.pellalix.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebDetailFragment$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Throws if target is not a WebDetailFragment or has no arguments.
        val substitute = target as WebDetailFragment
        substitute.url = substitute.arguments!!.getString("url", substitute.url)
        substitute.loginRequired = substitute.arguments!!.getInt("login", substitute.loginRequired)
    }
}
