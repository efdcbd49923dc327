/*
 * Fills the orderGroupNo field of the AddressListFragment passed to inject from that fragment's
 * arguments bundle, and keeps the field's current value when the key is absent.
 */
package com.pellalix.usercenter.address_list

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddressListFragment$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other object, so inject expects only an
        // AddressListFragment.
        val substitute: AddressListFragment = `object` as AddressListFragment
        substitute.orderGroupNo = substitute.arguments!!.getString("orderGroupNo", substitute.orderGroupNo);
    }
}
