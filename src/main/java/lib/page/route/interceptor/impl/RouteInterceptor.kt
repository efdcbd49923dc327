/*
 * Holds the single interceptor table that Router.install registers after the navigation tables.
 */
package lib.page.route.interceptor.impl

/**
 * The app's route interceptors (LoginInterceptor) as ARouter's interceptor table lists them.
 */
class RouteInterceptor {

    val tables = listOf("ARouter\$\$Interceptors\$\$app")
}
