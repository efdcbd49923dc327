/*
 * Opens a page from a url string. The url is rewritten into an ARouter path whose query comes from
 * a params map, the page is looked up through ARouter with a Bundle, and a returned
 * SupportFragment is started on the host CommonActivity. Fragment, light-agent and Router-object
 * entry points all end in CommonActivity.openInActivity by finding the host activity. Inside it
 * the order is resolveRoute, which picks the path, fills the bundle and appends params, then
 * navigate, which may swap the activity-detail route before navigation calls ARouter.
 */
package app.shield.router

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.config.AppEnvironment
import app.session.store.SessionStore
import com.alibaba.android.arouter.launcher.ARouter
import com.pellalix.viewmodel.business.log.LogUtil
import com.evdalin.common.base.CommonActivity
import com.evdalin.common.base.CommonFragment
import com.evdalin.common.base.NiFragment
import com.evdalin.common.base.NiLightAgent
import com.evdalin.common.shield.agent.CommonLightAgent
import me.yokeyword.fragmentation.SupportFragment

/*
 * 路由控制: 解析 url 并打开对应页面
 */

/**
 * 底部 tab 路径 -> tab 下标
 */
val TAB_INDEX_MAP = hashMapOf<String, Int>().apply {
    // Keys are matched against Uri.parse(url).path exactly. A tab url opens the shared home route,
    // with its index put in the bundle as selectTabIndex.
    put("/item/homepage", 0)
    put("/material/main", 1)
    put("income/main", 2)
    put("/usercenter/home", 3)

}

/**
 * activity openInActivity
 * @param url 路径
 * @param bundle 参数
 */
fun CommonActivity.openInActivity(
    url: String,
    params: HashMap<String, Any> = HashMap(),
    bundle: Bundle = Bundle(),
    requestCode: Int = 0) {
    // An empty url opens nothing. Any exception from resolving, lookup or start is only logged, so
    // the caller gets no sign that nothing opened.
    if (url.isEmpty()) {
        return
    }
    try {
        val resolveRouteRUL =  resolveRoute(url, params, bundle)
        val lFragment: Any? = navigate(resolveRouteRUL, bundle)
        lFragment?.also {
            when (it) {
                is SupportFragment -> if (isTabPage(url)) {
                    this.start(it, 2)
                } else {
                    this.start(it, requestCode)
                }
            }
        }
    } catch (e: Exception) {
        LogUtil.instance.logMessage("路由异常 : $e")
    }
}
/**
 * Same flow as the overload above, but it uses the one-argument start and has no tab-page case.
 */
fun CommonActivity.openInActivity(
    url: String,
    params: HashMap<String, Any> = HashMap(),
    bundle: Bundle = Bundle()) {
    if (url.isEmpty()) {
        return
    }
    try {
        val resolveRouteRUL =  resolveRoute(url, params, bundle)
        val lFragment: Any? = navigate(resolveRouteRUL, bundle)
        lFragment?.also {
            when (it) {
                is SupportFragment -> this.start(it)
            }
        }
    } catch (e: Exception) {
        LogUtil.instance.logMessage("路由异常 : $e")
    }
}

/**
 * fragment openInFragment
 * @param url 路径
 * @param bundle 参数
 */
fun NiFragment.openInFragment(
        url: String,
        params: HashMap<String, Any> = HashMap(),
        bundle: Bundle = Bundle(),
        requestCode: Int = 0){
    (requireActivity() as? CommonActivity)?.run {
        // requireActivity runs outside openInActivity's try, so the fragment must be attached; a
        // host that is not a CommonActivity opens nothing.
        openInActivity(url, params, bundle, requestCode)
    }
}

fun NiFragment.openInFragment(
        url: String,
        params: HashMap<String, Any> = HashMap(),
        bundle: Bundle = Bundle()){
    (requireActivity() as? CommonActivity)?.run {
        openInActivity(url, params, bundle)
    }
}

/**
 * 开启活动 xxxFragment 可以开启
 */
fun CommonFragment.openInCommonFragment(url: String,
                                        params: HashMap<String, Any> = HashMap(),
                                        bundle: Bundle = Bundle(),
                                        requestCode: Int = 0) {
    (requireActivity() as? CommonActivity)?.run {
        openInActivity(url, params, bundle, requestCode)
    }
}

/**
 * LightAgent openInAgent
 * @param url 路径
 * @param bundle 参数
 */
fun NiLightAgent.openInAgent(
        url: String,
        params: HashMap<String, Any> = HashMap(),
        bundle: Bundle = Bundle(),
        requestCode: Int = 0){
    (hostFragment as? NiFragment)?.run {
        // Only a host that is a NiFragment is used; any other host opens nothing.
        openInFragment(url, params, bundle, requestCode)
    }
}

fun CommonLightAgent.openInLightAgent(url: String,
                                      params: HashMap<String, Any> = HashMap(),
                                      bundle: Bundle = Bundle(),
                                      requestCode: Int = 0) {
    (hostFragment?.requireActivity() as? CommonActivity)?.apply {
        openInActivity(url, params, bundle, requestCode)
    }
}

/**
 * LightAgent openInLightAgent
 * @param url 路径
 * @param bundle 参数
 */
fun CommonLightAgent.openInLightAgent(
        url: String,
        params: HashMap<String, Any> = HashMap(),
        bundle: Bundle = Bundle()){
    (hostFragment?.requireActivity() as? CommonActivity)?.run {
        openInActivity(url, params, bundle)
    }
}

/**
 * 配置url
 */
private fun resolveRoute(url: String, params: HashMap<String, Any>, bundle: Bundle): String {
    var lResolveRoute : String ?= null
    if (url.startsWith("http")) {
        val tempMappingUrl = RouteMapper.resolveRedirect(url, params)
        if (tempMappingUrl.startsWith("http")) {
            params["url"] = tempMappingUrl
            lResolveRoute =  appendParams("/dynamic/h5", params)
        } else {
            lResolveRoute =  appendParams(tempMappingUrl, params)
        }
    } else if (isTabPage(url)) {
        // isTabPage has already found this path, so the fallback 0 is not reached. Only params,
        // not the tab url's own query, reach the home route.
        val nIndex = TAB_INDEX_MAP[Uri.parse(url).path ?: ""] ?: 0
        bundle.putInt("selectTabIndex", nIndex)
        lResolveRoute = appendParams("/main/home/fragment", params)
    } else {
        lResolveRoute = appendParams(url, params)
    }
    if (AppEnvironment.getConfig().isDebug()) {
        LogUtil.instance.logMessage("路由 : $lResolveRoute")
    }
    return lResolveRoute
}

/**
 * 判断是否 底部tab
 */
private fun isTabPage(url: String): Boolean {
    val path: String? = Uri.parse(url).path
    return TAB_INDEX_MAP.containsKey(path?:"")
}

/**
 * 拼接url
 */
private fun appendParams(url: String, params: HashMap<String, Any>): String {
    val builder = StringBuilder(url)
    // Uses & when the url already has a query, otherwise ?, and adds nothing when params is empty:
    // /a?x=1 with {b=2} gives /a?x=1&b=2.
    if (url.contains("?")) { // ? 已经存在
        if (!params.isEmpty()) {
            builder.append("&")
        }
    } else {
        if (!params.isEmpty()) {
            builder.append("?")
        }
    }
    // Values are encoded (the router decodes them again); keys go in HashMap order, so their order
    // in the result is not fixed.
    params.entries.forEachIndexed {
        index, entry ->
        builder.append(entry.key).append("=").append(Uri.encode(entry.value.toString()))
        if (index != params.entries.size - 1) {
            builder.append("&")
        }
    }

    return builder.toString()
}
/**
 * 路由入口
 */
private fun navigate(url: String?, bundle: Bundle): Any? {
    // Only the new activity-detail path is checked. When the session's switchOldActivityDetails is
    // anything but "0" (missing info counts as "0"), the path becomes /item/activity/oldDetail;
    // the replace scans the whole string, but encoded query values hold %2F rather than /.
    val  nstRouter : String ? = "/item/activity/detail"
    val  uri =  Uri.parse(url)
    if (nstRouter == uri.path){
        val info = SessionStore.getCommonInfo()
        val switchOldActivityDetails = info?.item?.switchOldActivityDetails ?:"0"
        val strUrl = if("0" != switchOldActivityDetails){
            url?.replace("/item/activity/detail","/item/activity/oldDetail")
        }else{
            url
        }
        return  navigation(Uri.parse(strUrl),bundle)
    }
    val lpoage = navigation(uri, bundle)
    return  lpoage
}

private fun navigation(url: Uri?, bundle: Bundle): Any? {
    // For a fragment route ARouter returns a new instance, which openInActivity then starts; for
    // an activity route ARouter starts it itself and returns null.
    return ARouter.getInstance().build(url)
        .with(bundle)
        .navigation()
}

/**
 * The functions above for callers that name their page or agent first: Router.openInX(owner, url, ...).
 */
object Router {

    /**
     * A context that is not a CommonActivity opens nothing; requestCode is always 0 here.
     */
    fun openInActivity(context: Context, url: String, params: HashMap<String, Any> = HashMap(), bundle: Bundle = Bundle()) {
        (context as? CommonActivity)?.openInActivity(url, params, bundle, 0)
    }

    fun openInFragment(fragment: NiFragment, url: String, params: HashMap<String, Any> = HashMap(), bundle: Bundle = Bundle(), requestCode: Int = 0) =
        fragment.openInFragment(url, params, bundle, requestCode)

    fun openInCommonFragment(fragment: CommonFragment, url: String, params: HashMap<String, Any> = HashMap(), bundle: Bundle = Bundle()) =
        fragment.openInCommonFragment(url, params, bundle)

    fun openInAgent(agent: NiLightAgent, url: String, params: HashMap<String, Any> = HashMap(), bundle: Bundle = Bundle(), requestCode: Int = 0) =
        agent.openInAgent(url, params, bundle, requestCode)

    fun navigate(fragment: NiFragment, url: String) = fragment.openInFragment(url)
}
