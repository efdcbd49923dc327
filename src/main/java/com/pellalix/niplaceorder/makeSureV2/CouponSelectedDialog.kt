/*
 * Shows a bottom sheet listing group coupons and reports which one the user confirmed. show builds
 * the inner popup view; its onCreate wires the close, backdrop and complete controls and attaches
 * the list adapter, and onShow then hands the coupon list to that adapter. The selection lives in
 * the outer dialog as selectedInstanceId, which starts as firstInstanceId, and as selectedCoupon,
 * which the adapter fills while binding rows and on taps. The listener is called only from the
 * complete button, and only when the chosen coupon differs from the one the dialog opened with.
 */
package com.pellalix.niplaceorder.makeSureV2

import android.content.Context
import android.view.View
import android.widget.FrameLayout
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

class CouponSelectedDialog(
    private val context: Context,
    private val firstInstanceId: String,
    val couponList: List<GroupCoupon>,
    val listener: OnCouponSelectedListener?
) {

    /**
     * Stays null until a bound row matches selectedInstanceId or a row is tapped, so it only ever
     * holds a coupon the adapter has already bound.
     */
    private var selectedCoupon: GroupCoupon? = null
    private var popupView: BasePopupView?= null
    /**
     * Id of the highlighted coupon, and every row compares against it when bound; an empty string
     * means no coupon is chosen.
     */
    private var selectedInstanceId: String = firstInstanceId

    /**
     * Each call builds a new popup view and keeps it in popupView, with the popup type set to
     * Bottom before it is shown.
     */
    fun show() {
        popupView = BottomContentPopupView(context).apply {
            popupInfo = PopupInfo().apply { popupType = PopupType.Bottom }
        }
        popupView!!.show()
    }

    inner class BottomContentPopupView(context: Context) : BaseBottomPopupView(context) {

        private val adapter = CouponAdapter()

        override fun getImplLayoutId(): Int {
            return R.layout.dialog_coupon_select
        }

        override fun onCreate() {
            super.onCreate()
            with(bottomPopupContainer) {
                ViewUtils.setVisible(findViewById(R.id.tv_unused_coupon), false)
                ViewUtils.setVisible(findViewById(R.id.iv_unused_coupon), false)
                findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                    dismiss()
                }
                findViewById<SuperButton>(R.id.btn_complete).setOnClickListener {
                    // 选中的券与初始券不同时才回调
                    selectedCoupon?.let {
                        // Example: opened with id A, the user taps B, so B is reported. If they
                        // tap back to A and confirm, nothing is reported and the popup just
                        // dismisses.
                        if(it.couponInstanceId != this@CouponSelectedDialog.firstInstanceId){
                            this@CouponSelectedDialog.listener?.onCouponSelected(selectedCoupon!!)
                        }
                    }
                    dismiss()
                }
                findViewById<LinearLayout>(R.id.root_view).setOnClickListener(){
                    dismiss()
                }
                updateSelectIcon()
                findViewById<ImageView>(R.id.iv_unused_coupon).setOnClickListener {
                    // Clearing the id and refreshing redraws every row with the unselected icon;
                    // the check skips the refresh when nothing is selected.
                    if(selectedInstanceId.isNotEmpty()){
                        selectedInstanceId = ""
                        adapter.notifyDataSetChanged()
                    }
                }

                findViewById<RecyclerView>(R.id.recy_list).adapter = adapter
                findViewById<RecyclerView>(R.id.recy_list).isNestedScrollingEnabled = false

                updateBackground()
            }
        }

        override fun onShow() {
            super.onShow()
            // Rows are bound only after the list is set here, which is when selectedCoupon first
            // picks up the row matching firstInstanceId.
            adapter.setList(couponList)
        }

        fun updateSelectIcon(){
            bottomPopupContainer.findViewById<ImageView>(R.id.iv_unused_coupon).setImageResource(if(selectedInstanceId.isEmpty()) R.drawable.select_sel else R.drawable.select_nor)
        }

        fun updateBackground(){
            // Only the top two corners get the popup's border radius, and the bottom corners stay
            // square. The fill colour follows the dark or light theme.
            if(popupInfo.isDarkTheme){
                popupImplView.background = XPopupUtils.createDrawable(resources.getColor(R.color._xpopup_dark_color), popupInfo.borderRadius, popupInfo.borderRadius, 0f, 0f)
            } else {
                popupImplView.background = XPopupUtils.createDrawable(resources.getColor(R.color._xpopup_light_color), popupInfo.borderRadius, popupInfo.borderRadius, 0f, 0f)
            }
        }

        inner class CouponAdapter : BaseQuickAdapter<GroupCoupon, BaseViewHolder>(R.layout.item_coupon_select) {

            override fun convert(holder: BaseViewHolder, item: GroupCoupon) {
                holder.itemView.run {
                    if (item.topTitle.isNullOrEmpty()) {
                        findViewById<SuperButton>(R.id.iv_coupon_type).visibility = View.GONE
                    } else {
                        findViewById<SuperButton>(R.id.iv_coupon_type).visibility = View.VISIBLE
                        findViewById<SuperButton>(R.id.iv_coupon_type).setText(item.topTitle)
                    }
                    findViewById<TextView>(R.id.iv_amount).text = item.amount ?: ""
                    findViewById<TextView>(R.id.tv_condition).text = "满${item.totalAmount ?: ""}可用"
                    findViewById<TextView>(R.id.tv_brand).run {
                        ViewUtils.setVisible(this, false)
                    }
                    // 有效期
                    findViewById<TextView>(R.id.tv_cycle).text =
                        "有效期 ${item.effectiveStartTime}-${item.effectiveEndTime}"
                    // 是否选择
                    findViewById<ImageView>(R.id.iv_select).setImageResource(if (selectedInstanceId == item.couponInstanceId) R.drawable.select_sel else R.drawable.select_nor)
                    // Binding also turns the selected id back into its coupon object, so the
                    // initially selected coupon is found without a separate search.
                    if(selectedInstanceId == item.couponInstanceId){
                        selectedCoupon = item
                    }
                    // 设置点击事件
                    findViewById<FrameLayout>(R.id.view_right_bg).setOnClickListener {
                        onItemClick(item)
                    }
                }
            }

            private fun onItemClick(item: GroupCoupon) {
                // Tapping the row that is already selected does nothing. A coupon with a null id
                // maps to the empty string, the same value that means no selection.
                if(selectedInstanceId != item.couponInstanceId){
                    selectedInstanceId = item.couponInstanceId ?: ""
                    selectedCoupon = item
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Called with the newly chosen coupon when the user confirms a change.
     */
    interface OnCouponSelectedListener {
        fun onCouponSelected(coupon: GroupCoupon)
    }
}
