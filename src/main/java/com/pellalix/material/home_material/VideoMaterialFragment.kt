/*
 * Shows a refreshable, paged list of video material with a banner of up to two tabs above it.
 * onActivityCreated subscribes to the view model's video and tab LiveData and requests page 1.
 * onViewCreated wires the list, its divider and the refresh and load-more listeners, then stores
 * the binding. Results arrive in onListLoaded, which advances the shared page counter only when a
 * non-empty list comes back, so the next request asks for the following page. scrollY adds up
 * scroll deltas to show a go-to-top button, and tapping that button resets the scroll and starts a
 * refresh.
 */
package com.pellalix.material.home_material

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellalix.material.R
import com.pellalix.material.databinding.FragmentHomeVideoMaterialBinding
import com.pellalix.material.home_material.adapter.MaterialCommonAdapter
import com.pellalix.material.home_material.viewmodel.VideoMaterialViewModel
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.content.ContentApi
import com.pellalix.viewmodel.business.api.content.model.MaterialTabModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import app.shield.router.openInFragment
import app.api.business.material.model.MaterialInfo
import image.loader.niImage
import app.util.colors.DimenUtils
import app.util.colors.ColorResources
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

class VideoMaterialFragment : BaseMaterialFragment() {
    /**
     * Running sum of vertical scroll deltas. Only scrollToTop resets it to zero; a pull-to-refresh
     * does not.
     */
    private var scrollY: Int = 0
    private var binding: FragmentHomeVideoMaterialBinding? = null
    private val adapter = MaterialCommonAdapter(this)
    /**
     * Next page to request. onRefresh resets it to 1, and onListLoaded increments it after each
     * non-empty result.
     */
    private var page = 1
    private val viewModel by lazy { ViewModelProvider(this).get(VideoMaterialViewModel::class.java) }

    // Tracks the scroll offset and toggles the go-to-top button
    private val mOnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollY += dy
                // With a screen height of 2000 px, the button appears once scrollY reaches 4000
                // and hides again when scrolling back below that.
                if (scrollY >= 2 * DimenUtils.screenHeight()) {
                    binding?.goTopImage?.visibility = View.VISIBLE
                } else {
                    binding?.goTopImage?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Runs inside subscribeLoading. On success the URL goes to onTextCopied, but a success with a
     * null result or URL does nothing. On failure the error message is shown as a toast.
     */
    override fun checkVideoId(videoId: String) {
        launch {
            subscribeLoading {
                val result = ContentApi.copyVideoLink(videoId)
                if (result.isSuccess()) {
                    result.result?.url?.let {
                        onTextCopied(it)
                    }
                } else {
                    ToastUtil.showError(result.errorMsg())
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both observers are tied to viewLifecycleOwner, so updates stop when the view is
        // destroyed.
        viewModel.videoLive.observe(viewLifecycleOwner) {
            onListLoaded(it)
        }
        viewModel.tabLive.observe(viewLifecycleOwner) {
            onTabsLoaded(it)
        }
        // The first page is requested as soon as the observers are in place.
        viewModel.requestData(page)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentHomeVideoMaterialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        binding?.recyclerView?.removeOnScrollListener(mOnScrollListener)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The field binding is assigned only at the end of this method. Until then, every
        // binding?. call in the callbacks is a no-op.
        val binding = FragmentHomeVideoMaterialBinding.bind(requireView())
        binding.goTopImage.setOnClickListener {
            scrollToTop(binding, it)
        }
        val recyclerView = binding.recyclerView
        recyclerView.addOnScrollListener(mOnScrollListener)
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        val dividerDecoration =
            HorizontalDividerItemDecoration.Builder(recyclerView.context)
        // Dividers between rows are 0.5 dp thick, converted to whole pixels by toInt truncation.
        dividerDecoration.size(
            DimenUtils.dpToPx(0.5f).toInt()
        )
        dividerDecoration.color(ColorResources.getColor(R.color.colorE5E5E5))
        recyclerView.addItemDecoration(dividerDecoration.build())
        recyclerView.adapter = adapter
        binding.smartRefresh.setOnRefreshListener(
            OnRefreshListener {
                onRefresh(it)
            }
        )
        binding.smartRefresh.setOnLoadMoreListener(
            OnLoadMoreListener {
                loadMore(it)
            }
        )
        this.binding = binding
    }


    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting page makes the next result count as the first page, so it replaces the list
        // instead of being appended. Expanded item states are cleared to match.
        page = 1
        adapter.clearExpandedStates()
        viewModel.requestData(page)
    }

    private fun loadMore(refreshLayout: RefreshLayout) {
        // No increment here, because onListLoaded has already moved page past the last page that
        // loaded.
        viewModel.requestData(page)
    }

    private fun scrollToTop(binding: FragmentHomeVideoMaterialBinding, view: View) {
        // The refresh goes through the refresh listener, which resets page to 1 and requests fresh
        // data.
        binding.smartRefresh.autoRefresh()
        binding.recyclerView.scrollToPosition(0)
        scrollY = 0
        binding.goTopImage.visibility = View.GONE
    }

    /**
     * On page 1, a null or empty list leaves page at 1 and keeps the adapter's current items. On
     * later pages, such a list is the only case that ends the load-more (no more data).
     */
    private fun onListLoaded(list: List<MaterialInfo>?) {
        // Example: page 1 returns 20 items, so the list is set and page becomes 2. Load-more then
        // requests 2, and 20 more items are appended with page becoming 3. An empty page 3 ends
        // load-more.
        binding?.smartRefresh?.finishRefresh()
        if (page == 1) {
            if (list != null && list.isNotEmpty()) {
                page++
                adapter.setList(list)
            }
            // The load-more state is finished on page 1 whatever the result.
            binding?.smartRefresh?.finishLoadMore()
        } else {
            if (list != null && list.isNotEmpty()) {
                adapter.addData(list)
                page++
            } else {
                binding?.smartRefresh?.finishLoadMoreWithNoMoreData()
            }
        }
    }

    private fun onTabsLoaded(list: List<MaterialTabModel>?) {
        // The banner is filled only while page is 1, that is, before the first non-empty list
        // arrives or right after a refresh.
        if (list != null && list.isNotEmpty() && page == 1) {
            binding?.apply {
                videoUseShapeLayout.visibility = View.VISIBLE
                // getOrNull means a one-tab list fills only the first slot and leaves the second
                // slot's views untouched.
                val tabModel1 = list.getOrNull(0)
                tabModel1?.let {
                    videoUseLayout.visibility = View.VISIBLE
                    nameText.text = it.tabName
                    niImage {
                        target(logoImage)
                        url(it.icon)
                        radius(100)
                    }
                    videoUseLayout.setOnClickListener { view ->
                        onFirstTabClick(it, view)
                    }
                }
                val tabModel2 = list.getOrNull(1)
                tabModel2?.let {
                    videoDividerView.visibility = View.VISIBLE
                    videoLinkLayout.visibility = View.VISIBLE
                    linkNameText.text = it.tabName
                    niImage {
                        target(linkLogoImage)
                        url(it.icon)
                        radius(100)
                    }
                    videoLinkLayout.setOnClickListener { view ->
                        onSecondTabClick(it, view)
                    }
                }
                // Closing only hides the banner container. A later tab update on page 1 makes it
                // visible again.
                closeImage.setOnClickListener {
                    hideBanner(this, it)
                }
            }
        }
    }

    private fun onFirstTabClick(model: MaterialTabModel, view: View) {
        openInFragment(model.route)
    }

    private fun onSecondTabClick(model: MaterialTabModel, view: View) {
        openInFragment(model.route)
    }

    private fun hideBanner(binding: FragmentHomeVideoMaterialBinding, view: View) {
        binding.videoUseShapeLayout.visibility = View.GONE
    }

    companion object {
        /**
         * Lets Java callers use VideoMaterialFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(): VideoMaterialFragment {
            return VideoMaterialFragment()
        }
    }
}
