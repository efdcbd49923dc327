/*
 * Binds a list of keyword strings into cells whose root view is a SuperButton, setting each
 * button's text to its keyword.
 */
package com.pellalix.niItem.common.adapter

import com.allen.library.SuperButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R

/**
 * Search history chips: one keyword per SuperButton (s_search_history_item_cell).
 */
class SSearchHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.s_search_history_item_cell) {

    /**
     * The cast requires the item layout's root to be a SuperButton; any other root throws
     * ClassCastException on bind.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        (holder.itemView as SuperButton).text = item
    }
}
