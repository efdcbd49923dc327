/*
 * Rewrites ARouter destinations before navigation. forUri first normalizes any URL that
 * RouteHelper recognizes. checkLogin then sends routes listed in RouteHelper.routes to the login
 * page while no session is logged in. String paths are returned unchanged.
 */
package com.evdalin.common.routes.service

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.PathReplaceService
import app.route.RouteHelper
import app.session.store.SessionStore

/**
 * 用于对路由地址进行动态的替换/修改，需要登录的页面在未登录时替换为登录页
 */
@Route(path = "/service/path_replace")
class PathReplaceServiceImpl : PathReplaceService {

    override fun init(context: Context?) {
    }

    override fun forString(path: String): String {
        return path
    }

    override fun forUri(uri: Uri): Uri {
        if (RouteHelper.isNirvanaUrl(uri.toString())) {
            return checkLogin(Uri.parse(RouteHelper.toNirvanaUrl(uri.toString())))
        }
        return checkLogin(uri)
    }

    /**
     * Only the path is compared. A listed path while logged out becomes a bare "/login/login", and
     * the original query and target are not carried over.
     */
    fun checkLogin(uri: Uri): Uri {
        return if (RouteHelper.routes.contains(uri.path)) {
            if (SessionStore.isLoggedIn()) {
                uri
            } else {
                Uri.parse("/login/login")
            }
        } else {
            uri
        }
    }
}
