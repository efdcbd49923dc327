/*
 * Copies route arguments into a ProductDetailFragment's activityId, itemId and isDetonation,
 * keeping each field's current value as the default when its key is absent.
 */
package com.pellalix.niItem.product_detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `ProductDetailFragment$$ARouter$$Autowired` : ISyringe {
	@JvmField
	var serializationService: SerializationService? = null
	override fun inject(target: Any?) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = (target as ProductDetailFragment)
		// This throws if the fragment was created without an arguments Bundle.
		substitute.activityId = substitute.arguments!!.getString("activityId", substitute.activityId)
		substitute.itemId = substitute.arguments!!.getString("itemId", substitute.itemId)
		substitute.isDetonation = substitute.arguments!!.getInt("isDetonation", substitute.isDetonation)
	}
}
