/*
 * Shows a routed venue page whose content comes from a Shield agent list rendered into the
 * fragment's recycler view. onActivityCreated wires the layout: the recycler becomes the agent
 * container, the bottom card's visibility follows the environment, a top button scrolls back up,
 * and the left button shares the venue. Sharing reads the head info stored on the white board
 * under "HEAD_INFO". It renders an off-screen cover view to a bitmap inside a coroutine, then
 * hands the bitmap and the mini-program URL to ShareDispatcher.
 */
package com.pellalix.niItem.brand_domain

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dianping.agentsdk.framework.AgentListConfig
import com.pellalix.niItem.brand_domain.agent.BrandDomainAgent
import com.pellalix.niItem.brand_domain.view.BrandDomainCoverView
import com.dianping.shield.framework.ShieldConfig
import com.dianping.shield.framework.ShieldConfigInfo
import com.pellalix.niitem.databinding.FragmentBrandDomainBinding
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.share.bean.ShareParams
import com.pellalix.viewmodel.business.model.AggregateInfo
import com.evdalin.common.shield.fragment.AbsBaseFragment

import app.seller.module.api.account.AccountHelper
import app.config.AppEnvironment
import app.share.launcher.ShareDispatcher
import app.util.colors.dp
import app.effect.gone

import kotlinx.coroutines.launch

import kotlin.jvm.JvmField

/**
 * 品牌域名
 */
@Route(path = "/item/brand_domain")
class BrandDomainFragment : AbsBaseFragment() {

    /** 是否预售 */
    @JvmField
    @Autowired(name = "isPreSale")
    var preSale = ""

    /** 会场id */
    @JvmField
    @Autowired(name = "activityAggregateId")
    var activityAggregateId = ""

    // BrandDomainAgent loads the venue's activities and its head info; it is the page's only agent.
    override fun getAgentConfigs(): ArrayList<AgentListConfig> = arrayListOf(object : ShieldConfig() {
        // One group holding one agent entry, and shouldShow returns true, so this config is never
        // filtered out.
        override fun getAgentGroupConfig() = arrayListOf(arrayListOf(ShieldConfigInfo("BrandDomainAgent", BrandDomainAgent::class.java)))
        override fun shouldShow() = true
    })

    /**
     * The binding object is not kept; onActivityCreated binds again to the inflated root.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = FragmentBrandDomainBinding.inflate(inflater, container, false).root

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // bind wraps the hierarchy already returned by onCreateView instead of inflating a second
        // copy.
        val binding = FragmentBrandDomainBinding.bind(requireView())
        val recyclerView = binding.refreshBinding.recyclerView
        setAgentContainerView(recyclerView)
        //底部卡片
        val outerCard = binding.bottomCard
        // The card's visibility is decided once, from AppEnvironment.isSM().
        outerCard.gone(AppEnvironment.isSM())
        //滚动回到顶部
        binding.topButton.setOnClickListener {
            recyclerView.smoothScrollToPosition(0)
        }
        setTransparentTitle(title)
        setToolbarColor(Color.parseColor("#9828DE"))
        //背景色
        binding.root.setBackgroundColor(Color.parseColor("#B63BFF"))
        //转发会场
        binding.leftButton.text = "转发会场"
        binding.leftButton.setOnClickListener {
            val whiteBoard = getWhiteBoard()
            // The cast to a nullable type makes a missing key yield null, which is treated as head
            // info not loaded yet.
            val headInfo = whiteBoard?.getParcelable("HEAD_INFO") as AggregateInfo?
            if (headInfo == null) {
                ToastUtil.instance.showMessage("请稍候...")
                return@setOnClickListener
            }
            //分享时小程序的地址
            val shareWxUrl = headInfo.shareWxUrl
            // Both the web page URL and the share path come from this value, so a null or empty
            // URL ends the share here.
            if (shareWxUrl.isNullOrEmpty()) {
                ToastUtil.instance.showMessage("分享失败")
                return@setOnClickListener
            }
            // createCoverBitmap suspends, so bitmap creation and the share run in a coroutine.
            launch {
                val coverBitmap = createCoverBitmap(headInfo)
                if (coverBitmap == null) {
                    ToastUtil.instance.showMessage("转发失败")
                    return@launch
                }
                //转发时带上会场的图片
                if (isAdded) {
                    // The fragment can detach while the bitmap is built, and requireContext would
                    // then throw, so sharing only happens while isAdded. The title falls back from
                    // shareTitle to brandName to an empty string.
                    ShareDispatcher().share(requireContext(), ShareParams().apply {
                        sharePattern = 3
                        shareType = 1
                        shareWithShareTicket = true
                        //分享时小程序的地址
                        shareWebPageUrl = shareWxUrl
                        //跳转到小程序时的页面地址
                        sharePath = shareWxUrl
                        //图片
                        shareImageBitmap = coverBitmap
                        //原始id
                        shareUserName = AccountHelper.instance.userName
                        //标题
                        shareTitle = headInfo.shareTitle ?: headInfo.brandName ?: ""
                    })
                }
            }
        }
    }

    /**
     * 生成图片
     */
    private suspend fun createCoverBitmap(info: AggregateInfo): Bitmap? {
        val context = requireContext()
        val coverView = BrandDomainCoverView(context)
        // Missing, unparsable or non-positive values count as absent; lowPrice "abc" parses to
        // null, then 0, so hasPrice is false.
        val hasPrice = (info.lowPrice?.toFloatOrNull() ?: 0f) > 0f
        val hasDiscount = (info.highDiscount?.toFloatOrNull() ?: 0f) > 0f
        val price = when {
            // With lowPrice "9.9" and highDiscount "3", both flags are true and the text becomes
            // "全场9.9元起 | 3折封顶"; with neither, the price line is empty.
            hasPrice and hasDiscount -> {
                "全场${info.lowPrice}元起 | ${info.highDiscount}折封顶"
            }
            hasPrice -> {
                "全场${info.lowPrice}元起"
            }
            hasDiscount -> {
                "${info.highDiscount}折封顶"
            }
            else -> {
                ""
            }
        }
        // Null logo and name are passed as empty strings.
        coverView.bind(
            info.brandLogo ?: "",
            info.brandName ?: "",
            price
        )
        // The view is never attached to a window, so it must be measured here; EXACTLY fixes it at
        // 300 by 240 dp whatever its content wants.
        coverView.measure(
            MeasureSpec.makeMeasureSpec(dp(300f).toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(dp(240f).toInt(), MeasureSpec.EXACTLY)
        )
        // Laying out at the origin with the measured size gives the snapshot the full 300 by 240
        // dp area.
        coverView.layout(0, 0, coverView.measuredWidth, coverView.measuredHeight)
        // A null result makes the caller show the "转发失败" toast and skip sharing.
        return coverView.generateSnapshot(coverView)
    }

    companion object {}
}
