/*
 * Binds each CommonItemBean onto a reused common_item row: the start and end labels get the bean's
 * text, color and optional icon, and the trailing arrow shows only when showNext is set.
 */
package com.pellalix.usercenter.setting.adapter

import android.view.View
import app.util.colors.clearDrawable
import app.util.colors.setDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.usercenter.R
import com.pellalix.usercenter.databinding.CommonItemBinding
import com.pellalix.viewmodel.business.bean.CommonItemBean

class SettingItemAdapter :
    BaseQuickAdapter<CommonItemBean, BaseViewHolder>(R.layout.common_item) {
    override fun convert(holder: BaseViewHolder, item: CommonItemBean) {
        CommonItemBinding.bind(holder.itemView).run {
            // An id of 0 means no icon, and clearing it matters because a recycled row may still
            // show the previous item's icon.
            if (item.startDrawableId == 0) tvStart.clearDrawable() else tvStart.setDrawable(item.startDrawableId)
            tvStart.text = item.startName
            tvStart.setTextColor(item.startColorId)
            if (item.endDrawableId == 0) tvEnd.clearDrawable() else tvEnd.setDrawable(item.endDrawableId)
            tvEnd.text = item.endName
            tvEnd.setTextColor(item.endColorId)
            if (item.showNext) ivNext.visibility = View.VISIBLE else ivNext.visibility = View.GONE
        }
    }
}
