/*
 * Loads the product detail for the page and shares it with the other agents on the page. onCreate
 * reads the product id, activity id and hot flag from the fragment arguments, then calls initData,
 * which runs loadProductData with or without subscribeLoadingMain. loadProductData fetches the
 * detail using the current dispatch province and city. On success it puts the result on the
 * whiteboard under "KEY_PRODUCT_DETAIL". On failure it shows an error view with a retry button. An
 * address change reloads the data with loading, and "EVENT_ADD_PRICE" reloads it without loading.
 */
package com.pellalix.niItem.product_detail.agent

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dianping.agentsdk.framework.AgentListConfig
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.viewmodel.AddressViewModel
import com.evdalin.common.shield.agent.CommonLightAgent
import com.evdalin.common.view.StateView
import app.api.business.ProductApi2
import app.effect.observeEvent
import app.session.store.SessionStore
import app.shield.productdetail.ProductDetailConfig
import kotlinx.coroutines.launch

/*
 *
 * item controller
 */

class ProductDetailControlAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    CommonLightAgent(fragment, bridge, pageContainer) {

    /**
     * These are filled from the fragment arguments in onCreate and stay empty or false when the
     * arguments or keys are absent.
     */
    var productId: String = ""
    var activityId: String = ""
    var isHotProduct: Boolean = false

    var stateView: StateView? = null

    /**
     * These start empty and keep their last values whenever SessionStore.dispatchAddress is null
     * at load time.
     */
    var province = ""
    var city = ""

    /**
     * The ViewModel is scoped to the host activity, so it is the same instance any other caller
     * gets from that activity.
     */
    private val viewModel: AddressViewModel by lazy {
        ViewModelProvider(hostFragment.requireActivity()).get(
            AddressViewModel::class.java
        )
    }

    override fun generaterConfigs(): ArrayList<AgentListConfig>? {
        return arrayListOf(ProductDetailConfig())
    }

    /**
     * Retry and address change pass true; the first load and "EVENT_ADD_PRICE" pass false.
     */
    private fun initData(needLoading: Boolean) {

        launch {
            if (needLoading) {
                subscribeLoadingMain { loadProductData() }
            } else {
                loadProductData()
            }
        }
    }

    suspend fun loadProductData() {

        // 这里初始化配送地址
        SessionStore.dispatchAddress?.let {
            province = it.province
            city = it.city
        }

        ProductApi2.fetchProductDetail(activityId, productId, province, city).apply {

            if (isSuccess) {
                // A successful load detaches any error view left by an earlier failure.
                stateView?.let { oldStateView ->
                    oldStateView.detach()
                    stateView = null
                }

                // The coupon and delivery agents subscribe to this key and rebuild their cells
                // from the model.
                whiteBoard?.putParcelable("KEY_PRODUCT_DETAIL", result)
            } else {

                // The new view is attached before the old one is detached, so a repeated failure
                // replaces the error view.
                val oldStateView = stateView
                // Both views retry through initData with loading enabled.
                stateView = if (isNetworkUnavailable)
                    StateView.createNetworkError(context, View.OnClickListener {
                        initData(needLoading = true)
                    })
                else
                    StateView.createLoadFailed(context, View.OnClickListener {
                        initData(needLoading = true)
                    })
                refreshViewContainer?.let {
                    stateView?.attachTo(it)
                }

                oldStateView?.detach()

                error?.let {
                    LogUtil.logThrowable(it)
                }
                ToastUtil.showMessage(msg)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fragment?.arguments?.let {
            productId = it.getString("itemId") ?: ""
            activityId = it.getString("activityId") ?: ""
            // The default of 1 means the product counts as hot only when "isDetonation" is
            // explicitly 2.
            isHotProduct = it.getInt("isDetonation", 1) == 2
        }

        // 切换地址
        viewModel.getAddressChangeEvent().observe(hostFragment.viewLifecycleOwner, Observer<Void?> {
            initData(true)
        })

        fragment.observeEvent("EVENT_ADD_PRICE") { initData(false) }
        // 加载数据
        initData(false)
    }
}
