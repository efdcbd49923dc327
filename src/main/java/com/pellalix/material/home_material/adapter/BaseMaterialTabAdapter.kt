/*
 * Base adapter for tab strips that keeps one selected tab position. selectAndRefresh stores the
 * position and redraws every row, while setSelectedPosition only stores it until the next refresh.
 */
package com.pellalix.material.home_material.adapter

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseMaterialTabAdapter<T, VH : BaseViewHolder>(@LayoutRes layoutResId: Int) :
  BaseQuickAdapter<T, VH>(layoutResId) {

  /**
   * -1 means no tab is selected.
   */
  private var selectedPosition = -1

  open fun getSelectedPosition(): Int {
    return selectedPosition
  }

  open fun selectAndRefresh(position: Int) {
    setSelectedPosition(position)
    notifyDataSetChanged()
  }

  open fun setSelectedPosition(position: Int) {
    selectedPosition = position
  }
}
