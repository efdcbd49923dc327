/*
 * Runs a search screen with a text box and search button, a wrapping row of past keywords, and a
 * two-page pager of result fragments, passing the typed keyword to SearchViewModel. Keywords live
 * both in an in-memory list and in SessionStore under one key. onCreateView attaches the history
 * adapter, and onActivityCreated then loads the stored list. Every later change goes through
 * updateSearchHistory. The view model's notifyShow and shareDataLive set whether results and the
 * share icon are visible. Methods outside onCreateView get the binding again with
 * bind(requireView()), so they only work while the view exists.
 */
package com.pellalix.niItem.aggregate_search

import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.pellalix.niItem.common.adapter.SSearchHistoryAdapter
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.FragmentAggregateSearchBinding
import com.pellalix.popup.show_message.NormalDialog
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.share.ShareAggregateDialog
import com.pellalix.share.view.share.ShareType
import com.pellalix.viewmodel.business.viewmodel.SearchViewModel
import com.evdalin.common.base.CommonFragment
import com.evdalin.common.component.PageFragmentAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import app.effect.setVisible
import app.session.store.SessionStore
import app.api.business.ShareApi
import app.util.colors.DimenUtils
import app.util.colors.InputUtil
import kotlinx.coroutines.launch

@Route(path = "/search/aggregate")
class AggregateSearchFragment : CommonFragment() {

    /**
     * Most recent keyword first; it matches the stored list once onActivityCreated has loaded it.
     */
    private val searchHistory = mutableListOf<String>()

    private val historyKey = "Sp_Home_Search_History"

    /**
     * Created on first use and scoped to this fragment through ViewModelProvider(this).
     */
    private val searchViewModel: SearchViewModel by lazy {
        ViewModelProvider(this)[SearchViewModel::class.java]
    }

    private fun shareLink() {
        launch {
            subscribeLoading {
                val keywords = searchViewModel.searchKeywords.value ?: ""

                val binding = FragmentAggregateSearchBinding.bind(requireView())
                // Page 0, the first tab built from newInstance(1), is sent as type "1"; any other
                // page is sent as "2". This depends on the page order set up in onCreateView.
                val config = if (binding.viewPager.currentItem == 0) "1" else "2"

                ShareApi.fetchForwardPage(
                    "search",
                    searchType = config,
                    searchKeyword = keywords
                ).apply {
                    if (isSuccess) {
                        // A success with null shareData shows neither a dialog nor a message.
                        result?.shareData?.apply {
                            val logo = h5ShareLogo ?: ""
                            val url = h5ShareUrl ?: ""
                            val mpUrl = miniWechatShareUrl ?: ""
                            val title = h5ShareTitle ?: ""
                            val mpTitle = miniWechatShareTitle ?: ""
                            val poster = BitmapFactory.decodeResource(resources, R.drawable.pic_jrxjzq)

                            ShareAggregateDialog(requireContext(), ShareType.AGGREGATE).apply {
                                setPosterBitmap(poster)

                                setUrls(url, mpUrl)
                                setShareParams(title, mpTitle, logo)

                                show()
                            }
                        }
                    } else {
                        // On failure the request's msg is shown as a toast.
                        ToastUtil.instance.showMessage(msg)
                    }
                }
            }
        }
    }

    /**
     * Moves a non-empty keyword to the front and drops its earlier entry, so [a, b, c] with b
     * becomes [b, a, c]. An empty keyword changes nothing and only refreshes visibility and the
     * adapter, which is how the load and clear paths reuse it.
     */
    private fun updateSearchHistory(keyword: String) {
        if (keyword.isNotEmpty()) {
            SessionStore.addKeyword(historyKey, keyword)
            searchHistory.remove(keyword)
            searchHistory.add(0, keyword)
        }

        val binding = FragmentAggregateSearchBinding.bind(requireView())
        if (searchHistory.isEmpty()) {
            // INVISIBLE hides the history panel but keeps its space in the layout.
            binding.searchHistory.root.visibility = View.INVISIBLE
        } else {
            binding.searchHistory.root.visibility = View.VISIBLE
        }

        // Returns early if onCreateView has not yet attached the adapter. The adapter receives the
        // same mutable list object each time.
        val adapter = binding.searchHistory.rvList.adapter ?: return
        if (adapter is SSearchHistoryAdapter) {
            adapter.setList(searchHistory)
        }
    }

    /**
     * Runs after onCreateView, so the history adapter already exists when the stored list is
     * shown.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setNormalTitle("搜索")

        // The in-memory list is refilled from storage here; later changes write to both.
        searchHistory.clear()
        searchHistory.addAll(SessionStore.getSplitKeywordList(historyKey))
        updateSearchHistory("")

        // The icon shows only when the session has the manager role and the value is true; false
        // or null hides it.
        searchViewModel.shareDataLive.observe(viewLifecycleOwner) {
            FragmentAggregateSearchBinding.bind(requireView()).ivShare
                .setVisible(SessionStore.hasManagerRole() && it == true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAggregateSearchBinding.inflate(LayoutInflater.from(context), container, false)

        val historyRecyclerView = binding.searchHistory.rvList
        // A row with wrapping lets keyword chips flow onto new lines instead of scrolling
        // sideways.
        historyRecyclerView.layoutManager = FlexboxLayoutManager(historyRecyclerView.context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            flexWrap = FlexWrap.WRAP
            alignItems = AlignItems.FLEX_START
        }
        val adapter = SSearchHistoryAdapter()
        historyRecyclerView.adapter = adapter

        // These transparent dividers draw nothing and only add gaps between chips, 10dp and 6dp.
        historyRecyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(historyRecyclerView.context)
            .size(DimenUtils.dp(10))
            .colorResId(android.R.color.transparent)
            .build())
        historyRecyclerView.addItemDecoration(VerticalDividerItemDecoration.Builder(historyRecyclerView.context)
            .size(DimenUtils.dp(6))
            .colorResId(android.R.color.transparent)
            .build())

        // The keyword is read by position before updateSearchHistory reorders the list. Clicking
        // the button then runs the same path as a typed search. Its second updateSearchHistory
        // call with the same keyword leaves the order unchanged.
        adapter.setOnItemClickListener { _, _, position ->
            val keyword = searchHistory[position]

            updateSearchHistory(keyword)

            binding.etSearchContent.setText(keyword)
            binding.etSearchContent.setSelection(keyword.length)

            binding.searchButton.performClick()
        }

        binding.etSearchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Clearing the box hides the results; typing again does not show them until
                // notifyShow reports true.
                if ((s?.toString() ?: "").isEmpty()) {
                    binding.searchResult.visibility = View.GONE
                }
            }
        })

        // The action is not consumed, so the keyboard keeps its default handling
        binding.etSearchContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.searchButton.performClick()
            }
            false
        }

        binding.searchHistory.ivDelete.setOnClickListener {
            // Only after confirmation are the stored key and the in-memory list both cleared; the
            // empty call then hides the panel.
            NormalDialog(requireContext()).apply {
                setContent("是否删除搜索历史记录")
                setConfirmListener {
                    SessionStore.removeValue(historyKey)
                    searchHistory.clear()
                    updateSearchHistory("")
                }
                show()
            }
        }

        binding.searchButton.setOnClickListener {
            // The keyboard is hidden even when the box is empty, and an empty keyword triggers
            // nothing else.
            InputUtil.hideSoftInput(this, listOf(binding.etSearchContent))

            val keyword = binding.etSearchContent.text.toString()
            if (keyword.isNotEmpty()) {
                updateSearchHistory(keyword)
                searchViewModel.refreshSearchList(keyword)
            }
        }

        searchViewModel.notifyShow.observe(viewLifecycleOwner) { show ->
            if (show) {
                binding.searchResult.visibility = View.VISIBLE
            } else {
                binding.searchResult.visibility = View.GONE
            }
        }

        // The share icon starts hidden until shareDataLive reports it may show.
        binding.ivShare.setVisible(false)
        binding.ivShare.setOnClickListener {
            shareLink()
        }

        // Keys 1 and 2 choose each page's search config. Their order sets the page index that
        // shareLink turns into a share type.
        val resultFragment = mutableListOf<Fragment>()
        resultFragment.add(AggregateSearchResultFragment.newInstance(1))
        resultFragment.add(AggregateSearchResultFragment.newInstance(2))

        // A limit equal to the page count keeps both result pages alive while the user switches
        // tabs.
        binding.viewPager.offscreenPageLimit = resultFragment.size
        // The titles pair with the fragments by position.
        binding.viewPager.adapter = PageFragmentAdapter(resultFragment, listOf("综合", "活动"), childFragmentManager)
        binding.tabLayout.setViewPager(binding.viewPager)

        return binding.root
    }

    override fun onDestroyView() {
        // The adapters are detached before super.onDestroyView, because requireView works only
        // while the view still exists.
        val binding = FragmentAggregateSearchBinding.bind(requireView())
        binding.searchHistory.rvList.adapter = null
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

}
