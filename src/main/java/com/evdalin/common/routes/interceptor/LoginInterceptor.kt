package com.evdalin.common.routes.interceptor

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

/**
 * ARouter在跳转到登陆页面的时候对用户打开的页面进行拦截
 */
@Interceptor(priority = 1, name = "登陆拦截器")
class LoginInterceptor : IInterceptor {

    override fun init(context: Context?) {
    }

    /**
     * Calls onContinue for postcards whose extra is not 1 and onInterrupt for extra 1; for a null
     * postcard or callback, neither onContinue nor onInterrupt is called.
     */
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        //根据跳转参数判断是否是需要登录状态的页面,extra为1的页面不放行
        postcard?.let { pc ->
            callback?.let {
                if (1 != pc.extra) {
                    it.onContinue(pc)
                } else {
                    it.onInterrupt(RuntimeException("Login required for " + pc.path))
                }
            }

        }
    }
}
