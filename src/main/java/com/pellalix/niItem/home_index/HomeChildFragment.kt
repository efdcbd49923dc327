/*
 * Hosts the HomeIndexConfig agents in a RecyclerView inside a refresh layout, keyed by a category
 * id passed through arguments. The view binding is made in onViewCreated, handed to the agent
 * framework in onActivityCreated and cleared in onDestroyView. A go-top button appears once the
 * list can scroll up, and a share button, shown only for manager roles, asks the view model to
 * share a link for the category.
 */
package com.pellalix.niItem.home_index

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.session.store.SessionStore
import app.shield.homeindex.HomeIndexConfig
import com.dianping.agentsdk.framework.AgentListConfig
import com.evdalin.common.base.NiModuleFragment
import com.pellalix.niItem.home_index.viewmodel.HomeChildVewModel
import com.pellalix.niitem.databinding.FragmentHomeChildBinding

/** 首页推荐：HomeIndexConfig 的楼层，下拉刷新、加载更多、回到顶部、店主分享本页 */
class HomeChildFragment : NiModuleFragment() {

    companion object {
        /**
         * The id goes into arguments so it is restored when the fragment is recreated; categoryId
         * reads it back.
         */
        fun newInstance(categoryId: String): HomeChildFragment {
            return HomeChildFragment().apply {
                arguments = Bundle().apply { putString("categoryId", categoryId) }
            }
        }
    }

    /**
     * Lazy, so the ViewModelProvider lookup happens on the first share tap; the model is scoped to
     * this fragment.
     */
    private val shareViewModel by lazy { ViewModelProvider(this).get(HomeChildVewModel::class.java) }

    private var binding: FragmentHomeChildBinding? = null

    /**
     * Missing arguments or a missing key give an empty string.
     */
    val categoryId get() = arguments?.getString("categoryId") ?: ""

    override fun getAgentListConfigs(): ArrayList<AgentListConfig> = arrayListOf(HomeIndexConfig())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the root is returned; onViewCreated binds that same root again and keeps the
        // resulting binding.
        return FragmentHomeChildBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentHomeChildBinding.bind(view)
        this.binding = binding
        // Hidden at first because a fresh list starts at its top.
        binding.ivGoTop.visibility = View.GONE
        binding.ivGoTop.setOnClickListener { binding.recyclerView.scrollToPosition(0) }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(-1) is true when content lies above, that is, when the list
                // is not at its top.
                binding.ivGoTop.visibility = if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
            }
        })
        // Decided once when the view is made; a later role change takes effect only with a new
        // view.
        binding.ivShare.visibility = if (SessionStore.hasManagerRole()) View.VISIBLE else View.GONE
        binding.ivShare.setOnClickListener { shareViewModel.shareLink(requireContext(), categoryId) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The refresh layout is registered before super.onActivityCreated and the agent container
        // after it; binding is null only if no view was created.
        binding?.let { setRefreshLayout(it.smartRefresh) }
        super.onActivityCreated(savedInstanceState)
        binding?.let { setAgentContainerView(it.recyclerView) }
    }

    override fun getPageId(): Int = 3

    override fun onDestroyView() {
        // Detaching the adapter first lets RecyclerView unhook it from the old view tree; nulling
        // the binding leaves the fragment holding no views once its view is gone.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }
}
