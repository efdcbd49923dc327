/*
 * Shows one result page whose content depends on the key given to newInstance. Key 1 selects the
 * item search config, key 2 the activity config, and any other key gives an empty list.
 * onCreateView copies the key from arguments, so createAgentConfigs sees the default 1 until then.
 */
package com.pellalix.niItem.aggregate_search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.search.AggregateActivitySearchConfig
import app.config.search.AggregateItemSearchConfig
import com.dianping.agentsdk.framework.AgentListConfig
import com.evdalin.common.shield.fragment.AbsBaseFragment

class AggregateSearchResultFragment : AbsBaseFragment() {

    companion object {
        fun newInstance(key: Int): AggregateSearchResultFragment {
            return AggregateSearchResultFragment().apply {
                arguments = Bundle().apply {
                    putInt("SearchKey", key)
                }
            }
        }
    }

    private var searchKey = 1

    override fun createAgentConfigs(): ArrayList<AgentListConfig> {
        return when (searchKey) {
            1 -> arrayListOf(AggregateItemSearchConfig())
            2 -> arrayListOf(AggregateActivitySearchConfig())
            else -> arrayListOf()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The agents are placed into the base class's recyclerView once the activity exists.
        setAgentContainerView(recyclerView)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If no arguments were set, the page falls back to key 1.
        searchKey = arguments?.getInt("SearchKey") ?: 1

        return inflateView(inflater, container, savedInstanceState)
    }

}
