/*
 * Shows a bottom sheet that loads the coupons for an activity and item, lists them under section
 * headers, and lets the user claim one. The popup is its own coroutine scope on the main thread.
 * doAfterShow binds the layout, sets up the list and its click handling, and then starts the first
 * request. A successful claim requests the list again, so the list refreshes. onDismiss cancels
 * the scope, which stops any request still running.
 */
package com.pellalix.popup.bottom_sheet

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.pellalix.popup.R
import com.pellalix.popup.bottom_sheet.adapter.CouponAcceptAdapter
import com.pellalix.popup.bottom_sheet.adapter.CouponAcceptUIModel
import com.pellalix.popup.databinding.DialogCouponAcceptBinding
import com.pellalix.popup.show_message.NormalDialog
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.model.ActivityItemCouponResponse
import com.pellalix.viewmodel.business.model.SingleCouponResponse
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import app.api.business.CouponApi
import app.core.progress.LoadingDialog
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import me.gujun.android.span.span

/**
 * Any type other than 0 takes the product-only branch in requestCouponList, not just 1.
 */
class CouponAcceptBottomPopupView(
    context: Context,
    val activityId: String,
    val itemId: String,
    val type: Int // 0 = item，1 = cart
) : BottomPopupView(context), CoroutineScope by MainScope() {

    /**
     * A single adapter instance serves both the RecyclerView set up in doAfterShow and the row
     * lists that requestCouponList pushes in with setList.
     */
    private val adapter = CouponAcceptAdapter()

    override fun getImplLayoutId(): Int = R.layout.dialog_coupon_accept

    /**
     * Caps the sheet at 85% of the screen height; a 2000 px screen gives a maximum of 1700 px.
     */
    override fun getMaxHeight(): Int {
        return (DimenUtils.getScreenHeight() * 0.85f).toInt()
    }

    override fun getPopupHeight(): Int {
        return super.getPopupHeight()
    }

    override fun doAfterShow() {
        super.doAfterShow()
        // Binds to the first child of bottomPopupContainer instead of inflating, so the binding
        // wraps the views of the popup layout that is already shown.
        val binding = DialogCouponAcceptBinding.bind(bottomPopupContainer.getChildAt(0))
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // Colour 0 is a fully transparent ARGB value, so the divider is only a 10 dp gap after
            // each row, including the last.
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .color(0)
                    .size(DimenUtils.dp2px(10))
                    .showLastDivider()
                    .build()
            )
            adapter = this@CouponAcceptBottomPopupView.adapter
            // Child clicks are reported only for these two view ids; taps on other views in a row
            // never reach the listener below.
            this@CouponAcceptBottomPopupView.adapter.addChildClickViewIds(R.id.view_right_bg, R.id.tv_brand)
            this@CouponAcceptBottomPopupView.adapter.setOnItemChildClickListener { adt, view, position ->
                val model = (adt as? CouponAcceptAdapter)?.data?.getOrNull(position)?.getModel()
                // Only view types 1 and 2 are handled; a tap on a row of any other type does
                // nothing.
                when (adt.getItemViewType(position)) {
                    1 -> {
                        // 商品券
                        when (view.id) {
                            R.id.view_right_bg -> {
                                // A missing couponId is sent as an empty string rather than
                                // skipping the request.
                                if (model is SingleCouponResponse) acceptCoupon(model.couponId ?: "")
                            }
                        }
                    }
                    2 -> {
                        // 品牌优惠券
                        if (model is ActivityItemCouponResponse) {
                            when (view.id) {
                                R.id.view_right_bg -> {
                                    acceptCoupon(model.couponId ?: "")
                                }
                                // On brand coupon rows, tapping the brand label opens a centred
                                // dialog that shows the brand names, with a red confirm button.
                                R.id.tv_brand -> {
                                    NormalDialog(this@CouponAcceptBottomPopupView.context).run {
                                        setTitle("适用品牌")
                                        setContent(model.brandNames ?: "")
                                        setCentered(true)
                                        setConfirmBtnText(span {
                                            span("我知道了") {
                                                textColor = ColorResources.getColor2(R.color.colorC82519)
                                            }
                                        }.also { it.build() })
                                        show()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This button only closes the sheet, the same as the close icon; claiming happens per row.
        binding.btAccept.setOnClickListener {
            dismiss()
        }
        // Runs last, so the rows it loads go into an adapter that already has its layout manager
        // and click handling.
        requestCouponList()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancels the MainScope delegate, which stops in-flight requests; any later launch on this
        // view starts already cancelled.
        cancel()
    }

    /**
     * Builds the rows as a header (multiType 0) followed by its coupons. For example, 2 product
     * coupons and 1 brand coupon give [header "商品券", 1, 1, header "品牌优惠券", 2], which is five rows.
     */
    private fun requestCouponList() {
        launch {
            if (type == 0) {
                val response = CouponApi.getActivityAndProductCoupon(activityId, itemId)
                if (response.isSuccess) {
                    val singleCoupons = response.result?.singleCoupons ?: emptyList()
                    val activityCoupons = response.result?.activityCoupons ?: emptyList()
                    // When both lists are empty, only a toast is shown and the adapter keeps
                    // whatever rows it already had, such as those from before a claim.
                    if (singleCoupons.isEmpty() && activityCoupons.isEmpty()) {
                        ToastUtil.instance.showMessage("没有可用的优惠券")
                        return@launch
                    }
                    val models = mutableListOf<CouponAcceptUIModel>()
                    if (singleCoupons.isNotEmpty()) {
                        models.add(
                            CouponAcceptUIModel().also {
                                it.multiType = 0
                                it.headText = "商品券"
                            })
                        singleCoupons.forEach {
                            models.add(
                                CouponAcceptUIModel().also { couponAcceptUIModel ->
                                    couponAcceptUIModel.multiType = 1
                                    couponAcceptUIModel.singleCouponResponse = it
                                })
                        }
                    }
                    if (activityCoupons.isNotEmpty()) {
                        models.add(
                            CouponAcceptUIModel().also {
                                it.multiType = 0
                                it.headText = "品牌优惠券"
                            })
                        activityCoupons.forEach { coupon ->
                            models.add(
                                CouponAcceptUIModel().also { couponAcceptUIModel ->
                                    couponAcceptUIModel.multiType = 2
                                    couponAcceptUIModel.activityItemCouponResponse = coupon
                                })
                        }
                    }
                    // setList replaces every row, so a refresh after a claim redraws the whole
                    // list.
                    adapter.setList(models)
                } else {
                    ToastUtil.instance.showMessage(response.msg)
                }
            } else {
                // This path uses a single list of product coupons, so only the "商品券" section can
                // appear.
                val response = CouponApi.getProductCoupon(activityId, itemId)
                if (response.isSuccess) {
                    val singleCoupons = response.result?.list ?: emptyList()
                    if (singleCoupons.isEmpty()) {
                        ToastUtil.instance.showMessage("没有可用的优惠券")
                    } else {
                        val models = mutableListOf<CouponAcceptUIModel>()
                        if (singleCoupons.isNotEmpty()) {
                            models.add(
                                CouponAcceptUIModel().also {
                                    it.multiType = 0
                                    it.headText = "商品券"
                                })
                            singleCoupons.forEach {
                                models.add(
                                    CouponAcceptUIModel().also { couponAcceptUIModel ->
                                        couponAcceptUIModel.multiType = 1
                                        couponAcceptUIModel.singleCouponResponse = it
                                    })
                            }
                        }
                        adapter.setList(models)
                    }
                } else {
                    ToastUtil.instance.showMessage(response.msg)
                }
            }
        }
    }

    private fun acceptCoupon(couponId: String) {
        launch {
            // The loading dialog covers only the network call and is dismissed before the result
            // is checked.
            val loadingDialog = LoadingDialog(context)
            loadingDialog.show()
            val response = UserCenterApi.instance.acceptCoupon(couponId)
            loadingDialog.dismiss()
            if (response.isSuccess) {
                // The claim counts as successful only when the outer response succeeds and its
                // inner result string passes isValidCouponId.
                if (response.result?.result.isValidCouponId()) {
                    ToastUtil.instance.showMessage("领取成功")
                    // Reloads the list so the rows show the state after the claim.
                    requestCouponList()
                } else {
                    ToastUtil.instance.showMessage("领取失败")
                }
            } else {
                ToastUtil.instance.showMessage(response.msg)
            }
        }
    }

    /**
     * Matches exactly: "1" and "true" give true, while "TRUE", "0", "" and null give false.
     */
    private fun String?.isValidCouponId(): Boolean {
        return if (this.isNullOrEmpty()) {
            false
        } else (this == "1") || (this == "true")
    }
}
