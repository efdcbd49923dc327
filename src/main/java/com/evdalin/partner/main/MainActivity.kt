/*
 * Hosts the home screen: it builds a full-size FrameLayout as the root fragment container, loads
 * MainFragment into it once, and passes any "Schema_Url" extra from the launching or any later
 * intent to Router. Back presses pop fragments while more than one is on the back stack. At the
 * root, a second press within two seconds is needed to exit. Click tracking starts after the first
 * intent is handled.
 */
package com.evdalin.partner.main

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.pellalix.popup.show_message.ToastUtil
import com.evdalin.common.base.CommonActivity
import app.track.core.ClickTracker
import app.shield.router.Router
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

@Route(path = "/main/home/activity")
class MainActivity : CommonActivity() {

    //记录最后退出应用点击时间
    @JvmField
    var lastBackPressTime: Long = 0

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

    override fun onBackPressedSupport() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            super.onBackPressedSupport()
        } else {
            val nowTime = System.currentTimeMillis()
            // The first press always shows the toast because lastBackPressTime starts at 0. A
            // second press 1500 ms later exits, while one 2500 ms later just restarts the window.
            if ((nowTime - lastBackPressTime) > 2000) {//超过两秒算重新计时
                lastBackPressTime = nowTime
                ToastUtil.instance.showMessage("请再点击一次退出")
            } else {
                //关闭应用
                super.onBackPressedSupport()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //用作根Fragment容器
        val fl = FrameLayout(baseContext)
        fl.layoutParams = ViewGroup.LayoutParams(-1, -1)
        // This id is what loadRootFragment below targets as the container.
        fl.id = android.R.id.primary
        super.setContentView(fl)
        // Skips loading when MainFragment already exists, as after recreation, so it is not added
        // twice.
        if (findFragment(MainFragment::class.java) == null) {
            loadRootFragment(android.R.id.primary, MainFragment.newInstance())
        }

        handleIntent(intent)
        ClickTracker.instance.start()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent?) {
        //如果有 作为跳转页面处理
        val url = intent?.extras?.getString("Schema_Url")
        url?.let {
            if (it.isNotEmpty()) {
                Router.openInActivity(this, it)
                // The extra is dropped so a later handleIntent call on this same intent does not
                // open the URL again.
                intent?.removeExtra("Schema_Url")
            }
        }
    }

    companion object
}
