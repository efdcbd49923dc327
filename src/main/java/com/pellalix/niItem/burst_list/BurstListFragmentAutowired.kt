/*
 * Router injector: copies the "subTypeKey" string argument into BurstListFragment.subType and
 * keeps the current value when the key is absent.
 */
package com.pellalix.niItem.burst_list

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BurstListFragment$$ARouter$$Autowired` : ISyringe {
    @JvmField var serializationService: SerializationService? = null

    override fun inject(any: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: BurstListFragment = any as BurstListFragment
        // The fragment must have an arguments Bundle, or the !! throws.
        substitute.subType = substitute.arguments!!.getString("subTypeKey", substitute.subType)
    }
}
