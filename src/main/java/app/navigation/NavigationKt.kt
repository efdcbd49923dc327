/*
 * Helpers here connect agents, cells and fragments to their host activity or page, and send
 * navigation through ARouter and the fragmentation stack. Route strings become fragments in
 * resolveRouteFragment, which both switchHomeTab and navigateFragment use. navigateFragment first
 * checks the tab prefix list through findHomeRouteIndex, and only then picks a start for result, a
 * replacement, a root load or an activity launch. Page lookup climbs the NiFragment parent chain
 * to the first page with a nonzero page id. The size helpers read system dimensions, and the photo
 * helpers configure EasyPhotos and UCrop for the calling fragment.
 */
package app.navigation

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util.FragmentUtils
import app.track.page.PageInfo
import app.shield.router.openInActivity
import app.util.colors.DimenUtils
import app.util.colors.StringTransformer
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.dianping.shield.agent.LightAgent
import com.dianping.shield.viewcell.BaseViewCell
import com.pellalix.viewmodel.business.log.LogUtil
import com.yalantis.ucrop.UCrop
import com.evdalin.common.base.CommonActivity
import com.evdalin.common.base.CommonFragment
import com.evdalin.common.base.NiFragment
import com.evdalin.common.component.GlideImageEngine
import com.huantansheng.easyphotos.EasyPhotos
import com.evdalin.common.shield.agent.CommonLightAgent
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment

/**
 * 导航辅助函数集合
 */

// ========== 上下文转换：Agent/Fragment -> Activity ==========

fun CommonLightAgent.getCommonActivity(): CommonActivity? = containerFragment?.requireActivity() as? CommonActivity

/**
 * requireActivity throws when the fragment is detached, and the as? cast gives null for any
 * activity that is not a CommonActivity.
 */
fun Fragment.getCommonActivity(): CommonActivity? = requireActivity() as? CommonActivity

/** 作用于 Agent 所在的容器 Fragment */
@Deprecated("废弃", ReplaceWith("使用NiNavigate"))
fun CommonLightAgent.popContainerFragment() {
    // Does nothing when the agent has no container fragment.
    containerFragment?.pop()
}

// ========== Fragment 转换 ==========

@Deprecated("废弃", ReplaceWith("使用NiNavigate"))
fun FragmentActivity.toSupportActivity(): SupportActivity? = this as? SupportActivity

// ========== 路由 Fragment 解析 ==========

@Deprecated("废弃", ReplaceWith("使用NiNavigate"))
fun String.resolveRouteFragment(bundle: Bundle): SupportFragment? {
    LogUtil.log("路由跳转 routeName : $this")
    return try {
        // The as? cast gives null for a route that yields no SupportFragment. Exceptions from
        // building or navigating are logged and also give null, so callers only need to handle
        // null.
        ARouter.getInstance().build(Uri.parse(this)).with(bundle).navigation() as? SupportFragment
    } catch (e: Exception) {
        LogUtil.log("路由异常 : $e")
        null
    }
}

// ========== 底部 Tab 跳转 ==========

@Deprecated("废弃", ReplaceWith("使用NiNavigate"))
fun CommonFragment.switchHomeTab(targetIndex: Int = 0, forceRefresh: Boolean = false) {
    // The tab index and refresh flag reach the home route through these bundle keys.
    val args = Bundle().apply {
        putInt("selectTabIndex", targetIndex)
        putBoolean("HOME_FORCE_REFRESH", forceRefresh)
    }
    val routeUrl = "/main/home/fragment"
    // Returns silently when the home route does not resolve.
    val homeFragment = routeUrl.resolveRouteFragment(args) ?: return
    requireActivity().toSupportActivity()?.start(homeFragment, 2)
}

// ========== 顶层路由跳转 ==========

@Deprecated("废弃", ReplaceWith("使用NiNavigate"))
fun CommonLightAgent.navigateRoute(routeName: String, bundle: Bundle = Bundle()) {
    // This is a no-op when the agent has no container or its activity is not a CommonActivity.
    getCommonActivity()?.openInActivity(routeName, bundle = bundle)
}

// ========== Fragment 内导航 ==========

// 标准底部 Tab 入口路由列表
private val homeRouteName = arrayListOf(
    "nirvana://client/item/homepage",
    "nirvana://client/material/main",
    "nirvana://clientincome/main",
    "nirvana://client/shopping_cart/list",
    "nirvana://client/usercenter/home"
)

/**
 * Tab routes are checked before anything else, so for them the bundle, replaceCurrent, containerId
 * and requestCode are all ignored.
 */
@Deprecated("废弃", ReplaceWith("使用NiNavigate"))
fun CommonFragment.navigateFragment(
    routeName: String,
    bundle: Bundle = Bundle(),
    replaceCurrent: Boolean = false,
    containerId: Int = 0,
    requestCode: Int = 0
) {
    val tabIndex = findHomeRouteIndex(routeName)
    if (tabIndex >= 0) {
        switchHomeTab(tabIndex, forceRefresh = false)
        return
    }

    // replaceCurrent takes priority over containerId when both are set; if neither is set the
    // route opens through the activity instead.
    // A request code opens the page for a result, which comes back to onFragmentResult.
    if (requestCode > 0) {
        // A route that does not resolve is dropped silently.
        routeName.resolveRouteFragment(bundle)?.let { startForResult(it, requestCode) }
    } else if (replaceCurrent || containerId > 0) {
        val targetFragment = routeName.resolveRouteFragment(bundle) ?: return
        val supportActivity = requireActivity().toSupportActivity() ?: return
        when {
            replaceCurrent -> supportActivity.startWithPop(targetFragment)
            // This branch runs only when replaceCurrent is false. The fragment is loaded as the
            // root of the given container.
            containerId > 0 -> supportActivity.loadRootFragment(containerId, targetFragment)
        }
    } else {
        // Does nothing if the host activity is not a CommonActivity.
        getCommonActivity()?.openInActivity(routeName, bundle = bundle)
    }
}

// ========== 扩展函数 ==========

/** 获取状态栏高度 */
val LightAgent.statusBarHeight get() = context.getStatusBarHeight()
val BaseViewCell.statusBarHeight get() = context.getStatusBarHeight()
/**
 * requireContext throws when the fragment is detached.
 */
val Fragment.statusBarHeight get() = requireContext().getStatusBarHeight()

/** 获取 ActionBar 高度 */
val LightAgent.toolbarHeight get() = context.getToolbarHeight()
val Fragment.toolbarHeight get() = requireContext().getToolbarHeight()

/** 判断两个任意对象的 JSON 序列化后内容是否不同 */
fun isJsonDifferent(any1: Any, any2: Any): Boolean {
    return try {
        // Both serialized strings go through the same transform before they are compared.
        val jsonA = StringTransformer.transform(JSON.toJSONString(any1))
        val jsonB = StringTransformer.transform(JSON.toJSONString(any2))
        jsonA != jsonB
    } catch (e: Exception) {
        // Any failure during serialization counts as different, so callers treat an unknown result
        // as a change.
        true
    }
}

/** 替换子 Fragment */
fun Fragment.replaceChildFragment(containerId: Int, startFragment: Fragment) {
    try {
        // The tag is the class's canonical name, which is null for anonymous or local classes.
        // commitAllowingStateLoss lets the commit run after the state is saved, at the cost of
        // losing it on restore.
        childFragmentManager.beginTransaction()
            .replace(containerId, startFragment, startFragment.javaClass.canonicalName)
            .commitAllowingStateLoss()
    } catch (e: Exception) {
        // Exceptions are printed and not rethrown.
        e.printStackTrace()
    }
}

/** 从当前 Fragment 向上查找第一个 pageId 非 0 的 NiFragment */
fun NiFragment.findActiveNiFragment(): PageInfo? {
    // Returns itself only if it is also a PageInfo with a nonzero id. Otherwise it recurses upward
    // and stops at the first parent that is not a NiFragment.
    if (this is PageInfo && getPageId() != 0) return this
    val parentFragment = parentFragment
    if (parentFragment != null && parentFragment is NiFragment) {
        return parentFragment.findActiveNiFragment()
    }
    return null
}

/** 从 Agent 找到对应的 PageInfo */
fun LightAgent.findNiFragmentOfAgent(): PageInfo? {
    // Gives null when the host is missing or is not a NiFragment.
    val host = hostFragment
    if (host != null && host is NiFragment) {
        return host.findActiveNiFragment()
    }
    return null
}

/** 从 Cell 找到对应的 PageInfo */
fun BaseViewCell.findNiFragmentOfCell(): PageInfo? {
    // The cell's context must itself be an AppCompatActivity; any other context makes this cast
    // throw.
    val activity = context as AppCompatActivity
    val topFragment = FragmentUtils.getTopFragment(activity.supportFragmentManager)
    return if (topFragment is NiFragment) {
        topFragment.findActiveNiFragment()
    } else null
}

// ========== 工具函数 ==========

/** 通过 URI 前缀匹配，查找对应的底部 Tab 索引 */
private fun findHomeRouteIndex(routeUrl: String): Int {
    // The first matching prefix wins, so list order defines the tab index from 0 to 4.
    for (i in homeRouteName.indices) {
        if (routeUrl.startsWith(homeRouteName[i])) {
            return i
        }
    }
    return -1
}

/** 获取状态栏高度（px） */
fun Context.getStatusBarHeight(): Int {
    return getDimenPixelSize("status_bar_height")
}

/** 读取系统 dimens 的像素值 */
private fun Context.getDimenPixelSize(name: String): Int {
    try {
        // getIdentifier returns 0 when the name is unknown, which skips straight to returning 0.
        val resId = Resources.getSystem().getIdentifier(name, "dimen", "android")
        if (resId > 0) {
            // When the system value is smaller than the app's value, the app pixel size is
            // rescaled by system density over app density and rounded half away from zero.
            // Example: app value 72, system value 63, app density 3, system density 2.75 gives 72
            // × 2.75 / 3 = 66.
            val oldDpi = resources.getDimensionPixelSize(resId)
            var newDpi = Resources.getSystem().getDimensionPixelSize(resId)
            if (newDpi < oldDpi) {
                val density = resources.displayMetrics.density
                val adjusted = oldDpi * Resources.getSystem().displayMetrics.density / density
                newDpi = if (adjusted < 0) (adjusted - 0.5f).toInt() else (adjusted + 0.5f).toInt()
            }
            return newDpi
        }
    } catch (e: Resources.NotFoundException) {
        // ignore
    }
    // Reached for an unknown name or a NotFoundException; other exceptions propagate.
    return 0
}

/** 获取标题栏高度（px），固定为 44dp */
fun Context.getToolbarHeight(): Int {
    // The conversion is done by DimenUtils, so the receiver context is not used.
    return DimenUtils.dp2px(44)
}

/** 默认配置的图片选择入口 */
@Deprecated("废弃", ReplaceWith("使用NiNavigate"))
fun CommonFragment.pickPhotos(requestCode: Int) {
    // The capture result returns to this fragment under requestCode.
    val builder = EasyPhotos.createCamera(this)
    // The authority is the app package name followed by ".fileprovider"; it must match a provider
    // declared by the app.
    builder.setFileProviderAuthority(requireContext().packageName + ".fileprovider")
    builder.start(requestCode)
}

/** 使用自定义图片加载引擎的选图入口 */
@Deprecated("废弃", ReplaceWith("使用NiNavigate"))
fun CommonFragment.pickPhotosWithEngine(requestCode: Int) {
    val builder = EasyPhotos.createAlbum(this, false, GlideImageEngine.instance)
    builder.setFileProviderAuthority(requireContext().packageName + ".fileprovider")
    // Limits the selection to one image and hides the puzzle option.
    builder.setCount(1)
    builder.setPuzzleMenu(false)
    builder.start(requestCode)
}

/** UCrop 裁剪 */
@Deprecated("废弃", ReplaceWith("使用NiNavigate"))
fun CommonFragment.cropImage(
    sourceUri: Uri,
    destUri: Uri,
    aspectRatioY: Float,
    requestCode: Int,
    maxWidth: Int = 400,
    maxHeight: Int = 400,
    showCircle: Boolean = false
) {
    // The aspect ratio is 1 to aspectRatioY; for example, 0.5 makes the width twice the height.
    // The output is capped at maxWidth by maxHeight, which defaults to 400 by 400, and saved at
    // quality 70. The result returns to this fragment under requestCode.
    UCrop.of(sourceUri, destUri)
        .withAspectRatio(1f, aspectRatioY)
        .withMaxResultSize(maxWidth, maxHeight)
        .withOptions(UCrop.Options().apply {
            setHideBottomControls(true)
            setShowCropGrid(false)
            setStatusBarColor(Color.WHITE)
            setCircleDimmedLayer(showCircle)
            setCompressionQuality(70)
        })
        .start(requireContext(), this, requestCode)
}
