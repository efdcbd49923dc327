/*
 * Shows a floating status bar at the bottom of a product detail page. The bar is inflated and
 * hidden in onCreate, and it is attached to the page container whether or not a model ever
 * arrives. Each ProductDetailModel on the product-detail whiteboard key is checked in order: a
 * seckill with a valid start time is skipped, sale status "1" shows a sold-out message, and
 * otherwise a past end time shows an ended message.
 */
package com.pellalix.niItem.product_detail.agent

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellProductDetailStatusBinding
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.ProductDetailModel
import com.evdalin.common.shield.agent.CommonLightAgent

import app.navigation.navigateRoute
import app.effect.isTruthy
import app.effect.visibleOrGone
import app.session.store.SessionStore
import app.cart.api.isValidTimestamp
import app.util.colors.ColorResources
import app.util.colors.DimenUtils

import me.gujun.android.span.span

/**
 * 商品状态
 */
class ProductDetailStatusAgent(
    fragment: Fragment?, bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : CommonLightAgent(fragment, bridge, pageContainer) {

    /**
     * Assigned at the start of onCreate, before the subscription callback or addFloatView can
     * touch it.
     */
    private lateinit var binding: CellProductDetailStatusBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CellProductDetailStatusBinding.inflate(LayoutInflater.from(context))
        // Hidden until a model matches one of the cases below; it is never hidden again by a later
        // model.
        binding.root.visibleOrGone(false)
        // Without a whiteboard no subscription is made, and the bar is still added below but stays
        // hidden.
        if (whiteBoard != null) {
            subscribeWhiteBoard("KEY_PRODUCT_DETAIL") {
                if (it is ProductDetailModel) {
                    // A seckill with a valid start timestamp leaves the bar unchanged.
                    if (it.isSelKill() && it.seckill?.startTime.isValidTimestamp()) {
                        return@subscribeWhiteBoard
                    }
                    if ("1" == it.saleStatus) {
                        if (it.isWph.isTruthy()) {
                            // A missing or non-numeric count counts as 0: null, "abc" or "0" take
                            // this branch, while "5" falls through to the plain sold-out text.
                            if ((it.totalSurplusNum?.toIntOrNull() ?: 0) <= 0) {
                                val address = SessionStore.instance.dispatchAddress
                                // With no dispatch address the area is blank, so the message keeps
                                // its spacing but names no region.
                                val localArea = if (address != null) {
                                    address.province + "-" + address.city
                                } else {
                                    ""
                                }
                                binding.tvStatus.text = span {
                                    span("当前地区 $localArea  该商品已售罄   ") {
                                        textColor = ColorResources.getColor(R.color.white)
                                    }
                                    span("切换地区 >>") {
                                        textColor = ColorResources.getColor(R.color.colorFF9800)
                                    }
                                }
                                binding.root.visibleOrGone(true)
                                binding.root.setOnClickListener {
                                    navigateRoute("/item/detail/wph_list", Bundle())
                                }
                                hostCellManager?.notifyCellChanged()
                                // Returning here keeps the generic sold-out text below from
                                // overwriting the region message.
                                return@subscribeWhiteBoard
                            }
                        }
                        LogUtil.instance.logMessage("onCreate: 商品已售罄")
                        binding.tvStatus.text = "商品已售罄"
                        binding.root.visibleOrGone(true)
                        hostCellManager?.notifyCellChanged()
                    } else if ((it.endTime?.toLongOrNull() ?: 0L) < (System.currentTimeMillis() / 1000)) {
                        //活动已结束
                        binding.tvStatus.text = "活动已结束"
                        binding.root.visibleOrGone(true)
                        hostCellManager?.notifyCellChanged()
                    }
                }
            }
        }
        // The bar spans the full width at the bottom with a 49dp bottom margin; if
        // commonPageContainer is null the bar is never added.
        commonPageContainer?.addFloatView(binding.root, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            this.gravity = Gravity.BOTTOM
            this.bottomMargin = DimenUtils.dp2px(49)
        })
    }
}
