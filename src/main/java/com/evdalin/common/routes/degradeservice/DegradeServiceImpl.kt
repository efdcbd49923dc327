/*
 * Serves as the ARouter fallback when a route cannot be found, showing a short toast. Nothing is
 * shown when no Context is passed, and init does no setup.
 */
package com.evdalin.common.routes.degradeservice

import android.content.Context
import android.widget.Toast
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.DegradeService

/**
 * 路由降级策略（ARouter不能找到对应的路由页面的时候执行的降级策略）
 */
@Route(path = "/DegradeService/NotFound")
class DegradeServiceImpl : DegradeService {

    override fun onLost(context: Context?, postcard: Postcard?) {
        context?.let {
            Toast.makeText(it, "暂未找到页面,请升级APP或联系客服", Toast.LENGTH_SHORT).show()
        }
    }

    override fun init(context: Context?) {
    }
}
