/*
 * Hosts an agent-driven list inside a refreshable RecyclerView and shows a go-to-top button once
 * the user has scrolled far enough. The binding is created in onViewCreated and then used in
 * onActivityCreated to attach the scroll listener and the button click, so both steps rely on that
 * lifecycle order. The listener grows scrollOffset and the button click resets it, and onDestroy
 * detaches the listener and adapter before dropping the binding.
 */
package com.pellalix.nicommon.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.burst.config.BurstItemShieldConfig
import app.util.colors.DimenUtils
import com.dianping.agentsdk.framework.AgentListConfig
import com.pellalix.nicommon.databinding.FragmentBurstListTabBinding
import com.evdalin.common.shield.fragment.AbsBaseFragment

class BurstListTabFragment: AbsBaseFragment() {

    /**
     * Running sum of vertical scroll deltas in pixels; it grows when scrolling down, and only
     * scrollToTopAndHide sets it back to zero.
     */
    private var scrollOffset = 0

    fun isSwipeEnabled(): Boolean {
        return false
    }

    private var binding: FragmentBurstListTabBinding? = null

    private val mOnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset += dy
                // The threshold is two screen heights: with a 2000 px screen the button appears
                // once scrollOffset reaches 4000, and it hides again if scrolling back takes the
                // sum below that.
                binding?.ivGoTop?.isVisible = scrollOffset >= DimenUtils.getScreenHeight() * 2
            }

        }
    }

    override fun initAgents(bundle: Bundle?) {
        super.initAgents(bundle)
        // A single BurstItemShieldConfig, built from the fragment arguments, is installed only
        // when the base class reports no agent configs.
        if (getAgentConfigs().isNullOrEmpty()) {
            hostAgentManager?.resetAgents(
                arguments,
                arrayListOf(BurstItemShieldConfig())
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.apply {
            setAgentContainerView(commonRefreshList.recyclerView)
            commonRefreshList.recyclerView.addOnScrollListener(
                mOnScrollListener
            )

            ivGoTop.setOnClickListener {
                scrollToTopAndHide(this, it)
            }
        }
    }

    private fun scrollToTopAndHide(binding: FragmentBurstListTabBinding, view: View) {
        // scrollOffset is reset along with the jump so that the listener's threshold stays in step
        // with the new position.
        binding.commonRefreshList.recyclerView.scrollToPosition(0)
        scrollOffset = 0
        binding.ivGoTop.visibility = View.GONE
    }

    override fun getAgentListConfigs(): ArrayList<AgentListConfig> {
        return arrayListOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentBurstListTabBinding.inflate(inflater, container, false).root
    }

    override fun onDestroy() {
        binding?.commonRefreshList?.recyclerView?.removeOnScrollListener(
            mOnScrollListener
        )
        binding?.commonRefreshList?.recyclerView?.adapter = null
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentBurstListTabBinding.bind(view)
    }

    companion object FACTORY {

        /**
         * The key goes into the arguments under Key_SubTypeKey, and initAgents passes those
         * arguments to the agent manager.
         */
        fun newInstance(subTypeKey: String): BurstListTabFragment {
            return BurstListTabFragment().apply {
                arguments = Bundle().apply {
                    putString("Key_SubTypeKey", subTypeKey)
                }
            }
        }
    }
}
