/*
 * Fills a ShareAggregationFragment's routing fields from its arguments Bundle, falling back to
 * each field's current value when a key is missing.
 */
package com.pellalix.niShare.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShareAggregationFragment$$ARouter$$Autowired` : ISyringe {
	var serializationService : SerializationService? = null

	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		// The cast throws if inject is handed any object other than a ShareAggregationFragment.
		target as ShareAggregationFragment
		// arguments!! throws when no Bundle was set; a missing key keeps the field's prior value,
		// e.g. no "itemId" leaves itemId as it was.
		target.activityId = target.arguments!!.getString("activityId", target.activityId) 
		target.itemId = target.arguments!!.getString("itemId", target.itemId) 
		target.isActivity = target.arguments!!.getBoolean("isActivity", target.isActivity) 
		target.isDetonation = target.arguments!!.getBoolean("isDetonation", target.isDetonation) 
		target.freePriceOrderBy = target.arguments!!.getString("freePriceOrderBy", target.freePriceOrderBy) 
		target.priceDesc = target.arguments!!.getString("priceDesc", target.priceDesc) 
		target.saleNumOrderBy = target.arguments!!.getString("saleNumOrderBy", target.saleNumOrderBy) 
	}
}
