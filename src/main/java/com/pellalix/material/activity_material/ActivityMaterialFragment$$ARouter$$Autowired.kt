/*
 * When ARouter injects an ActivityMaterialFragment, this copies the activityId and merchantId
 * arguments from its Bundle into its fields. It looks up a SerializationService first.
 */
package com.pellalix.material.activity_material

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `ActivityMaterialFragment$$ARouter$$Autowired`: ISyringe {
    var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ActivityMaterialFragment
        // The fragment must have arguments, or !! throws. A missing key yields the default, and a
        // null result falls back to the current value, so the field keeps its value.
        substitute.activityId = substitute.arguments!!.getString("activityId", substitute.activityId)?:substitute.activityId
        substitute.merchantId = substitute.arguments!!.getString("merchantId", substitute.merchantId)?:substitute.merchantId
    }
}
