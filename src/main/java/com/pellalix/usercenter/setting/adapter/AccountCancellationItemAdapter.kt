/*
 * Shows account-cancellation reasons through a ViewBinding-backed holder. onCreateDefViewHolder
 * inflates the row binding and wraps it in ViewHolder, so the layout id given to the base class is
 * not what builds the rows. convert shows the selected or unselected icon from isSelect and sets
 * the reason text. The adapter only reads isSelect; whoever changes it must refresh the row to see
 * the new icon.
 */
package com.pellalix.usercenter.setting.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.usercenter.R
import com.pellalix.usercenter.databinding.ItemAccountCancellationReasonBinding

class AccountCancellationItemAdapter :
    BaseQuickAdapter<AccountCancellationEntity, AccountCancellationItemAdapter.ViewHolder>(
        R.layout.item_account_cancellation_reason
    ) {

    inner class ViewHolder(val binding: ItemAccountCancellationReasonBinding) :
        BaseViewHolder(binding.root)

    override fun convert(holder: ViewHolder, item: AccountCancellationEntity) {
        holder.binding.apply {
            // Both branches set the icon, because a recycled holder still shows the last row's
            // state.
            if (item.isSelect) {
                ivSelect.setImageResource(R.drawable.icon_select_sel)
            } else {
                ivSelect.setImageResource(R.drawable.icon_select_nor)
            }
            tvReason.text = item.reason
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAccountCancellationReasonBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

}
