/*
 * Shows privacy permission rows through a ViewBinding-backed holder built in
 * onCreateDefViewHolder. convert sets the title and description, then picks one of two styles. A
 * switch row shows an on or off icon from switchStatus; any other row shows statusText instead.
 */
package com.pellalix.usercenter.setting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.usercenter.R
import com.pellalix.usercenter.databinding.ItemPrivacyItemBinding

class PrivacyItemAdapter :
    BaseQuickAdapter<PrivacyPermissionEntity, PrivacyItemAdapter.ViewHolder>(
        R.layout.item_privacy_item
    ) {

    inner class ViewHolder(val binding: ItemPrivacyItemBinding) :
        BaseViewHolder(binding.root)

    override fun convert(holder: ViewHolder, item: PrivacyPermissionEntity) {
        holder.binding.apply {
            title.text = item.title
            desc.text = item.desc
            // Each branch sets the visibility of both views, because a holder recycled from the
            // other style would still show its old state.
            if (item.isSwitchStyle) {
                switchMaterial.setImageResource(
                    if (item.switchStatus) {
                        R.drawable.icon_set_sel
                    } else {
                        R.drawable.icon_set_nor
                    }
                )
                // INVISIBLE rather than GONE keeps the hidden view's space, so both styles keep
                // the same row layout.
                statusText.visibility = View.INVISIBLE
                switchMaterial.visibility = View.VISIBLE
            } else {
                statusText.text = item.statusText
                statusText.visibility = View.VISIBLE
                switchMaterial.visibility = View.INVISIBLE
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPrivacyItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

}
