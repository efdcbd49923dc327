/*
 * Shows a bottom-sheet popup that lists the coupons of one activity and lets the user claim them.
 * show() builds an inner BottomContentPopupView. Its onCreate wires the close controls, attaches a
 * CouponAdapter and fetches the list through CouponApi. A tap on a row's right-side area passes
 * from the adapter through a private CouponItemListener back to the popup. The popup then calls
 * UserCenterApi.acceptCoupon, tells receiveListener on success and reloads the list. Requests run
 * as coroutines in the popup's own scope, and its dismiss() cancels that scope.
 */
package com.pellalix.popup.bottom_sheet

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.allen.library.SuperButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupType
import com.pellalix.popup.BaseBottomPopupView
import com.pellalix.popup.R
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.ActivityCouponListResponse
import com.pellalix.viewmodel.business.model.CouponDetail
import com.pellalix.viewmodel.business.model.ReceptCouponResponse

import app.api.business.CouponApi
import app.core.progress.LoadingDialog

import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.util.XPopupUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

/**
 * Holds only a reference to the latest popup. Each show() call builds a new popup view and
 * replaces that reference.
 */
class CouponGetDialog(
    private val context: Context,
    private val activityId: String,
    val dismissCallBack: () -> Unit = {},
) {
    private var popupView: BasePopupView? = null
    // This is read when a claim succeeds, not when the popup is built, so assigning it after
    // show() still takes effect. While it is null, nobody is told.
    var receiveListener: ReceiveListener? = null

    fun show() {
        popupView = BottomContentPopupView(context, activityId).apply {
            popupInfo = PopupInfo().apply {
                val popupType = PopupType.Bottom
                xPopupCallback = object : SimpleCallback() {
                    // The dismiss listener is attached to the dialog of the view passed in here.
                    // If that view or its dialog is null, dismissCallBack is never registered.
                    override fun onCreated(popupView: BasePopupView?) {
                        super.onCreated(popupView)
                        popupView?.dialog?.setOnDismissListener {
                            // dismissCallBack runs from this dismiss listener, not from the dismiss()
                            // override below.
                            dismissCallBack()
                        }
                    }
                }
            }
        }
        popupView?.show()
    }


    private inner class BottomContentPopupView(
        context: Context,
        val activityId: String
    ) : BaseBottomPopupView(context), CoroutineScope {


        /**
         * One MainScope per popup keeps toasts and adapter updates on the main thread and lets dismiss()
         * cancel every request this popup started.
         */
        private val scope = MainScope()
        /**
         * Routing coroutineContext to scope lets the bare launch and cancel() calls in this class
         * act on that one scope.
         */
        override val coroutineContext: CoroutineContext
            get() = scope.coroutineContext


        /**
         * Claims one coupon in the popup's scope, so a dismiss() while the request is pending
         * cancels it.
         */
        private val listener = object : CouponItemListener {
            override fun onItemClick(coupon: CouponDetail) {
                launch {
                    val loadingDialog = LoadingDialog(context)
                    loadingDialog.show()
                    // A null couponId is still sent, as an empty string, rather than skipping the
                    // call.
                    val result = UserCenterApi.instance.acceptCoupon(coupon.couponId ?: "")
                    loadingDialog.dismiss()
                    if (result.isSuccess()) {
                        // The claim counts as a success only when the response's result field is
                        // "1" or "true". Any other value, or a null response, shows the failure
                        // toast instead.
                        val r = result.result as ReceptCouponResponse?
                        if (isTrueValue(r?.result)) {
                            ToastUtil.instance.showMessage("领取成功")
                            receiveListener?.onReceived()
                            // Reloading refreshes each row's status and remaining count after the
                            // claim.
                            getCouponList()
                        } else {
                            ToastUtil.instance.showMessage("领取失败")
                        }
                    } else {
                        // A failed request logs the error and shows the server's message as the
                        // toast.
                        LogUtil.instance.logThrowable(result.error)
                        ToastUtil.instance.showMessage(result.msg)
                    }
                }
            }
        }
        /**
         * Created once per popup. onCreate attaches it to the list, and getCouponList fills it.
         */
        private val adapter = CouponAdapter(listener)

        /**
         * Cancelling after super.dismiss() stops the pending claims and list loads started by this
         * popup.
         */
        override fun dismiss() {
            super.dismiss()
            cancel()
        }

        override fun onCreate() {
            super.onCreate()
            // The close icon, the complete button and the root layout all dismiss the popup, so a
            // tap on the root view itself also closes it.
            val mIvClose = bottomPopupContainer.findViewById<ImageView>(R.id.iv_close)
            val mBtnComplete = bottomPopupContainer.findViewById<SuperButton>(R.id.btn_complete)
            val rootView = bottomPopupContainer.findViewById<ConstraintLayout>(R.id.root_view)
            mIvClose.setOnClickListener {
                dismiss()
            }
            mBtnComplete.setOnClickListener {
                dismiss()
            }
            rootView.setOnClickListener {
                dismiss()
            }


            bottomPopupContainer.findViewById<Group>(R.id.group_unused).visibility = View.GONE
            bottomPopupContainer.findViewById<RecyclerView>(R.id.recy_list).adapter = adapter

            // 更新PopupView的背景
            updateBackground()

            // 获取可用优惠券列表
            getCouponList()
        }

        override fun getImplLayoutId(): Int = R.layout.dialog_get_coupon_list

        /**
         * The first two radii use popupInfo.borderRadius and the last two are 0f. The colour is
         * chosen by popupInfo.isDarkTheme.
         */
        private fun updateBackground() {
            if (popupInfo.isDarkTheme) {
                // 深色模式
                getPopupImplView().background = XPopupUtils.createDrawable(
                    resources.getColor(R.color._xpopup_dark_color),
                    popupInfo.borderRadius, popupInfo.borderRadius, 0f, 0f
                )
            } else {
                // 浅色模式
                getPopupImplView().background = XPopupUtils.createDrawable(
                    resources.getColor(R.color._xpopup_light_color),
                    popupInfo.borderRadius, popupInfo.borderRadius, 0f, 0f
                )
            }
        }

        /**
         * Replaces the whole adapter list with the server's coupons. On a null or empty list it
         * only shows a toast, and the rows already shown stay in place.
         */
        private fun getCouponList() {
            launch {
                val result = CouponApi.getActivityCoupon(activityId)
                if (result.isSuccess()) {
                    if ((result.result as ActivityCouponListResponse?)?.couponList.isNullOrEmpty()) {
                        ToastUtil.instance.showMessage("没有可用的优惠券")
                    } else {
                        // The null-or-empty check just above guards the non-null assertion here.
                        adapter.setList((result.result as ActivityCouponListResponse).couponList!!)
                    }
                } else {
                    LogUtil.instance.logThrowable(result.error)
                    ToastUtil.instance.showMessage(result.msg)
                }
            }
        }

    }


    // The comparison is case-sensitive. "1" and "true" give true, while "TRUE", "0", null and ""
    // give false.
    fun isTrueValue(value: String?): Boolean {
        if (value.isNullOrEmpty()) return false
        return value == "1" || value == "true"
    }


    // Binds one CouponDetail per row. Clicks are forwarded to the listener passed in, which here
    // is the popup's claim handler.
    private inner class CouponAdapter(val listener: CouponItemListener?) :
        BaseQuickAdapter<CouponDetail, BaseViewHolder>(R.layout.item_coupon_get) {

        override fun convert(holder: BaseViewHolder, item: CouponDetail) {
            val itemView = holder.itemView
            // Both branches set visibility because recycled rows keep the state left by the row
            // bound before.
            if (item.leftTitle.isNullOrEmpty()) {
                itemView.findViewById<SuperButton>(R.id.iv_coupon_type).visibility = View.GONE
            } else {
                itemView.findViewById<SuperButton>(R.id.iv_coupon_type).visibility = View.VISIBLE
                itemView.findViewById<SuperButton>(R.id.iv_coupon_type).text = item.leftTitle
            }
            itemView.findViewById<TextView>(R.id.iv_amount).text = item.amount ?: ""
            itemView.findViewById<TextView>(R.id.tv_condition).text = item.totalAmountRemark ?: ""
            // A null start or end time prints as the text null, since the template gives it no
            // default.
            itemView.findViewById<TextView>(R.id.tv_cycle).text = "有效期 ${item.effectiveStartTime}-${item.effectiveEndTime}"
            // Missing or non-numeric counts become 0. For example, perLimitNum "3" and couponNum
            // "1" give residueNum 2, which status "3" shows as (可领取2/3).
            val perLimitNum = item.perLimitNum?.toIntOrNull() ?: 0
            val couponNum = item.couponNum?.toIntOrNull() ?: 0
            val residueNum = perLimitNum - couponNum

            // Status "2" and any value other than "3" disable the right-side area and show a stamp
            // image, "2" with icon_lw and the rest with icon_lq. Only "3" keeps the area enabled
            // and shows the remaining-count label.
            when (item.status) {
                "2" -> {
                    itemView.findViewById<TextView>(R.id.btn_get_coupon).text = "已领完"
                    itemView.findViewById<TextView>(R.id.btn_get_coupon).alpha = .3f
                    itemView.findViewById<FrameLayout>(R.id.view_right_bg).isEnabled = false
                    itemView.findViewById<TextView>(R.id.btn_coupon_amount).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.iv_no_remaining).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_no_remaining).setImageResource(R.drawable.icon_lw)
                }

                "3" -> {
                    itemView.findViewById<TextView>(R.id.btn_get_coupon).text = "立即领取"
                    itemView.findViewById<TextView>(R.id.btn_get_coupon).alpha = 1f
                    itemView.findViewById<FrameLayout>(R.id.view_right_bg).isEnabled = true
                    itemView.findViewById<ImageView>(R.id.iv_no_remaining).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.btn_coupon_amount).visibility =
                        View.VISIBLE
                    itemView.findViewById<TextView>(R.id.btn_coupon_amount).text =
                        "(可领取${residueNum}/${item.perLimitNum})"
                }

                else -> {
                    itemView.findViewById<TextView>(R.id.btn_get_coupon).text = "已领取"
                    itemView.findViewById<TextView>(R.id.btn_get_coupon).alpha = .3f
                    itemView.findViewById<FrameLayout>(R.id.view_right_bg).isEnabled = false
                    itemView.findViewById<TextView>(R.id.btn_coupon_amount).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.iv_no_remaining).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_no_remaining).setImageResource(R.drawable.icon_lq)
                }
            }
            // The click listener is set on every bind. A disabled view_right_bg does not deliver
            // clicks, so only status "3" rows reach onItemClick.
            itemView.findViewById<FrameLayout>(R.id.view_right_bg).setOnClickListener {
                listener?.onItemClick(item)
            }
        }
    }


    // Private bridge from the adapter rows to the popup's claim handler.
    private interface CouponItemListener {
        fun onItemClick(coupon: CouponDetail)
    }

    // Called after each successful claim, just before the list reload starts.
    interface ReceiveListener {
        fun onReceived()
    }


}
