/*
 * Shows a bottom popup that lists the store-wide discount campaigns returned by FullSaleRepository
 * and lets the user pick one. show() builds the popup. onCreate binds the views and the adapter.
 * onShow then starts the load on a main-thread coroutine, and dismiss cancels that coroutine. The
 * outer selectedId is shared state: the load may set a default into it, row taps change it, and on
 * confirm it is compared with firstInstanceId to decide whether the listener is told.
 */
package com.pellalix.niplaceorder.make_sure_order

import android.content.Context
import android.graphics.Color
import android.view.View
import app.api.business.FullSaleRepository
import app.util.colors.DimenUtils
import app.effect.StringUtils
import com.allen.library.helper.ShapeBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupType
import com.lxj.xpopup.util.XPopupUtils
import com.pellalix.niplaceorder.R
import com.pellalix.niplaceorder.databinding.DialogCouponSelectBinding
import com.pellalix.niplaceorder.databinding.ItemCampaignSelectBinding
import com.pellalix.popup.BaseBottomPopupView
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.FullSaleCampaign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * 全场满减选择对话框
 */
class CampaignSelectedDialog(
    private val context: Context,
    val firstInstanceId: String,
    val listener: OnCampaignSelectedListener?
) {

    /**
     * Starts as the id passed in; an empty value means nothing is chosen yet, so onShow will pick
     * a default once the list arrives.
     */
    private var selectedId = firstInstanceId
    private var popupView: BasePopupView? = null

    fun show() {
        // Each call builds a fresh popup and replaces the stored reference, so state held in an
        // earlier popup is not reused.
        popupView = BottomContentPopupView(context).apply {
            popupInfo = PopupInfo().apply {
                val type = PopupType.Bottom
            }
        }
        popupView!!.show()
    }

    /**
     * Called at most once per confirm, and only with a campaignRuleId that differs from
     * firstInstanceId.
     */
    interface OnCampaignSelectedListener {
        fun onSelected(selectedId: String)
    }

    inner class BottomContentPopupView(context: Context):
        BaseBottomPopupView(context), CoroutineScope {
        /**
         * The coroutine scope belongs to this popup, so cancelling it in dismiss stops a pending
         * load from filling the adapter after the popup has closed.
         */
        private val scope = MainScope()

        override val coroutineContext: CoroutineContext
            get() = scope.coroutineContext

        override fun getImplLayoutId(): Int {
            return R.layout.dialog_coupon_select
        }

        override fun dismiss() {
            super.dismiss()
            scope.cancel()
        }

        override fun onCreate() {
            super.onCreate()
            val bind = DialogCouponSelectBinding.bind(getPopupImplView())

            bind.tvTitle.text = "全场满减"
            bind.ivClose.setOnClickListener(::onCloseClick)
            bind.btnComplete.setOnClickListener(::onConfirmClick)
            bind.tvUnusedCoupon.text = "可与品牌优惠券叠加使用"
            bind.ivUnusedCoupon.visibility = View.GONE
            // Property initializers run during construction, so the adapter declared further down
            // already exists by the time onCreate runs.
            bind.recyList.adapter = adapter
            bind.recyList.isNestedScrollingEnabled = false

            updateBackground()
        }

        /**
         * Uses popupInfo.borderRadius for the first two corner radii and zero for the other two,
         * with the colour chosen by the dark-theme flag.
         */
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

        override fun onShow() {
            super.onShow()
            // Runs on the main-thread scope, so the list can be handed straight to the adapter
            // once the repository call returns.
            launch {
                val result = FullSaleRepository.getFullSaleList()
                if (result.isSuccess) {
                    // A success with no list shows an empty adapter instead of failing.
                    val list = result.result?.list ?: emptyList()
                    // The default is chosen only when no id was passed in. For example, with rows
                    // "a" and "b" where only "b" has a truthy isSelect, the result is "b"; if
                    // neither is truthy it is "a"; with no rows it stays empty.
                    if (selectedId.isEmpty()) {
                        // Prefer the campaign flagged as selected, otherwise fall back to the first one
                        selectedId = list.find { StringUtils.isTruthy(it.isSelect) }?.let { it.campaignRuleId ?: "" } ?: list.firstOrNull()?.campaignRuleId ?: ""
                    }
                    adapter.setList(list)

                } else {
                    // On failure the adapter is left unchanged, and the error is logged and shown
                    // as a toast.
                    LogUtil.logThrowable(result.error)
                    ToastUtil.showMessage(result.msg)
                }
            }
        }

        private fun onConfirmClick(view: View) {
            this@BottomContentPopupView.dismiss()
            // If firstInstanceId was empty and onShow picked "a" as the default, "a" differs from
            // it, so the listener receives the default even though no row was tapped.
            if (selectedId != firstInstanceId) {
                listener?.onSelected(selectedId)
            }
        }

        private fun onCloseClick(view: View) {
            dismiss()
        }

        private val adapter = CampaignAdapter()

        /**
         * 全场满减活动
         */
        inner class CampaignAdapter : BaseQuickAdapter<FullSaleCampaign, BaseViewHolder>(R.layout.item_campaign_select) {
            // Both builders are created on first use and then shared by every row bound
            // afterwards.
            private var selectedBackground: ShapeBuilder? = null
            private var unselectedBackground: ShapeBuilder? = null

            fun getUnselectedBackground(): ShapeBuilder {
                if (unselectedBackground == null) {
                    unselectedBackground = ShapeBuilder().apply {
                        setShapeType(0)
                        setShapeCornersRadius(DimenUtils.dp(10).toFloat())
                        setShapeSolidColor(Color.parseColor("#F5F5F5"))
                        setShapeSizeHeight(DimenUtils.dp(74))
                    }
                }
                return unselectedBackground!!
            }

            fun getSelectedBackground(): ShapeBuilder {
                if (selectedBackground == null) {
                    selectedBackground = ShapeBuilder().apply {
                        setShapeType(0)
                        setShapeCornersRadius(DimenUtils.dp(10).toFloat())
                        setShapeSizeHeight(DimenUtils.dp(74))
                        setShapeGradientStartColor(Color.parseColor("#FF37B9"))
                        setShapeGradientEndColor(Color.parseColor("#FF4234"))
                        setShapeGradientAngle(45)
                    }
                }
                return selectedBackground!!
            }

            override fun convert(holder: BaseViewHolder, item: FullSaleCampaign) {
                val rowBind = ItemCampaignSelectBinding.bind(holder.itemView)
                // A row without a name gets a title built from its amounts: fullAmount 100 and
                // discountAmount 20 give "满100减20", which is then prefixed with "全场".
                val title = if (item.name.isNullOrEmpty()) "满${item.fullAmount}减${item.discountAmount}" else item.name
                rowBind.tvTitle.text = "全场${title}"
                rowBind.tvTime.text = "活动时间:${item.startTime}-${item.endTime}"
                // The row whose campaignRuleId equals the shared selectedId gets the checked icon,
                // white text and the gradient background; every other row gets the grey style.
                when(item.campaignRuleId) {
                    selectedId -> {
                        rowBind.ivSelect.setImageResource(R.drawable.icon_qrdd_gx)
                        rowBind.tvTitle.setTextColor(context.resources.getColor(R.color.white))
                        rowBind.tvTime.setTextColor(context.resources.getColor(R.color.white))
                        getSelectedBackground().into(rowBind.root)
                    }
                    else -> {
                        rowBind.ivSelect.setImageResource(R.drawable.icon_qrdd_wgx)
                        rowBind.tvTitle.setTextColor(context.resources.getColor(R.color.color333333))
                        rowBind.tvTime.setTextColor(context.resources.getColor(R.color.color666666))
                        getUnselectedBackground().into(rowBind.root)
                    }
                }
                rowBind.root.setOnClickListener {
                    // Tapping the row that is already selected does nothing. Any other tap updates
                    // selectedId and redraws every row so the old highlight is cleared; the
                    // listener waits for confirm.
                    if (selectedId != item.campaignRuleId) {
                        selectedId = item.campaignRuleId ?: ""
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
