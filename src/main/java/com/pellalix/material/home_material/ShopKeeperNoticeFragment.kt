/*
 * Shows platform notices in a vertical list with pull-to-refresh, load-more and a go-to-top
 * button. Every request goes through viewModel.requestData with page. A single noticeLive observer
 * uses page to decide whether a result replaces the list, extends it or ends loading. Page
 * advances only in that observer, after a non-empty result.
 */
package com.pellalix.material.home_material

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.colors.DimenUtils
import com.pellalix.material.databinding.FragmentShopkeeperNoticeBinding
import com.pellalix.material.home_material.adapter.MaterialCommonAdapter
import com.pellalix.material.home_material.viewmodel.ShopKeeperMaterialViewModel

/** The platform notices (getPlatformNotices/v100) page by page, with their images and linked activity or product. */
class ShopKeeperNoticeFragment : BaseMaterialFragment() {
    private val viewModel by lazy { ViewModelProvider(this).get(ShopKeeperMaterialViewModel::class.java) }
    private val adapter = MaterialCommonAdapter(this)
    /**
     * Next page to ask for. It starts at 1, is reset by refresh, and grows by one for each
     * non-empty result.
     */
    private var page = 1
    private var scrollY = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentShopkeeperNoticeBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentShopkeeperNoticeBinding.bind(view)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Summed from scroll deltas, so it approximates the distance from the top. The
                // button appears once it reaches two screen heights, e.g. 3200 px on a 1600 px
                // screen.
                scrollY += dy
                binding.goTopImage.visibility = if (scrollY >= 2 * DimenUtils.screenHeight()) View.VISIBLE else View.GONE
            }
        })
        binding.goTopImage.setOnClickListener {
            binding.recyclerView.scrollToPosition(0)
            scrollY = 0
            it.visibility = View.GONE
        }
        binding.smartRefresh.setOnRefreshListener {
            page = 1
            // Expanded rows are keyed by position, so their states are dropped before a fresh
            // first page reuses those positions.
            adapter.clearExpandedStates()
            viewModel.requestData(page)
        }
        // Load-more asks for page as it stands, which the observer has already moved past the last
        // page shown.
        binding.smartRefresh.setOnLoadMoreListener { viewModel.requestData(page) }
        val staleList = viewModel.noticeLive.value
        // LiveData hands a new observer its last value. When the view is recreated, the same
        // non-empty list would come back. Skipping it keeps that page from being appended twice to
        // the adapter, which lives on the fragment, not the view.
        viewModel.noticeLive.observe(viewLifecycleOwner) { list ->
            if (staleList != null && list === staleList && list.isNotEmpty()) return@observe
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
            when {
                // An empty first page leaves the list as it is; an empty later page marks the end
                // of the data.
                list.isEmpty() -> if (page > 1) binding.smartRefresh.finishLoadMoreWithNoMoreData()
                // Compares before incrementing. With page 1 the list replaces the adapter's data
                // and page becomes 2, so the next load-more asks for page 2. Later results are
                // appended.
                page++ == 1 -> adapter.setList(list)
                else -> adapter.addData(list)
            }
        }
        viewModel.requestData(page)
    }
}
