/*
 * Copies the "title" route argument into a CommonFragment's title field after fetching the
 * SerializationService.
 */
package com.evdalin.common.base

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommonFragment$$ARouter$$Autowired` : ISyringe {

    var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as CommonFragment
        // arguments is never null here because CommonFragment sets an empty Bundle at
        // construction; a missing key keeps the current title.
        target.title = target.arguments!!.getString("title", target.title)
    }
}
