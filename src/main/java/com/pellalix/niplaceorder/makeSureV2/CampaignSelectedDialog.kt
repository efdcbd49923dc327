/*
 * Shows a bottom sheet listing store-wide spend-and-save campaigns, lets the user tick one, and
 * reports the choice through a listener. show() builds the inner popup view. Its onCreate wires
 * the layout, the close and complete buttons and the list adapter. Its onShow fetches the campaign
 * list in a main-thread coroutine scope owned by the popup. The outer class holds the selected
 * rule id, which the fetch, the adapter's rendering and its row clicks all read or write.
 * Dismissing cancels that scope.
 */
package com.pellalix.niplaceorder.makeSureV2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupType
import com.pellalix.niplaceorder.R
import com.pellalix.niplaceorder.databinding.DialogCouponSelectBinding
import com.pellalix.niplaceorder.databinding.ItemCampaignSelectBinding
import com.pellalix.popup.BaseBottomPopupView
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.FullSaleCampaign
import app.api.business.FullSaleRepository
import app.effect.StringUtils
import app.util.colors.DimenUtils
import com.allen.library.helper.ShapeBuilder
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.util.XPopupUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class CampaignSelectedDialog(
    private val context: Context,
    val firstInstanceId: String,
    val listener: SelectionListener?
) {
    private var popupView: BasePopupView? = null

    /**
     * Holds the campaignRuleId that is currently ticked. It starts at firstInstanceId, so an empty
     * value means nothing was chosen before, and onShow then picks a default.
     */
    private var selectedRuleId: String = ""

    init {
        selectedRuleId = firstInstanceId
    }

    /**
     * 显示
     */
    fun show() {
        val bottomPopupView = BottomContentPopupView(context)
        // The popup gets a fresh PopupInfo of bottom type before it is shown, because
        // updateBackground later reads its isDarkTheme and borderRadius.
        val popupInfo = PopupInfo()
        popupInfo.popupType = PopupType.Bottom
        bottomPopupView.popupInfo = popupInfo
        popupView = bottomPopupView
        popupView!!.show()
    }

    /**
     * Called only from the complete button, and only when the final selection differs from
     * firstInstanceId.
     */
    interface SelectionListener {
        fun onCampaignSelected(campaignRuleId: String)
    }

    inner class BottomContentPopupView(context: Context) : BaseBottomPopupView(context),
        CoroutineScope by MainScope() {

        override fun getImplLayoutId(): Int {
            return R.layout.dialog_coupon_select
        }

        override fun dismiss() {
            super.dismiss()
            // Cancelling the MainScope after dismissal also cancels the coroutine launched in
            // onShow, so its result is not applied to a closed popup.
            cancel()
        }

        override fun onCreate() {
            super.onCreate()
            val mBinding = DialogCouponSelectBinding.bind(popupImplView)

            mBinding.tvTitle.text = "全场满减"
            mBinding.ivClose.setOnClickListener {
                dismiss()
            }

            mBinding.btnComplete.setOnClickListener {
                dismiss()
                // For example, opening with "A" and pressing complete unchanged sends nothing,
                // while ticking "B" sends "B". A default picked by onShow when firstInstanceId was
                // empty also counts as a change and is reported.
                if (selectedRuleId != firstInstanceId) {
                    listener?.onCampaignSelected(selectedRuleId)
                }
            }

            mBinding.tvUnusedCoupon.text = "可与品牌优惠券叠加使用"
            mBinding.ivUnusedCoupon.visibility = View.GONE

            // The adapter property is initialised when the popup is constructed, so it already
            // exists here even though it is declared further down.
            mBinding.recyList.adapter = adapter
            mBinding.recyList.isNestedScrollingEnabled = false
            updateBackground()
        }

        override fun onShow() {
            super.onShow()
            launch {
                val res = FullSaleRepository.instance.getFullSaleList()
                if (res.isSuccess) {
                    val list = res.result?.list ?: listOf()
                    if (selectedRuleId.isEmpty()) {
                        // 之前没有选中，但是现在有可选的了，就选中
                        val selectedCampaign = list.firstOrNull { StringUtils.isTruthy(it.isSelect) }
                        // Prefers the campaign whose isSelect is truthy, otherwise takes the first
                        // in the list. An empty list or a null campaignRuleId leaves the id empty.
                        // For example, [X with isSelect false, Y with isSelect true] selects Y.
                        selectedRuleId = if (selectedCampaign == null) {
                            list.firstOrNull()?.campaignRuleId ?: ""
                        } else {
                            selectedCampaign.campaignRuleId ?: ""
                        }
                    }
                    // The selection is settled before the list is set, so the first render already
                    // shows the tick.
                    adapter.setList(list)
                } else {
                    // On failure the adapter keeps its previous rows; the error is logged and the
                    // server message is shown as a toast.
                    LogUtil.instance.logThrowable(res.error)
                    ToastUtil.instance.showMessage(res.msg)
                }
            }
        }


        private val adapter = CampaignAdapter()
        inner class CampaignAdapter :
            BaseQuickAdapter<FullSaleCampaign, BaseViewHolder>(R.layout.item_campaign_select) {
            // Each background builder is created on first use and then reused for every row this
            // adapter binds.
            private var unselectedBuilder: ShapeBuilder? = null
            private var selectedBuilder: ShapeBuilder? = null

            private fun getUnselectedBuilder(): ShapeBuilder {
                if (unselectedBuilder == null) {
                    unselectedBuilder = ShapeBuilder().apply {
                        setShapeType(GradientDrawable.RECTANGLE)
                        setShapeCornersRadius(DimenUtils.dp2px(10).toFloat())
                        setShapeSolidColor(Color.parseColor("#F5F5F5"))
                        setShapeSizeHeight(DimenUtils.dp2px(74))
                    }
                }
                return unselectedBuilder!!
            }

            private fun getSelectedBuilder(): ShapeBuilder {
                if (selectedBuilder == null) {
                    selectedBuilder = ShapeBuilder().apply {
                        setShapeType(GradientDrawable.RECTANGLE)
                        setShapeCornersRadius(DimenUtils.dp2px(10).toFloat())
                        setShapeSizeHeight(DimenUtils.dp2px(74))
                        setShapeGradientStartColor(Color.parseColor("#FF37B9"))
                        setShapeGradientEndColor(Color.parseColor("#FF4234"))
                        setShapeGradientAngle(45)
                    }
                }
                return selectedBuilder!!
            }

            override fun convert(holder: BaseViewHolder, item: FullSaleCampaign) {
                val binding = ItemCampaignSelectBinding.bind(holder.itemView)

                // A null or empty name falls back to the amounts. For example, fullAmount 100 and
                // discountAmount 20 give 满100减20, which the title prefixes with 全场.
                val name = item.name?.takeIf { it.isNotEmpty() }
                    ?: ("满" + item.fullAmount + "减" + item.discountAmount)
                binding.tvTitle.text = "全场$name"

                binding.tvTime.text = "活动时间:${item.startTime}-${item.endTime}"

                // A row is highlighted only when its campaignRuleId equals the shared selection. A
                // row with a null id never matches, because null is compared against a string.
                if (selectedRuleId != item.campaignRuleId) {
                    binding.ivSelect.setImageResource(R.drawable.icon_qrdd_wgx)
                    binding.tvTitle.setTextColor(context.resources.getColor(R.color.color333333))
                    binding.tvTime.setTextColor(context.resources.getColor(R.color.color666666))
                    getUnselectedBuilder().into(binding.root)
                } else {
                    binding.ivSelect.setImageResource(R.drawable.icon_qrdd_gx)
                    binding.tvTitle.setTextColor(context.resources.getColor(R.color.white))
                    binding.tvTime.setTextColor(context.resources.getColor(R.color.white))
                    getSelectedBuilder().into(binding.root)
                }

                // Clicking another row stores its id, with null becoming empty, and redraws every
                // row so the old highlight clears. Clicking the row that is already selected does
                // nothing.
                binding.root.setOnClickListener {
                    if (selectedRuleId != item.campaignRuleId) {
                        selectedRuleId = item.campaignRuleId ?: ""
                        notifyDataSetChanged()
                    }
                }


            }
        }


        private fun updateBackground() {
            // Only the top corners are rounded, by the popup's border radius, in its theme's colour.
            if (popupInfo.isDarkTheme) {
                popupImplView.background =
                    XPopupUtils.createDrawable(resources.getColor(R.color._xpopup_dark_color), popupInfo.borderRadius, popupInfo.borderRadius, 0f, 0f)
            } else {
                popupImplView.background =
                    XPopupUtils.createDrawable(resources.getColor(R.color._xpopup_light_color), popupInfo.borderRadius, popupInfo.borderRadius, 0f, 0f)
            }
        }
    }
}
