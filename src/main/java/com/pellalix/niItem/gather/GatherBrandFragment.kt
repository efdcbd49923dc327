/*
 * Fragment behind the gathered-brand list route. It inflates a layout that holds a refresh list
 * and hands that list's RecyclerView to the agent framework, which builds its agents from
 * GatherBrandConfig.
 */
package com.pellalix.niItem.gather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dianping.agentsdk.framework.AgentListConfig
import com.pellalix.niitem.databinding.FragmentGatherBrandBinding
import com.evdalin.common.shield.fragment.AbsBaseFragment
import app.shield.gatherbrand.GatherBrandConfig

@Route(path = "/item/detail/cross_gather_list")
class GatherBrandFragment: AbsBaseFragment() {

    /**
     * Marked for ARouter injection from the activityIds route parameter; the agent reads the same
     * key from the fragment arguments.
     */
    @JvmField
    @Autowired(name = "activityIds")
    var activityIds:String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentGatherBrandBinding.inflate(inflater,container,false).root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // bind on requireView reuses the view created in onCreateView, so this must run after that
        // view exists, which onActivityCreated provides.
        setAgentContainerView(FragmentGatherBrandBinding.bind(requireView()).commonRefreshList.recyclerView)
    }

    override fun createAgentListConfigs(): ArrayList<AgentListConfig> {
        return arrayListOf(
            GatherBrandConfig()
        )
    }
}
