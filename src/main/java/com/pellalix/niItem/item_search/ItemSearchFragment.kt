/*
 * Runs an item search screen: a toolbar, a search box and a wrap-around grid of past keywords,
 * with search results shown by agents from ItemSearchConfig. The view binding is stored in
 * onViewCreated so that onActivityCreated can wire every listener. Searches go through btSearch:
 * the tapped history entry, the IME search key and the search button all end there. It records the
 * keyword in SessionStore and in the in-memory list, then publishes it on the whiteBoard under
 * "Search_Keywords". The whiteBoard's "Show_Search_Result" stream and the text watcher decide
 * whether the result area is visible.
 */
package com.pellalix.niItem.item_search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dianping.agentsdk.framework.AgentListConfig
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.pellalix.niItem.common.adapter.SSearchHistoryAdapter
import com.pellalix.niitem.databinding.FragmentItemSearchBinding
import com.pellalix.popup.show_message.NormalDialog
import com.evdalin.common.shield.fragment.AbsBaseFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

import app.shield.itemsearch.ItemSearchConfig
import app.util.colors.dp
import app.util.colors.InputUtil
import app.session.store.SessionStore

import rx.functions.Action1

@Route(path = "/search/item")
class ItemSearchFragment : AbsBaseFragment() {
    /**
     * Stays null until onViewCreated, so every use before that point is skipped by the safe calls.
     */
    private var binding: FragmentItemSearchBinding? = null

    @Autowired
    @JvmField
    var activityId = ""

    override fun getAgentConfigs(): ArrayList<AgentListConfig>? {
        return arrayListOf(ItemSearchConfig())
    }

    private val adapter = SSearchHistoryAdapter()

    /**
     * In-memory copy of the saved keywords, newest first, backing the adapter.
     */
    private val searchHistory = mutableListOf<String>()

    // 不同页面的搜索 key
    private val historyKey: String
        get() = "Sp_Brand_Search_History"

    /**
     * An empty keyword adds nothing and only refreshes the panel's visibility and the adapter,
     * which is why it is called with "" after loading or clearing. A keyword is moved to the front
     * without creating a duplicate: with [a, b, c] and "b", the list becomes [b, a, c].
     */
    private fun addHistoryKeyword(keyword: String) {
        if (keyword.isNotEmpty()) {
            SessionStore.addKeyword(historyKey, keyword)
            // 重新添加到第一条
            searchHistory.remove(keyword)
            searchHistory.add(0, keyword)
        }
        binding?.searchHistory?.root?.visibility = if (searchHistory.isEmpty()) View.INVISIBLE else View.VISIBLE
        adapter.setList(searchHistory)
    }

    /**
     * Runs after onViewCreated, so binding is already set when apply executes.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setAgentContainerView(recyclerView)
        binding?.apply {
            llToolbar.apply {
                tvTitle.text = "搜索"
                ivBack.setOnClickListener {
                    InputUtil.hideKeyboard(this@ItemSearchFragment, listOf(etSearchContent))
                    requireActivity().onBackPressed()
                }
            }
            // Inside this apply, searchHistory means the binding's included history layout, which
            // shadows the fragment's list; the list is reached through this@ItemSearchFragment.
            searchHistory.rvList.apply {
                val flexboxLayoutManager = FlexboxLayoutManager(context)
                flexboxLayoutManager.flexDirection = FlexDirection.ROW
                flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
                flexboxLayoutManager.flexWrap = FlexWrap.WRAP
                flexboxLayoutManager.alignItems = AlignItems.FLEX_START
                layoutManager = flexboxLayoutManager
                adapter = this@ItemSearchFragment.adapter
                // 设置每行间距
                val itemDecoration = HorizontalDividerItemDecoration
                    .Builder(context)
                    .size(dp(10))
                    .colorResId(android.R.color.transparent)
                    .build()
                addItemDecoration(itemDecoration)
                // 设置每列间距
                val vDividerItem = VerticalDividerItemDecoration
                    .Builder(context)
                    .size(dp(6))
                    .colorResId(android.R.color.transparent)
                    .build()
                addItemDecoration(vDividerItem)
                // 点击搜索历史词条搜索
                this@ItemSearchFragment.adapter.setOnItemClickListener { _, _, position ->
                    val keywords = this@ItemSearchFragment.searchHistory[position]
                    addHistoryKeyword(keywords)
                    etSearchContent.setText(keywords)
                    etSearchContent.setSelection(keywords.length)
                    btSearch.performClick()
                }
            }
            etSearchContent.addTextChangedListener(SearchTextWatcher(this))
            // Returning false leaves the IME action unconsumed, so the default handling still runs
            // after the search.
            etSearchContent.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    btSearch.performClick()
                }
                return@setOnEditorActionListener false
            }
            searchHistory.ivDelete.setOnClickListener {
                NormalDialog(requireContext()).apply {
                    setContent("是否删除搜索历史记录")
                    // Clears both the stored value and the in-memory list, then passes "" so the
                    // panel hides and the grid empties.
                    setConfirmListener {
                        SessionStore.removeValue(historyKey)
                        this@ItemSearchFragment.searchHistory.clear()
                        addHistoryKeyword("")
                    }
                }.show()
            }
            btSearch.setOnClickListener {
                InputUtil.hideKeyboard(this@ItemSearchFragment, listOf(etSearchContent))
                val keywords = etSearchContent.text.toString()
                // An empty box does nothing beyond hiding the keyboard; no keyword is published.
                if (keywords.isNotEmpty()) {
                    addHistoryKeyword(keywords)
                    whiteBoard?.putString("Search_Keywords", keywords)
                }
            }
            // The subscription is added to subscriptions so it can be released along with the
            // fragment's other subscriptions.
            whiteBoard?.getObservable("Show_Search_Result")?.subscribe(SearchResultAction(this))?.let {
                subscriptions.add(it)
            }
        }
        // Loads the saved keywords, then passes "" so they are shown without a new entry being
        // added.
        searchHistory.addAll(SessionStore.getSplitKeywordList(historyKey))
        addHistoryKeyword("")
    }

    class SearchResultAction(private val binding: FragmentItemSearchBinding) :
        Action1<Any?> {
        /**
         * Only Boolean values change anything: true shows the result area and false removes it
         * from layout. Any other payload is ignored.
         */
        override fun call(t: Any?) {
            if (t is Boolean) {
                if (t) {
                    binding.searchResult.visibility = View.VISIBLE
                } else {
                    binding.searchResult.visibility = View.GONE
                }
            }
        }
    }

    class SearchTextWatcher(private val binding: FragmentItemSearchBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            //Nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            //Nothing
        }

        /**
         * Clearing the box hides stale results; non-empty text leaves the visibility alone.
         */
        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString() ?: ""
            if (text.isEmpty()) {
                binding.searchResult.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentItemSearchBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the root returned by onCreateView, so the stored binding refers to the
        // displayed views.
        binding = FragmentItemSearchBinding.bind(this.requireView())
    }

    companion object
}
