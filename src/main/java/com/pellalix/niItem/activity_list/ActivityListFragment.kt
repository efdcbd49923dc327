/*
 * Serves as the ARouter destination "/item/activity/list" and hosts an agent page built from a
 * single ActivityListItemConfig. It inflates fragment_activity_list, and once the activity is
 * created it passes recyclerView to setAgentContainerView as the container for the agent cells.
 */
package com.pellalix.niItem.activity_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dianping.agentsdk.framework.AgentListConfig
import com.evdalin.common.shield.fragment.AbsBaseFragment
import app.config.activitylist.ActivityListItemConfig
import com.pellalix.niitem.R

@Route(path = "/item/activity/list")
class ActivityListFragment : AbsBaseFragment() {

    @Autowired(name = "categoryId")
    @JvmField
    var categoryId: Int = 0

    @Autowired(name = "type")
    @JvmField
    var type: Int = 0


    override fun getAgentConfigs(): ArrayList<AgentListConfig> =
        arrayListOf(ActivityListItemConfig())


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setAgentContainerView(recyclerView)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_activity_list, container, false)
    }
}
