/*
 * Hosts the category venue agents from PromotionCategoryConfig in a list with pull-to-refresh. It
 * adds an optional toolbar, a go-to-top button and a share button for managers. Arguments from
 * newInstance or the route set the toolbar, the title and categoryId. The binding lives from
 * onViewCreated to onDestroyView; onActivityCreated uses it to give the base class its refresh
 * layout and list container.
 */
package com.pellalix.niItem.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.session.store.SessionStore
import app.shield.categorypromotion.PromotionCategoryConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.dianping.agentsdk.framework.AgentListConfig
import com.evdalin.common.base.NiModuleFragment
import com.pellalix.niItem.home_index.viewmodel.HomeChildVewModel
import com.pellalix.niitem.databinding.FragmentPromotionCategoryBinding

/** 分类会场：分类的广告位、排序和品牌活动流；showNaviBar 为 "1" 时带标题栏 */
@Route(path = "/marketing/promotion/category")
class PromotionCategoryFragment : NiModuleFragment() {

    companion object {
        /**
         * All three values travel as strings, under the same keys the fragment reads back.
         */
        fun newInstance(categoryId: String, title: String, showNaviBar: String): PromotionCategoryFragment {
            return PromotionCategoryFragment().apply {
                arguments = Bundle().apply {
                    putString("categoryId", categoryId)
                    putString("title", title)
                    putString("showNaviBar", showNaviBar)
                }
            }
        }
    }

    private val shareViewModel by lazy { ViewModelProvider(this).get(HomeChildVewModel::class.java) }

    private var binding: FragmentPromotionCategoryBinding? = null

    /**
     * Read on each access; a missing argument gives an empty id.
     */
    val categoryId get() = arguments?.getString("categoryId") ?: ""

    override fun getAgentListConfigs(): ArrayList<AgentListConfig> = arrayListOf(PromotionCategoryConfig())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentPromotionCategoryBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentPromotionCategoryBinding.bind(view)
        this.binding = binding
        // A missing argument counts as "1", so the toolbar shows unless the caller says otherwise.
        val showNaviBar = arguments?.getString("showNaviBar") ?: "1"
        binding.llToolbar.root.visibility = if (showNaviBar == "1") View.VISIBLE else View.GONE
        binding.llToolbar.tvTitle.text = arguments?.getString("title") ?: ""
        binding.llToolbar.ivBack.setOnClickListener { pop() }
        binding.ivGoTop.visibility = View.GONE
        // Only jumps to the top; the scroll listener, called again after the jump, then hides the
        // button.
        binding.ivGoTop.setOnClickListener { binding.recyclerView.scrollToPosition(0) }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Shown whenever the list can scroll up, that is, whenever it is away from the
                // top.
                binding.ivGoTop.visibility = if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
            }
        })
        // Share is offered only for the manager role, and it shares this page's categoryId.
        binding.ivShareButton.visibility = if (SessionStore.hasManagerRole()) View.VISIBLE else View.GONE
        binding.ivShareButton.setOnClickListener { shareViewModel.shareLink(requireContext(), categoryId) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // onViewCreated has already set the binding. The refresh layout is passed before the base
        // class's setup, and the list container after it.
        binding?.let { setRefreshLayout(it.smartRefresh) }
        super.onActivityCreated(savedInstanceState)
        binding?.let { setAgentContainerView(it.recyclerView) }
    }

    override fun getPageId(): Int = 99

    override fun getImmersionTargetView(): View? = binding?.llToolbar?.statusBar?.root

    override fun onDestroyView() {
        // Detaching the adapter lets the list release its views before the binding is dropped.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }
}
