/*
 * Provides one tab page of the promotion list, whose content comes from the agents declared by
 * ActivityPromotionConfig and is shown in the base fragment's RecyclerView. Callers build it
 * through newInstance, which stores the category, type and isPre flag as arguments.
 */
package com.pellalix.niItem.activity_promotion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.promotion.ActivityPromotionConfig
import com.dianping.agentsdk.framework.AgentListConfig
import com.evdalin.common.shield.fragment.AbsBaseFragment

class ActivityPromotionListFragment : AbsBaseFragment() {

    companion object {
        fun newInstance(
            categoryId: Int,
            type: Int,
            isPre: Int
        ): ActivityPromotionListFragment {
            return ActivityPromotionListFragment().apply {
                // Keys are case-sensitive, and the flag is stored under "IsPre" with a capital I.
                arguments = Bundle().apply {
                    putInt("categoryId", categoryId)
                    putInt("type", type)
                    putInt("IsPre", isPre)
                }
            }
        }
    }

    override fun getAgentListConfigs(): ArrayList<AgentListConfig> {
        return arrayListOf(ActivityPromotionConfig())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The base fragment's RecyclerView becomes the container that the configured agents render
        // into.
        setAgentContainerView(getRecyclerView())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflateView(inflater, container, savedInstanceState)
    }

    override fun isSwipeAllowed() = false
}
