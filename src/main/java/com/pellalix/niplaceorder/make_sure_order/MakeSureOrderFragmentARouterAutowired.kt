/*
 * Fills a MakeSureOrderFragment's fields from its arguments bundle. inject first fetches the
 * SerializationService through ARouter and casts the target. It then reads productSkuInfo,
 * seckillId and the int under "isSingle" into singleMode, keeping each field's current value when
 * its key is absent.
 */
package com.pellalix.niplaceorder.make_sure_order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MakeSureOrderFragment$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target that is not a MakeSureOrderFragment throws here, and null arguments throw
        // below.
        var substitute = (target as MakeSureOrderFragment)
        substitute.productSkuInfo = substitute.getArguments()!!.getString("productSkuInfo", substitute.productSkuInfo)
        substitute.seckillId = substitute.getArguments()!!.getString("seckillId", substitute.seckillId)
        substitute.singleMode = substitute.getArguments()!!.getInt("isSingle", substitute.singleMode)

    }

}
