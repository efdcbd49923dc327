/*
 * Shows a dropdown list of material channels in a PopupWindow anchored under a view. The window
 * and its adapter are built once in init and reused. Each show replaces the list and records the
 * selected code, which the inner adapter reads at bind time to highlight the matching row. Tapping
 * a different channel notifies the listener. Every tap dismisses the window, which then fires
 * onDismiss.
 */
package com.pellalix.material.home_material.popup

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.material.R
import com.pellalix.material.databinding.ItemGroupMaterialChannelV2Binding
import com.pellalix.material.databinding.PopupHomeMaterialChannelBinding
import com.pellalix.viewmodel.business.api.content.model.GroupMaterialListEntity
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import app.util.colors.dp

class ChannelPopup constructor(val context: Context, val listener: ChannelSelectListener?) {

    val popupWindow: PopupWindow
    val adapter = InnerAdapter()
    /**
     * Set only through show and read by InnerAdapter during binding; it starts as "", so no row is
     * highlighted before the first show.
     */
    var selectedCode = ""
        private set

    init {
        val contentView = PopupHomeMaterialChannelBinding.inflate(LayoutInflater.from(context)).apply {
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context).run {
                    // A half-dp divider; with integer dp this is an integer division of the pixel
                    // value.
                    size(1.dp / 2)
                    margin(6.dp)
                    color(Color.parseColor("#666666"))
                    this
                }.build()
            )
            // Clips the rows to the container's outline so any rounded background shape also
            // rounds the list.
            contentContainer.clipToOutline = true
        }.root

        // The window is 127dp wide, wraps its height, and is focusable, so it takes input focus
        // while shown.
        popupWindow = PopupWindow(contentView, 127.dp, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Fires for every dismissal, including the one after a row tap.
        popupWindow.setOnDismissListener { listener?.onDismiss() }
    }

    fun show(author: View, selectedCode: String, channels: List<GroupMaterialListEntity>) {
        // A call while already showing is ignored entirely, so neither the list nor the selected
        // code is updated.
        if (popupWindow.isShowing) return

        adapter.setList(channels)
        this.selectedCode = selectedCode
        popupWindow.showAsDropDown(author)
    }

    inner class InnerAdapter : BaseQuickAdapter<GroupMaterialListEntity, BaseViewHolder>(R.layout.item_group_material_channel_v2) {
        override fun convert(holder: BaseViewHolder, item: GroupMaterialListEntity) {
            val binding = ItemGroupMaterialChannelV2Binding.bind(holder.itemView)
            with(binding) {
                root.text = item.materialChannelName
                // The background is set in both cases so recycled rows lose a stale highlight.
                root.setBackgroundColor(if (item.materialChannelCode == selectedCode) Color.parseColor("#B2000000") else Color.TRANSPARENT)
                root.setOnClickListener {
                    // Tapping the already-selected channel only closes the popup; a null channel
                    // code is reported as "".
                    if (item.materialChannelCode != selectedCode) {
                        listener?.onChannelSelected(item.materialChannelCode ?: "", item)
                    }
                    popupWindow.dismiss()
                }
            }
        }
    }

    /**
     * onChannelSelected runs before the dismissal, so it always precedes the matching onDismiss.
     */
    interface ChannelSelectListener {
        fun onChannelSelected(code: String, item: GroupMaterialListEntity)

        fun onDismiss()
    }
}
