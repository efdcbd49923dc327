/*
 * Hosts the "my" page as an agent-driven fragment. It inflates fragment_my and, once the activity
 * exists, hands the inherited recyclerView to the agent framework as the container. It supplies
 * MyShieldConfig as its only agent list config. Each time the page becomes visible, it writes a
 * "Refresh" string to the whiteboard.
 */
package com.pellalix.usercenter.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.dianping.agentsdk.framework.AgentListConfig
import com.pellalix.usercenter.R
import com.evdalin.common.shield.fragment.AbsBaseFragment
import app.usercenter.config.my.MyShieldConfig

/**
 * 我的页面Fragment
 */
@Route(path = "/usercenter/home")
class MyFragment : AbsBaseFragment() {

    companion object Factory {
        fun create(): MyFragment {
            return MyFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_my, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The container is set only after super.onActivityCreated has run.
        super.onActivityCreated(savedInstanceState)
        //设置Agent的容器视图
        setAgentContainerView(recyclerView)
    }


    override fun onSupportVisible() {
        super.onSupportVisible()
        //页面可见时通过WhiteBoard通知刷新
        whiteBoard?.putString("Refresh", "Refresh")
    }

    override fun getAgentListConfigs(): ArrayList<AgentListConfig> {
        return arrayListOf(MyShieldConfig())
    }

    /**
     * This is not an override, so it always returns false and only affects code that calls it
     * directly.
     */
    fun isHeaderEnabled(): Boolean {
        return false
    }

}
