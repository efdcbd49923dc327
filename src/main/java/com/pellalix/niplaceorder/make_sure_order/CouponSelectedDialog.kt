/*
 * Shows a bottom popup listing a coupon list supplied by the caller, plus a "use no coupon"
 * toggle. An empty selectedId means no coupon is chosen. That value decides both which row shows
 * the checked icon and whether the toggle icon is checked. Each change of choice is reported to
 * the listener at once, with null meaning no coupon. The complete, close and background taps only
 * dismiss the popup.
 */
package com.pellalix.niplaceorder.make_sure_order

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.effect.ViewUtils
import com.allen.library.SuperButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupType
import com.lxj.xpopup.util.XPopupUtils
import com.pellalix.niplaceorder.R
import com.pellalix.popup.BaseBottomPopupView
import com.pellalix.viewmodel.business.model.GroupCoupon

/**
 * 选择优惠券对话框
 */
class CouponSelectedDialog(
    private val context: Context,
    firstInstanceId: String,
    val couponList: List<GroupCoupon>,
    val listener: OnCouponSelectedListener?
) {

    /**
     * An empty string stands for "no coupon", and the separate toggle icon shows that state.
     */
    private var selectedId = firstInstanceId

    private var popupView: BasePopupView? = null

    fun show() {
        // Each call builds a new popup, so the choice made in the previous popup carries over only
        // through selectedId.
        popupView = BottomContentPopupView(context).apply {
            popupInfo = PopupInfo().apply {
                val type = PopupType.Bottom
            }
        }
        popupView!!.show()
    }

    interface OnCouponSelectedListener {
        fun onSelected(coupon: GroupCoupon?)
    }

    inner class BottomContentPopupView(context: Context): BaseBottomPopupView(context) {
        override fun getImplLayoutId(): Int {
            return R.layout.dialog_coupon_select
        }

        override fun onCreate() {
            super.onCreate()
            popupContainer.findViewById<ImageView>(R.id.iv_close).setOnClickListener(::onCloseClick)
            popupContainer.findViewById<SuperButton>(R.id.btn_complete).setOnClickListener(::onCompleteClick)
            // A tap anywhere on the root layout closes the popup, just as close and complete do.
            popupContainer.findViewById<LinearLayout>(R.id.root_view).setOnClickListener(::onRootClick)

            // Sets the toggle icon from the starting selectedId before any tap has happened.
            updateUnusedCouponIcon()
            popupContainer.findViewById<ImageView>(R.id.iv_unused_coupon).setOnClickListener(::onUnusedCouponClick)
            popupContainer.findViewById<RecyclerView>(R.id.recy_list).adapter = adapter
            popupContainer.findViewById<RecyclerView>(R.id.recy_list).isNestedScrollingEnabled = false

            updateBackground()
        }

        override fun onShow() {
            super.onShow()
            // The caller's list is handed to the adapter each time the popup is shown; rows are
            // checked against the current selectedId.
            adapter.setList(couponList)
        }

        private fun updateUnusedCouponIcon() {
            // The toggle shows as selected exactly when selectedId is empty.
            popupContainer.findViewById<ImageView>(R.id.iv_unused_coupon).setImageResource(if (selectedId.isEmpty()) R.drawable.select_sel else R.drawable.select_nor)
        }

        private fun updateBackground() {
            if (popupInfo.isDarkTheme) {
                getPopupImplView().background = XPopupUtils.createDrawable(
                    resources.getColor(R.color._xpopup_dark_color), popupInfo.borderRadius.toFloat(),
                    popupInfo.borderRadius.toFloat(), 0f, 0f
                )
            } else {
                getPopupImplView().background = XPopupUtils.createDrawable(
                    resources.getColor(R.color._xpopup_light_color), popupInfo.borderRadius.toFloat(),
                    popupInfo.borderRadius.toFloat(), 0f, 0f
                )
            }
        }

        private fun onUnusedCouponClick(view: View) {
            // Only acts when a coupon is currently chosen: it clears the choice, redraws the rows
            // so no row stays checked, flips the toggle icon and reports null.
            if (selectedId.isNotEmpty()) {
                selectedId = ""
                adapter.notifyDataSetChanged()
                updateUnusedCouponIcon()

                listener?.onSelected(null)
            }
        }

        private fun onRootClick(view: View) {
            this.dismiss()
        }

        /**
         * Only dismisses the popup; the listener has already been told about each change as it
         * happened.
         */
        private fun onCompleteClick(
            view: View
        ) {
            this.dismiss()
        }

        private fun onCloseClick(view: View) {
            dismiss()
        }

        private val adapter = CouponAdapter()

        inner class CouponAdapter: BaseQuickAdapter<GroupCoupon, BaseViewHolder>(R.layout.item_coupon_select) {
            override fun convert(holder: BaseViewHolder, item: GroupCoupon) {
                val itemView = holder.itemView
                // The tag view is hidden when topTitle is null or empty, and otherwise shows it.
                if (item.topTitle.isNullOrEmpty()) {
                    itemView.findViewById<SuperButton>(R.id.iv_coupon_type).visibility = View.GONE
                } else {
                    itemView.findViewById<SuperButton>(R.id.iv_coupon_type).visibility = View.VISIBLE
                    itemView.findViewById<SuperButton>(R.id.iv_coupon_type).text = item.topTitle
                }
                itemView.findViewById<TextView>(R.id.iv_amount).text = item.amount ?: ""
                // A null totalAmount leaves the amount part blank, giving "满可用".
                itemView.findViewById<TextView>(R.id.tv_condition).text = "满${item.totalAmount ?: ""}可用"
                itemView.findViewById<TextView>(R.id.tv_brand).apply {
                    ViewUtils.setVisible(this, false)
                }
                itemView.findViewById<TextView>(R.id.tv_cycle).text = "有效期 ${item.effectiveStartTime}-${item.effectiveEndTime}"
                itemView.findViewById<ImageView>(R.id.iv_select).setImageResource(
                    if (selectedId == item.couponInstanceId) R.drawable.select_sel else R.drawable.select_nor
                )
                // Only the right-hand area of the row selects the coupon.
                itemView.findViewById<View>(R.id.view_right_bg).setOnClickListener {
                    if (selectedId != item.couponInstanceId) {
                        // A coupon with a null couponInstanceId stores an empty id, the same value
                        // that means no coupon.
                        selectedId = item.couponInstanceId ?: ""
                        notifyDataSetChanged()

                        // The listener gets the tapped item first, and then the toggle icon is
                        // refreshed.
                        listener?.onSelected(item)
                        updateUnusedCouponIcon()
                    }
                }
            }
        }
    }

}
