/*
 * Drives a brand search screen with a keyword box, a wrapping list of earlier keywords, and a
 * results area hosted by agents from BrandSearchShieldConfig. onActivityCreated wires every view
 * first, then loads the stored keywords into the keywords list. performSearch keeps that list in
 * step with SessionStore and the history adapter. A submitted keyword goes to the agents through
 * the whiteboard key Search_Keywords. The results area is shown or hidden by Boolean values on
 * Show_Search_Result, and is also hidden when the input is emptied; every binding here comes from
 * requireView(), so the view must already exist.
 */
package com.pellalix.niItem.search_brand

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.brand.search.BrandSearchShieldConfig
import app.session.store.SessionStore
import app.util.colors.DimenUtils
import app.util.colors.InputUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.dianping.agentsdk.framework.AgentListConfig
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.pellalix.niItem.common.adapter.SSearchHistoryAdapter
import com.pellalix.niitem.databinding.FragmentBrandSearchBinding
import com.pellalix.popup.show_message.NormalDialog
import com.evdalin.common.shield.fragment.AbsBaseFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

@Route(path = "/search/brand")
class BrandSearchFragment:AbsBaseFragment() {

  /**
   * Shows the keywords list and is refilled from it after every change, so adapter positions match
   * list indexes.
   */
  private val historyAdapter = SSearchHistoryAdapter()
  /**
   * In-memory history, newest first; performSearch keeps it free of repeats, and the item click
   * listener indexes it by adapter position.
   */
  private val keywords = mutableListOf<String>()
  /**
   * Key under which SessionStore keeps the history; adding, loading and deleting all use it.
   */
  private val historySpKey = "Sp_Activity_Brand_Search_History"

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return FragmentBrandSearchBinding.inflate(inflater, container, false).root
  }

  override fun getAgentConfigs(): ArrayList<AgentListConfig> {
    val shieldConfig = BrandSearchShieldConfig()
    return arrayListOf(shieldConfig)
  }

  /**
   * Records a non-empty key, then refreshes the history panel; an empty string only refreshes.
   * Example: with history [b, a], searching a removes it and reinserts it at index 0, giving [a,
   * b].
   */
  private fun performSearch(key: String) {
    // 增加搜索历史
    if (key.isNotEmpty()) {
      SessionStore.addKeyword(historySpKey, key)
      keywords.remove(key)
      keywords.add(0, key)
    }
    if (keywords.isEmpty()) {
      // INVISIBLE rather than GONE keeps the panel's space in the layout.
      FragmentBrandSearchBinding.bind(requireView()).searchHistory.root.visibility = View.INVISIBLE
    } else {
      FragmentBrandSearchBinding.bind(requireView()).searchHistory.root.visibility = View.VISIBLE
    }
    historyAdapter.setList(keywords)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    setAgentContainerView(recyclerView)
    val binding = FragmentBrandSearchBinding.bind(requireView())
    // 标题栏
    with(binding) {
      llToolbar.tvTitle.text = "搜索"
      llToolbar.ivBack.setOnClickListener {
        // The keyboard is hidden before the back press is handed to the activity.
        InputUtil.hideKeyboard(this@BrandSearchFragment, listOf(etSearchContent))
        requireActivity().onBackPressed()
      }

      searchHistory.rvList.run {
        // Keyword chips flow left to right and wrap onto new rows.
        layoutManager = FlexboxLayoutManager(context).apply {
          flexDirection = FlexDirection.ROW
          justifyContent = JustifyContent.FLEX_START
          flexWrap = FlexWrap.WRAP
          alignItems = AlignItems.FLEX_START
        }
        adapter = historyAdapter
        // Transparent dividers act only as gaps: 10dp between rows and 6dp between items in a row.
        addItemDecoration(HorizontalDividerItemDecoration.Builder(context).size(DimenUtils.dp(10)).colorResId(android.R.color.transparent).build())
        addItemDecoration(VerticalDividerItemDecoration.Builder(context).size(DimenUtils.dp(6)).colorResId(android.R.color.transparent).build())
      }
      // The keyword is read before performSearch reorders the list; the button click then calls
      // performSearch again with the same key, which leaves the order unchanged, and publishes the
      // keyword.
      historyAdapter.setOnItemClickListener { _, _, position ->
        val keyword = keywords[position]
        performSearch(keyword)
        etSearchContent.setText(keyword)
        etSearchContent.setSelection(keyword.length)
        btSearch.performClick()
      }
      etSearchContent.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun afterTextChanged(p0: Editable?) {
          val kw = p0?.toString() ?: ""
          // Emptying the box hides the results, but typing does not show them; that waits for
          // Show_Search_Result.
          if (kw.isEmpty()) {
            searchResult.visibility = View.GONE
          }
        }

      })
      // The keyboard's search key takes the same path as the button; returning false leaves the
      // action unconsumed.
      etSearchContent.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) btSearch.performClick()
        return@setOnEditorActionListener false
      }
      searchHistory.ivDelete.setOnClickListener {
        val dialog = NormalDialog(requireContext())
        dialog.setContent("是否删除搜索历史记录")
        // Clears both the stored and the in-memory history, then performSearch("") hides the now
        // empty panel.
        dialog.setConfirmListener {
          SessionStore.removeValue(historySpKey)
          keywords.clear()
          performSearch("")
        }
        dialog.show()
      }
      btSearch.setOnClickListener {
        InputUtil.hideKeyboard(this@BrandSearchFragment, listOf(etSearchContent))
        val s = etSearchContent.text.toString()
        // Empty input does nothing: no history entry and no whiteboard write.
        if (s.isNotEmpty()) {
          performSearch(s)
          whiteBoard?.putString("Search_Keywords", s)
        }
      }
    }

    // 订阅是否展示搜索结果

    val disposer = whiteBoard?.getObservable("Show_Search_Result")?.subscribe {
      // Values that are not Boolean are ignored.
      if (it is Boolean) {
        if (it) {
          binding.searchResult.visibility = View.VISIBLE
        } else {
          binding.searchResult.visibility = View.GONE
        }
      }
    }
    disposer?.let {
      subscriptions.add(it)
    }

    // History is loaded only after all listeners are set; the empty search then sets panel
    // visibility and fills the adapter.
    keywords.addAll(SessionStore.getSplitKeywordList(historySpKey))
    performSearch("")

  }
}
