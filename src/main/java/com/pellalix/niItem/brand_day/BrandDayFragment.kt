/*
 * Hosts the brand-day agents from BrandDayConfig in refreshList, with a go-to-top button and a
 * bottom card. The card stays hidden until an agent publishes a BannerInfo on the whiteboard under
 * BrandDayItemAgent.Key_Show_Bottom. bindBottom then shows the card for managers with a poster and
 * wires its poster and copy buttons.
 */
package com.pellalix.niItem.brand_day

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.brand.placeholder.BrandDayConfig
import app.clipboard.ClipboardUtils
import app.session.store.SessionStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.dianping.agentsdk.framework.AgentListConfig
import com.evdalin.common.shield.fragment.AbsBaseFragment
import com.pellalix.niItem.brand_day.agent.BrandDayItemAgent
import com.pellalix.niitem.databinding.FragmentBrandDayBinding
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.share.SharePosterDialog
import com.pellalix.viewmodel.business.model.BannerInfo

/**
 * 品牌日：轮播和品牌活动列表（BrandDayConfig），回到顶部；店主在有会场信息时可生成海报、复制文案。
 */
@Route(path = "/item/brand_day")
class BrandDayFragment : AbsBaseFragment() {

    companion object {
        /**
         * Stores categoryId and showTitle in the arguments under those keys.
         */
        fun create(categoryId: Int, showTitle: Boolean): BrandDayFragment {
            return BrandDayFragment().apply {
                arguments = Bundle().apply {
                    putInt("categoryId", categoryId)
                    putBoolean("showTitle", showTitle)
                }
            }
        }
    }

    override fun getAgentConfigs(): ArrayList<AgentListConfig> = arrayListOf(BrandDayConfig())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentBrandDayBinding.inflate(inflater, container, false).root

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the view exists, so requireView returns the inflated layout.
        val binding = FragmentBrandDayBinding.bind(requireView())
        setAgentContainerView(binding.refreshList)
        binding.goToTopImage.setOnClickListener { binding.refreshList.smoothScrollToPosition(0) }
        binding.bottomCard.visibility = View.GONE
        // The subscription goes into subscriptions. Values that are not a BannerInfo are ignored,
        // and each new one rebinds the card.
        subscriptions.add(getWhiteBoard()?.getObservable(BrandDayItemAgent.Key_Show_Bottom)?.subscribe {
            val info = it as? BannerInfo ?: return@subscribe
            bindBottom(binding, info)
        })
    }

    private fun bindBottom(binding: FragmentBrandDayBinding, info: BannerInfo) {
        val poster = info.poster ?: ""
        // A null poster counts as empty, so the card shows only for managers when a poster exists.
        binding.bottomCard.visibility = if (SessionStore.hasManagerRole() && poster.isNotEmpty()) View.VISIBLE else View.GONE
        binding.leftButton.text = "生成海报"
        binding.leftButton.setOnClickListener {
            SharePosterDialog(requireContext()).setShareData("1", poster, poster).show()
        }
        binding.rightButton.text = "复制文案"
        binding.rightButton.setOnClickListener {
            // Null parts become empty: shopName A, categoryName B and description C are copied as
            // 【A】B C.
            ClipboardUtils.copyToClipboard("【${info.shopName ?: ""}】${info.categoryName ?: ""} ${info.description ?: ""}")
            ToastUtil.instance.showMessage("复制成功")
        }
    }
}
