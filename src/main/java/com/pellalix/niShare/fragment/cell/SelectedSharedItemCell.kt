/*
 * Renders one RecyclerView section whose layout follows the agent. When agent.showGrid is true it
 * uses a three-column grid with SelectedSharedGridAdapter; otherwise it uses a list with
 * SelectedSharedLineAdapter. Rows come from agent.mFilterList when agent.needHideSharedItem is
 * set, and from agent.mCommonGoodsModelList otherwise. Both adapters share one CommonGoodsFilter,
 * which answers from the agent's selectedMap and sharedMap and passes position-based checks to
 * agent.notifySelectedCountChange. The agent's flags and lists take effect only when updateView
 * runs again.
 */
package com.pellalix.niShare.fragment.cell

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niShare.fragment.adapter.SelectedSharedGridAdapter
import com.pellalix.niShare.fragment.adapter.SelectedSharedLineAdapter
import com.pellalix.niShare.fragment.agent.SelectedSharedItemAgent
import com.pellalix.viewmodel.business.model.CommonGoodsModel
import app.cell.LegacyViewCell
import app.share.filter.CommonGoodsFilter

class SelectedSharedItemCell(context: Context, val agent: SelectedSharedItemAgent) :
    LegacyViewCell(context) {
    override fun showDivider(sectionPosition: Int, rowPosition: Int): Boolean {
        return false
    }

    /**
     * Each call reattaches the layout manager and adapter and replaces the whole list, so a
     * changed showGrid switches the mode here. The managers are created here only if they are
     * still null.
     */
    override fun updateView(view: View?, section: Int, row: Int, parent: ViewGroup?) {
        if (view == null) {
            return
        }
        val recyclerView = view as RecyclerView
        if (agent.showGrid) {
            adapter = gridAdapter
            if (gridLayoutManager == null) {
                gridLayoutManager = GridLayoutManager(context, 3)
            }
            recyclerView.layoutManager = gridLayoutManager
        } else {
            adapter = lineAdapter
            if (linearLayoutManager == null) {
                linearLayoutManager = LinearLayoutManager(context)
            }
            recyclerView.layoutManager = linearLayoutManager
        }
        recyclerView.adapter = adapter
        if (agent.needHideSharedItem) {
            adapter?.setList(agent.mFilterList)
        } else {
            adapter?.setList(agent.mCommonGoodsModelList)
        }
    }

    override fun getLayoutResId(): Int {
        return com.pellalix.nishare.R.layout.recycler_view
    }

    override fun onViewReady(view: View, parent: ViewGroup?, viewType: Int) {
        super.onViewReady(view, parent, viewType)
        linearLayoutManager = LinearLayoutManager(context)
        gridLayoutManager = GridLayoutManager(context, 3)

    }

    var linearLayoutManager: LinearLayoutManager? = null
    var gridLayoutManager: GridLayoutManager? = null
    var adapter: BaseQuickAdapter<CommonGoodsModel, BaseViewHolder>? = null
    /**
     * These are lazy so that listener, declared below, is already initialised when updateView
     * first builds the adapters. Eager initialisation would read listener before its initialiser
     * had run.
     */
    private val lineAdapter by lazy { SelectedSharedLineAdapter(listener) }
    private val gridAdapter by lazy { SelectedSharedGridAdapter(listener) }

    private val listener: CommonGoodsFilter = object : CommonGoodsFilter {
        override fun matches(item: CommonGoodsModel): Boolean {
            return agent.selectedMap[item.goodsId] != null
        }

        override fun isExcluded(item: CommonGoodsModel): Boolean {
            return agent.sharedMap.containsKey(item.goodsId)
        }

        override fun matchesAt(item: CommonGoodsModel, index: Int): Boolean {
            return agent.notifySelectedCountChange(item,index)
        }
    }
}
