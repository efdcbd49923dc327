/*
 * Binds each CommonItemBean to a common_item row. The start and end text views each take a
 * drawable, text and text color from the bean, and the whole row collapses when showNext is false.
 */
package com.pellalix.usercenter.my.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.usercenter.R
import com.pellalix.viewmodel.business.bean.CommonItemBean
import app.util.colors.TextViewUtils

/*
 * 我的，内容适配器
 */
class MyItemAdapter : BaseQuickAdapter<CommonItemBean, BaseViewHolder>(R.layout.common_item) {

    /**
     * Rows are recycled, so every branch below sets both outcomes (clear or set the drawable,
     * VISIBLE or GONE). Otherwise a row could keep the drawable or visibility of the item it
     * showed before.
     */
    override fun convert(holder: BaseViewHolder, item: CommonItemBean) {

        // 开始设置
        if (item.startDrawableId == 0)
            // A drawable id of 0 means no icon, so any icon left from a reused row is removed.
            TextViewUtils.clearDrawable(holder.itemView.findViewById<AppCompatTextView>(R.id.tv_start))
        else
            TextViewUtils.setDrawable(holder.itemView.findViewById<AppCompatTextView>(R.id.tv_start), item.startDrawableId)
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_start).text = item.startName
        // setTextColor takes a resolved ARGB color, not a resource id, so startColorId must
        // already be a color value; the same rule holds for endColorId.
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_start).setTextColor(item.startColorId)

        // 结束设置
        if (item.endDrawableId == 0)
            TextViewUtils.clearDrawable(holder.itemView.findViewById<AppCompatTextView>(R.id.tv_end))
        else
            TextViewUtils.setDrawable(holder.itemView.findViewById<AppCompatTextView>(R.id.tv_end), item.endDrawableId)
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_end).text = item.endName
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_end).setTextColor(item.endColorId)

        // 是否显示该项
        if (item.showNext)
            // GONE hides the row and gives it no space, but the item stays in the adapter's data.
            holder.itemView.visibility = View.VISIBLE
        else
            holder.itemView.visibility = View.GONE
    }
}
