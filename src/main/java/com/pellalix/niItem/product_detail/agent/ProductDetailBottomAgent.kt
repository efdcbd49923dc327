/*
 * Builds the fixed bottom bar of the product detail page and keeps it in step with shared page
 * data. onCreate reads the item and activity IDs from the fragment arguments, inflates the bar and
 * wires the home and cart buttons. It then attaches the bar to the page container's bottom area
 * and subscribes to two whiteboard keys: the product model picks a button theme and state, and the
 * spec ID is stored in selectedId. A cart count held in the host fragment's CartViewModel drives
 * the badge, and it is filled once from CartApi when the user is logged in.
 */
package com.pellalix.niItem.product_detail.agent

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niItem.product_detail.theme.item_discount.ItemDiscountBottomMenuTheme
import com.pellalix.niItem.product_detail.theme.sel_kill.SelKillBottomMenuTheme
import com.pellalix.niitem.databinding.CellProductDetailBottomBinding
import com.pellalix.viewmodel.business.model.ProductDetailModel
import com.pellalix.viewmodel.business.viewmodel.CartViewModel
import com.pellalix.viewmodel.business.viewmodel.ItemDetailsViewModel
import com.evdalin.common.base.CommonFragment
import com.evdalin.common.shield.agent.CommonLightAgent
import app.navigation.navigateFragment
import app.navigation.switchHomeTab
import app.effect.visible
import app.product.detail.bar.ProductBottomBar
import app.session.store.SessionStore
import app.cart.api.isValidTimestamp
import app.cart.api.isPositive
import app.api.business.CartApi
import kotlinx.coroutines.launch

class ProductDetailBottomAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : CommonLightAgent(fragment, bridge, pageContainer) {
    /**
     * Starts empty and changes only through the "KEY_PRODUCT_SPEC_ID" subscription in onCreate.
     */
    var selectedId: String = ""
        private set

    private var bottomBinding: CellProductDetailBottomBinding? = null

    /**
     * Scoped to hostFragment, so any code using the same host gets the same instance and shares
     * its cart count LiveData.
     */
    val cartViewModel: CartViewModel by lazy {
        ViewModelProvider(hostFragment).get(CartViewModel::class.java)
    }

    val mItemDetailsViewModel: ItemDetailsViewModel by lazy {
        ViewModelProvider(hostFragment).get(ItemDetailsViewModel::class.java)
    }

    /** 活动ID */
    var activityId = ""

    /** 商品ID */
    var productId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments both IDs stay ""; a missing key also becomes "" through orEmpty.
        fragment?.arguments?.let {
            productId = it.getString("itemId").orEmpty()
            activityId = it.getString("activityId").orEmpty()
        }

        // Kept in a field because the whiteboard callback and updateCartCount run later and reach
        // the bar only through it.
        val bottomBinding = CellProductDetailBottomBinding.inflate(LayoutInflater.from(context))
        this.bottomBinding = bottomBinding

        bottomBinding.btnHome.setOnClickListener {
            containerFragment?.let {
                it.switchHomeTab()
            }
        }
        bottomBinding.btnCart.setOnClickListener {
            // Login is checked on every tap, so a user who logs in later goes to the cart without
            // rebuilding the bar.
            if (SessionStore.isLoggedIn()) {
                (hostFragment as CommonFragment).navigateFragment("/shopping_cart/list"
                )
            } else {
                (hostFragment as CommonFragment).navigateFragment("/login/login"
                )
            }
        }

        commonPageContainer?.addBottomView(bottomBinding.root)

        // Branches are tried in order: seckill, then item discount, then plain product. In each
        // branch a startTime for which isValidTimestamp holds selects the pre-start state;
        // otherwise the end time decides whether the ended state applies.
        subscribeWhiteBoard("KEY_PRODUCT_DETAIL") { model ->
            if (model !is ProductDetailModel) {
                return@subscribeWhiteBoard
            }
            this@ProductDetailBottomAgent.bottomBinding?.let { binding ->
                if (model.isSelKill()) {
                    var theme = SelKillBottomMenuTheme(
                        this@ProductDetailBottomAgent, model, binding.tvAddCart,
                        binding.tvShare
                    )
                    if (model.seckill?.startTime.isValidTimestamp()) {
                        theme.setActivityPre()
                    } else {
                        //判断是否超时
                        if (System.currentTimeMillis() / 1000 > model.seckill?.endTime?.toLongOrNull()
                                ?: 0L
                        ) {
                            theme.setActivityEnd()
                        } else {
                            // A null or non-numeric surplusNum counts as 0 and shows sold out, as
                            // does any negative value.
                            var surplusNum = model.seckill?.surplusNum?.toIntOrNull() ?: 0
                            if (surplusNum <= 0) {
                                theme.setSoldOut()
                            } else {
                                theme.setActivityStart()
                            }
                        }
                    }
                } else if (model.isItemDiscount()) {
                    var theme = ItemDiscountBottomMenuTheme(
                        this@ProductDetailBottomAgent,
                        model,
                        binding.tvAddCart,
                        binding.tvShare
                    )
                    if (model.startTime.isValidTimestamp()) {
                        theme.bindPriceButtons()
                    } else {
                        //判断是否超时
                        if (System.currentTimeMillis() / 1000 > model.endTime?.toLongOrNull() ?: 0L) {
                            theme.bindEndedButtons()
                        } else {
                            // Only the exact string "1" means sold out; null or any other value
                            // gets the discount buttons.
                            if (model.saleStatus == "1") {
                                theme.bindSoldOutButtons()
                            } else {
                                theme.bindDiscountButtons()
                            }
                        }
                    }
                } else {
                    var theme = ProductBottomBar(
                        this@ProductDetailBottomAgent,
                        model,
                        binding.tvAddCart,
                        binding.tvShare
                    )
                    if (model.startTime.isValidTimestamp()) {
                        theme.bindBuyButtonsOrange()
                    } else {
                        //判断是否超时
                        if (System.currentTimeMillis() / 1000 > model.endTime?.toLongOrNull() ?: 0L) {
                            theme.bindBuyButtonsGray()
                        } else {
                            // Both conditions must hold: saleStatus "1" with canPlus not positive
                            // gives the alternate gray buttons, otherwise the alternate orange
                            // ones.
                            if (model.saleStatus == "1" && !model.canPlus.isPositive()) {
                                theme.bindBuyButtonsGrayAlt()
                            } else {
                                theme.bindBuyButtonsOrangeAlt()
                            }
                        }
                    }
                }
                // The bar is made visible here, once a product model has arrived.
                binding.root.visible = true
                hostCellManager?.notifyCellChanged()
            }
        }

        subscribeWhiteBoard("KEY_PRODUCT_SPEC_ID") {
            if (it is String) {
                // Repeated IDs are ignored, so publishing the same spec again does not refresh the
                // cells.
                if (selectedId != it) {
                    selectedId = it
                    hostCellManager?.notifyCellChanged()
                }
            }
        }

        // Every change to the count, including the one posted below, updates the badge.
        cartViewModel.getShoppingCartCount().observe(fragment.viewLifecycleOwner) {
            updateCartCount()
        }

        if (SessionStore.isLoggedIn()) {
            launch {
                // A null response or a failed result leaves the count untouched; a missing count
                // posts 0, which hides the badge.
                val apiResponse = CartApi.getCartCount() ?: return@launch
                if (apiResponse.isSuccess) {
                    val count = apiResponse.result?.count ?: 0
                    cartViewModel.getShoppingCartCount().postValue(count)
                }
            }
        }
    }

    /**
     * Rewrites the badge from the LiveData's current value: null or 0 hides it and 3 shows "3".
     */
    private fun updateCartCount() {
        bottomBinding?.let {
            val shoppingCartCountValue = cartViewModel.getShoppingCartCount().value
            if (shoppingCartCountValue == null) {
                it.tvCartCount.visible = false
            } else {
                it.tvCartCount.visible = cartViewModel.getShoppingCartCount().value!! > 0
            }
            it.tvCartCount.text = cartViewModel.getShoppingCartCount().value.toString()
        }
    }
}
