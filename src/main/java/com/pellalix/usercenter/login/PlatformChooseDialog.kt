/*
 * Shows a centered dialog that lists PlatformInfo entries for a single choice and passes the
 * chosen entry to listener when the login button is pressed. onShow binds the content view, fills
 * the adapter and wires the clicks. The adapter reads currentSource each time it binds a row to
 * draw the check mark and the green background, so the highlight moves by changing currentSource
 * and then refreshing. Tapping outside the inner container closes the dialog without a callback.
 */
package com.pellalix.usercenter.login

import android.content.Context
import android.graphics.Color
import app.effect.loadUrl
import app.effect.setVisible
import app.platform.PlatformConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.popup.center.CenterDialog
import com.pellalix.usercenter.R
import com.pellalix.usercenter.databinding.DialogPlatformChooseBinding
import com.pellalix.usercenter.databinding.ItemSellerPlatformBinding
import com.pellalix.viewmodel.business.model.PlatformInfo

class PlatformChooseDialog(context: Context, private val list: List<PlatformInfo>) : CenterDialog(context) {

    interface OnPlatformSelectListener {
        fun onPlatformSelected(platform: PlatformInfo)
    }

    /**
     * Assigned in onShow before the adapter gets its data, because the adapter reads it while
     * binding rows; it must not be read before onShow runs.
     */
    private lateinit var currentSource: PlatformInfo

    var listener: OnPlatformSelectListener? = null

    override fun getImplLayoutId2(): Int {
        return R.layout.dialog_platform_choose
    }

    override fun onShow() {
        val source = PlatformConfig.getCurrent().source
        // Falls back to the first entry when no source matches; an empty list makes first() throw
        // NoSuchElementException.
        currentSource = list.firstOrNull { it.source == source } ?: list.first()

        val binding = DialogPlatformChooseBinding.bind(getContentView())

        val adapter = PlatformItemAdapter()
        binding.recyList.adapter = adapter
        adapter.setList(list)

        adapter.setOnItemClickListener { mAdapter, view, position ->
            currentSource = list[position]
            // A full refresh redraws both the previously selected row and the newly selected one.
            mAdapter.notifyDataSetChanged()
        }

        binding.btnLogin.setOnClickListener {
            // The dialog closes first and then the listener gets currentSource; with a null
            // listener the tap only closes the dialog.
            dismiss()
            listener?.onPlatformSelected(currentSource)
        }

        binding.root.setOnClickListener { dismiss() }
        binding.containerLayout.setOnClickListener { /*捕获点击事件，防止穿透*/ }
    }

    private inner class PlatformItemAdapter : BaseQuickAdapter<PlatformInfo, BaseViewHolder>(R.layout.item_seller_platform) {
        override fun convert(holder: BaseViewHolder, item: PlatformInfo) {
            val binding = ItemSellerPlatformBinding.bind(holder.itemView)

            binding.ivPlatform.loadUrl(item.logo, isCircle = true)
            binding.tvName.text = item.name

            // Rows are matched by source value, so entries that share a source all show as
            // selected.
            val isSelected = item.source == currentSource.source
            binding.ivSelected.setVisible(isSelected)

            // The whole block is skipped when shapeBuilder is null, so the row then gets no
            // selected color.
            binding.root.shapeBuilder?.apply {
                if (isSelected) {
                    setShapeSolidColor(Color.parseColor("#4DC274"))
                } else {
                    setShapeSolidColor(Color.TRANSPARENT)
                }
                into(binding.root)
            }
        }
    }
}
