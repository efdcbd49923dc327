/*
 * Keeps the delivery-address text shown by the DispatchSection cell in step with the product
 * detail published on the white board under KEY_PRODUCT_DETAIL. The subscription in onCreate sets
 * the isWph flag and the address string. The cell reads both back through the listener getters,
 * and tapping the address opens the wph_list route. The address text is refreshed only when the
 * flag is truthy.
 */
package com.pellalix.niItem.product_detail.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.effect.StringUtils
import app.navigation.navigateRoute
import app.session.store.SessionStore
import app.product.detail.DispatchSection
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.viewmodel.business.bean.DispatchAddressBean
import com.pellalix.viewmodel.business.model.ProductDetailModel
import com.evdalin.common.shield.agent.NBaseLightAgent

/**
 * 商品详情 - 配送
 */
class ProductDetailDispatchAgent(
    hostFragment: Fragment?, bridgeInterface: DriverInterface?,
    hostContainer: PageContainerInterface<*>?
) : NBaseLightAgent<DispatchSection>(hostFragment, bridgeInterface, hostContainer),
    DispatchSection.DispatchSectionListener {

    private var isWph = false
    /**
     * Holds "province city". It keeps its previous value when isWph is false or when neither the
     * model nor SessionStore supplies an address.
     */
    private var dispatchAddress = "" //配送

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeObjWhiteBoard<Any>("KEY_PRODUCT_DETAIL") { s ->
            if (s is ProductDetailModel) {
                this.isWph = StringUtils.isTruthy(s.isWph)
                if (isWph) {
                    // Both parts must be non-empty. For example, province "A" with city "B" gives
                    // "A B" and is saved for later products, while a missing city falls through to
                    // the stored address.
                    if (!s.province.isNullOrEmpty() && !s.city.isNullOrEmpty()) {
                        dispatchAddress = s.province.orEmpty() + " " + s.city.orEmpty()
                        SessionStore.saveDispatchAddress(
                            DispatchAddressBean(
                                s.city!!,
                                s.province!!
                            )
                        )
                    } else {
                        // 没有省市信息时使用已保存的配送地址
                        val addr = SessionStore.getDispatchAddress()
                        if (addr != null) {
                            dispatchAddress = addr.province + " " + addr.city
                        }
                    }
                }
            }
        }

    }

    override fun selectedDispatchAddress() {
        navigateRoute("/item/detail/wph_list", Bundle())
    }

    override fun initCellInterface(): DispatchSection {
        return DispatchSection(context, this)
    }

    // 配送
    override fun getDispatchAddress(): String {
        return dispatchAddress
    }

    override fun isWph(): Boolean {
        return isWph
    }
}
