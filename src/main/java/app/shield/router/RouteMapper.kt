/*
 * Turns an incoming url into the route to open. Login-gated urls go to the login page, urls
 * flagged a_online pass through unchanged, and old paths found in a table built on first use are
 * swapped for new routes, with their query copied into the caller's params. Router's resolveRoute
 * calls resolveRedirect for every url that starts with http, and treats a result that still starts
 * with http as a web page.
 */
package app.shield.router

import android.net.Uri
import app.session.store.SessionStore

/**
 * 应对 sa + online 的路由映射
 */
object RouteMapper {
    /**
     * key: 老旧 url 的 /path
     * value: 映射的新 url
     */
    private val redirectMap = mutableMapOf<String, String>();
    /**
     * The table is filled only on the first call; it is never emptied afterwards, so later calls
     * skip the puts.
     */
    private fun initRedirects() {
        if (redirectMap.isEmpty()) {
            redirectMap.apply {
                put("/product/activity/detail", "/item/activity/detail")
                put("/product/product/detail", "/item/detail")
                put("/product/search/product", "/search/item")
                put("/product/search/aggregate", "/search/aggregate")
                put("/product/search/brand", "/search/brand")
                put("/product/product/hot-detail", "/item/burst/detail")
                put("/product/brand-wall", "/item/brand_wall")
                put("/marketing/index", "/item/homepage")
                put("/marketing/promotion/category", "/marketing/promotion/category")
                put("/marketing/promotion/top-brand", "")
                put("/marketing/promotion/off-shelves", "")
                put("/marketing/promotion/up-shelves", "/item/activity/promotion?type=3")
                put("/marketing/promotion/preview", "/item/activity/promotion?type=7")
                put("/marketing/promotion/top-product", "")
                put("/marketing/promotion/old-dots", "/item/activity/promotion?type=1")
                put("/marketing/promotion/coupon", "/item/activity/promotion?type=6")
                put("/marketing/promotion/hot-sale", "/item/burst/list")
                put("/marketing/promotion/super-brand", "/promotion/generic")
                put("/dashboard/commission/index", "")
                put("/share/index", "/share/activity")
                put("/content/material/activity", "/material/activity")
                put("/dashboard/shop/invite", "/share/invite")
                put("/dashboard/tools/share-store", "/share/shop")
            }
        }
    }


    /**
     * 重定向:
     *  1. 登录态判断: 如果页面需要登录且未登录, 跳转登录页
     *  2. 老旧SA格式解析
     *  3. redirect online 格式解析
     *
     * @param routerUrl 原始的路由  url:  /xxx/xxx/xx?a_l=1&a_online=true&
     * @param params 最终目的 url 中要携带的 query 参数.
     */
    fun resolveRedirect(routerUrl: String, params: HashMap<String, Any>): String {
        val uri = Uri.parse(routerUrl)
        //1. 登录态判断: 需要登录且未登录, 跳转登录页
        if (uri.getQueryParameter("a_l")?.toIntOrNull() == 1 && !SessionStore.isLoggedIn()) {
            return "/login/login"
        }
        // 1. redirect online 格式解析
        if (uri.getQueryParameter("a_online")?.toBoolean() == true) {
            return routerUrl
        }
        // 2. 老旧SA格式解析
        if (null == uri.path) {
            return routerUrl;
        }
        initRedirects();
        val redirectUrl = redirectMap[uri.path as String] ?: ""
        // 2.1 没有映射路由的,
        if (redirectUrl.isEmpty()) {
            return routerUrl
        }
        // Each query parameter of the old url is copied into params as a string, replacing any
        // caller value with the same key. Router's appendParams later adds these to the new route,
        // so the example becomes /item/detail?id=5, and a mapped value that already has ?type=3
        // gets them joined with &. A path missing from the table, or mapped to an empty value,
        // returns routerUrl and leaves params untouched.
        val queryParameterNames = uri.queryParameterNames
        if (null != queryParameterNames) {
            queryParameterNames.forEach {
                val value = uri.getQueryParameter(it) ?: ""
                params[it] = value
            }
        }
        return redirectUrl;
    }

}
