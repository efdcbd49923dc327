/*
 * Loads the shop tabs once the view exists and shows them in a horizontal row. Each time the tab
 * list arrives it replaces the row, and if a tab's route path is the notice path, that tab is
 * selected. Taps and that automatic choice both go through selectTab. For any other tab, selectTab
 * hands the route to openInFragment. For the notice tab, it highlights the tab and places the
 * notice page in fl_container the first time.
 */
package com.pellalix.material.home_material

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.shield.router.openInFragment
import com.evdalin.common.base.NiFragment
import com.pellalix.material.R
import com.pellalix.material.databinding.FragmentHomeShopkeeperMaterialBinding
import com.pellalix.material.home_material.adapter.ShopKeeperTabAdapter
import com.pellalix.material.home_material.viewmodel.ShopKeeperMaterialViewModel

/**
 * The 店主素材 tab (`/content/seller/index`): the shop tabs from shopTabs/v100 in a row; the
 * notice tab shows the platform notices below it, another tab opens its route.
 */
class ShopKeeperMaterialFragment : NiFragment() {
    /**
     * Scoped to this fragment. The notice page passes itself as owner to ViewModelProvider, so it
     * works with a separate instance of the same view model.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(ShopKeeperMaterialViewModel::class.java) }
    private val tabAdapter = ShopKeeperTabAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentHomeShopkeeperMaterialBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentHomeShopkeeperMaterialBinding.bind(view)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = tabAdapter
        tabAdapter.setOnItemClickListener { _, _, position -> selectTab(position) }
        viewModel.tabLive.observe(viewLifecycleOwner) {
            tabAdapter.setList(it)
            // Only the URI path is compared, so a route that adds a query string still matches.
            // With no notice tab the index is -1 and nothing is selected.
            val noticeIndex = it.indexOfFirst { tab -> Uri.parse(tab.route).path == "/content/seller/notice" }
            if (noticeIndex >= 0) selectTab(noticeIndex)
        }
        viewModel.requestTabList()
    }

    private fun selectTab(position: Int) {
        val tab = tabAdapter.data[position]
        if (Uri.parse(tab.route).path != "/content/seller/notice") {
            openInFragment(tab.route)
            return
        }
        tabAdapter.selectAndRefresh(position)
        // The notice page is added only while the container is empty. Tapping the notice tab
        // again, or a repeated tab list, therefore keeps the existing page and the pages it has
        // loaded.
        if (childFragmentManager.findFragmentById(R.id.fl_container) == null) {
            childFragmentManager.beginTransaction().replace(R.id.fl_container, ShopKeeperNoticeFragment()).commit()
        }
    }
}
