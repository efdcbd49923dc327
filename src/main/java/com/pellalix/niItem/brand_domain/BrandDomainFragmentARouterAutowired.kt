/*
 * Copies BrandDomainFragment's route arguments into its @Autowired fields: inject fetches the
 * serialization service, casts the target, then reads both strings from its arguments bundle.
 */
package com.pellalix.niItem.brand_domain

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the @Autowired route arguments into BrandDomainFragment.
 */
class `BrandDomainFragment$$ARouter$$Autowired` : ISyringe {
  @JvmField
  var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as BrandDomainFragment
    // The field's current value is the default, so a missing key keeps the empty-string
    // initializer; a null bundle throws.
    substitute.preSale = substitute.arguments!!.getString("isPreSale", substitute.preSale)
    substitute.activityAggregateId = substitute.arguments!!.getString("activityAggregateId", substitute.activityAggregateId)
  }
}
