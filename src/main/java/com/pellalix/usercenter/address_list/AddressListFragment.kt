/*
 * Shows the pickup address list page. The shield config decides its agents, and the recycler view
 * becomes their container. A search box and two buttons drive the page. The keyboard search action
 * and the search button both hide the keyboard and put the current text on the white board under
 * Key_Search, so any agent subscribed to that key can react to it. The add button opens the
 * add-address route. orderGroupNo is filled by the router's injection from the navigation
 * arguments.
 */
package com.pellalix.usercenter.address_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dianping.agentsdk.framework.AgentListConfig
import com.pellalix.usercenter.R
import com.pellalix.usercenter.address_list.agent.AddressListAgent.Companion.Key_Search
import com.evdalin.common.shield.fragment.AbsBaseFragment
import app.usercenter.config.addresslist.AddressListShieldConfig
import app.util.colors.InputUtil.hideSoftInput
import app.navigation.navigateFragment
import android.widget.EditText
import kotlin.jvm.JvmField

/**
 * @Des: 取货地址列表页面
 */
@Route(path = "/usercenter/address/list")
class AddressListFragment : AbsBaseFragment() {

    /**
     * Starts empty, so the injector falls back to an empty string when the argument is missing.
     */
    @Autowired(name = "orderGroupNo")
    @JvmField
    var orderGroupNo = ""

    override fun createAgentListConfigs(): ArrayList<AgentListConfig>? {
        return arrayListOf(AddressListShieldConfig())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_address_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setTitleBlack("地址列表")
        setAgentContainerView(getRecyclerView())
        val et_search_content = requireView().findViewById<EditText>(R.id.et_search_content)
        val bt_search = requireView().findViewById<View>(R.id.bt_search)
        val bt_add_address = requireView().findViewById<View>(R.id.bt_add_address)
        //键盘搜索监听
        et_search_content.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏键盘
                hideSoftInput(this, listOf(et_search_content))
                //发送搜索事件
                getWhiteBoard()?.putString(Key_Search, et_search_content.text.toString())
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after the search text is sent.
            false
        }
        //搜索按钮事件
        bt_search.setOnClickListener {
            //隐藏键盘
            hideSoftInput(this, listOf(et_search_content))
            //发送搜索事件
            getWhiteBoard()?.putString(Key_Search, et_search_content.text.toString())
        }
        //添加地址按钮事件
        bt_add_address.setOnClickListener {
            navigateFragment("/usercenter/address/add")
        }
    }

}
