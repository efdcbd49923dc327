/*
 * Reports after every layout whether the flex lines exceed foldLimit. If they do, it also reports
 * the index of the first item after line foldLimit. The listener is cleared after one report, so
 * it must be set again for the next one.
 */
package com.pellalix.niItem.activity_detail.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.pellalix.viewmodel.business.log.LogUtil

class FoldFlexLayoutManager(context: Context, private val foldLimit: Int) :
    FlexboxLayoutManager(context) {

    interface OnFoldListener {
        fun onFoldStateChanged(shouldFold: Boolean, cutItemIndex: Int)
    }

    private var foldListener: OnFoldListener? = null

    fun setFoldListener(listener: OnFoldListener?) {
        foldListener = listener
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        LogUtil.instance.logMessage("onLayoutCompleted: [state]")
        if (flexLinesInternal.size <= foldLimit) {
            foldListener?.onFoldStateChanged(false, 0)
        } else {
            val line = flexLinesInternal[foldLimit - 1]
            // For example, with foldLimit 2 and a second line that starts at 3 with 4 items, the
            // cut index is 7.
            val cutItemIndex = line.getFirstIndex() + line.getItemCount()
            foldListener?.onFoldStateChanged(true, cutItemIndex)
        }
        foldListener = null
    }
}
