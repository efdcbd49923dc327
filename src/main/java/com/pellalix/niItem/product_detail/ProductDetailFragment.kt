/*
 * Hosts the product detail page at the /item/detail route, with its content supplied by the agent
 * configs inside a common page container. Once the view exists, it starts the view model's
 * countdown, turns pull-to-refresh off and sets the title from any ProductDetailModel published
 * under KEY_PRODUCT_DETAIL.
 */
package com.pellalix.niItem.product_detail

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.evdalin.common.shield.page_container.CommonPageContainer
import app.shield.productdetail.ProductDetailControlConfig
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dianping.agentsdk.framework.AgentListConfig
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.viewmodel.business.model.ProductDetailModel
import com.pellalix.viewmodel.business.viewmodel.ItemDetailsViewModel
import com.evdalin.common.shield.fragment.AbsBaseFragment

import kotlin.jvm.JvmField

@Route(path = "/item/detail")
class ProductDetailFragment: AbsBaseFragment() {

    /**
     * These defaults hold until the ARouter injector overwrites them from the fragment arguments.
     */
    @JvmField
    @Autowired(name = "activityId")
    var activityId = "0"

    @JvmField
    @Autowired(name = "itemId")
    var itemId = "0"

    @JvmField
    @Autowired(name = "isDetonation")
    var isDetonation: Int = 0

    /**
     * The view model is created on first use and scoped to this fragment, so every access reaches
     * the same instance.
     */
    private val itemDetailsViewModel: ItemDetailsViewModel by lazy {
        ViewModelProvider(this).get(ItemDetailsViewModel::class.java)
    }

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        itemDetailsViewModel.startCountDown()
        smartRefreshLayout?.setEnableRefresh(false)
        whiteBoard?.getObservable("KEY_PRODUCT_DETAIL")
            ?.subscribe {
                (it as? ProductDetailModel)?.apply {
                    this@ProductDetailFragment.setNormalTitle(brandName ?: "")
                }
            }
    }

    override fun initializePageContainer(): PageContainerInterface<*>? {
        return CommonPageContainer(this,"商品详情")
    }

    override fun getAgentConfigs(): ArrayList<AgentListConfig> {
        return arrayListOf(
            ProductDetailControlConfig(),
        )
    }

}
