/*
 * Copies the categoryId and type ints from the target's arguments onto the target.
 */
package com.pellalix.niItem.activity_promotion

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter injector for ActivityPromotionFragment's route extras (what arouter-compiler generates). */
class `ActivityPromotionFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any?) {
        val target = `object` as ActivityPromotionFragment
        // Requires arguments to be set; a missing key leaves the field at its current value.
        target.categoryId = target.arguments!!.getInt("categoryId", target.categoryId)
        target.type = target.arguments!!.getInt("type", target.type)
    }
}
