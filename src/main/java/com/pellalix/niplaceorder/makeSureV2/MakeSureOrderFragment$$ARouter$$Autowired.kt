/*
 * Injects routing arguments into a MakeSureOrderFragment: inject fetches the SerializationService
 * through ARouter, then copies productSkuInfo, seckillId and isSingle from the fragment's
 * arguments.
 */
package com.pellalix.niplaceorder.makeSureV2

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MakeSureOrderFragment$$ARouter$$Autowired` : ISyringe {

    @JvmField
    var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        (target as MakeSureOrderFragment).run {
            // Each key falls back to the field's current value when absent, but arguments!! throws
            // when the fragment has no arguments bundle.
            productSkuInfo = arguments!!.getString("productSkuInfo", productSkuInfo)
            seckillId = arguments!!.getString("seckillId", seckillId)
            isSingle = arguments!!.getInt("isSingle", isSingle)
        }
    }
}
