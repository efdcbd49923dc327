/*
 * install registers the navigation's tables and then the interceptor's, each as a class name under
 * com.alibaba.android.arouter.routes. Only after that does it call ARouter.init.
 */
package lib.page.route.api

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import lib.page.route.interceptor.impl.RouteInterceptor
import lib.page.route.model.navigation.Navigation

/**
 * Starts ARouter with the app's route tables. ARouter finds its tables by scanning the dex files, or
 * through the calls that its register plugin writes into LogisticsCenter; this registers them the way
 * the plugin does, so the routes are known wherever the app runs.
 */
object Router {

    fun install(navigation: Navigation, interceptor: RouteInterceptor) {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        // register is not public, so it must be made accessible before invoke can call it.
        register.isAccessible = true
        (navigation.tables + interceptor.tables).forEach {
            register.invoke(null, "com.alibaba.android.arouter.routes.$it")
        }
        // navigation.application must have been set by create first, or this read throws.
        ARouter.init(navigation.application)
    }
}
