/*
 * Shows the shopping cart screen by inflating a view binding and handing its refresh layout and
 * recycler view to the agent-based base fragment. Toolbar and bottom-bar clicks go to the
 * fragment-scoped ShoppingCartViewModel, and its LiveData for item count, delete mode, select-all,
 * total and discount is rendered back into the views. Count changes are also pushed to an
 * activity-scoped CartViewModel. The binding is set in onViewCreated and read by onActivityCreated
 * and by every observer, and each of them null-checks it.
 */
package com.pellalix.niplaceorder.shoppingcart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.dianping.agentsdk.framework.AgentListConfig
import com.pellalix.niplaceorder.R
import com.pellalix.niplaceorder.databinding.FragmentShoppingCartBinding
import com.pellalix.niplaceorder.shoppingcart.component.ShoppingCartViewModel
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.viewmodel.CartViewModel
import com.evdalin.common.base.NiModuleFragment
import app.shield.router.openInFragment
import app.util.colors.ColorResources
import app.util.colors.TextViewUtils
import app.base.agent.config.ShoppingCartAgentConfig
import me.gujun.android.span.span

/**
 * 购物车页面Fragment
 */
@Route(path = "/shopping_cart/list")
class ShoppingCartFragment : NiModuleFragment() {

    /**
     * Scoped to this fragment and created on first access; it owns the cart state that the
     * observers below render.
     */
    private val shoppingCartViewModel by lazy {
        ViewModelProvider(this).get(ShoppingCartViewModel::class.java)
    }

    /**
     * Scoped to the host activity, so the count written here is held by the activity's
     * CartViewModel rather than by this fragment.
     */
    private val cartViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CartViewModel::class.java)
    }

    /**
     * Non-null only between onViewCreated and onDestroy; every view access goes through a
     * null-safe call.
     */
    private var binding: FragmentShoppingCartBinding? = null

    /**
     * Supplies the agent configuration the base fragment uses to fill the agent container.
     */
    override fun getAgentListConfigs(): ArrayList<AgentListConfig> {
        return arrayListOf(ShoppingCartAgentConfig())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Relies on onViewCreated having already set the binding; if it is null, neither the
        // refresh layout nor the container view is registered.
        binding?.run {
            setRefreshLayout(smartRefresh)
            // Runs the base setup again now that the refresh layout is set
            super.onActivityCreated(savedInstanceState)
            setAgentContainerView(recyclerView)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The root is inflated without attaching it to the container; the binding is rebuilt from
        // this root in onViewCreated instead of being kept here.
        return FragmentShoppingCartBinding.inflate(inflater, container, false).root
    }

    override fun onDestroy() {
        binding?.run {
            // The adapter is cleared before the binding is dropped, so the recycler view stops
            // referencing it.
            recyclerView.adapter = null
            binding = null
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentShoppingCartBinding.bind(view)
        binding?.let { binding ->
            val notFromHome = arguments?.getBoolean("CART_LIST_NOT_FROM_HOME", true) ?: true
            with(binding.toolbar) {
                tvTitle.text = "购物车"
                if (notFromHome) {
                    ivBack.setOnClickListener(this@ShoppingCartFragment::handleBackClick)
                    ivBack.isVisible = true
                } else {
                    // Invisible rather than gone keeps the arrow's space, so the toolbar layout
                    // does not shift.
                    ivBack.isInvisible = true
                }
            }
            binding.btHome.setOnClickListener(this@ShoppingCartFragment::openHomepage)
            binding.tvManage.setOnClickListener(this@ShoppingCartFragment::handleManageClick)
            binding.tvSelectAll.setOnClickListener(this@ShoppingCartFragment::handleSelectAllClick)
            binding.btManager.setOnClickListener(this@ShoppingCartFragment::handleCheckoutClick)
        }
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        shoppingCartViewModel.itemCount.observe(viewLifecycleOwner, this@ShoppingCartFragment::updateItemCount)
        shoppingCartViewModel.deleteStatus.observe(viewLifecycleOwner, this@ShoppingCartFragment::updateDeleteStatus)
        shoppingCartViewModel.selectAll.observe(viewLifecycleOwner, this@ShoppingCartFragment::updateSelectAll)
        shoppingCartViewModel.allMoney.observe(viewLifecycleOwner, this@ShoppingCartFragment::updateTotalMoney)
        shoppingCartViewModel.discountMoney.observe(viewLifecycleOwner, this@ShoppingCartFragment::updateDiscount)
    }

    override fun getImmersionTargetView(): View? = binding?.toolbar?.statusBar?.root

    /**
     * Back handling is delegated to the host activity.
     */
    private fun handleBackClick(view: View) = requireActivity().onBackPressed()

    private fun openHomepage(view: View) = openInFragment("/item/homepage")

    private fun handleManageClick(view: View) {
        shoppingCartViewModel.syncSelection(requireContext())
    }

    private fun handleSelectAllClick(view: View) {
        shoppingCartViewModel.toggleSelectAll(requireContext())
    }

    private fun handleCheckoutClick(view: View) {
        // The bottom button drives both delete and checkout through the view model; the callback
        // only navigates when it is handed a bundle for the confirm page, and otherwise shows why.
        shoppingCartViewModel.doManager(requireContext()) { bundle ->
            if (bundle.getBoolean("status", true)) openInFragment("/order/confirm", bundle = bundle)
            else ToastUtil.instance.showMessage(bundle.getString("message") ?: "")
        }
    }

    private fun updateItemCount(count: Int) {
        // Sent to the activity-scoped model before the binding check, so the shared count updates
        // even when no view is bound.
        cartViewModel.setShoppingCartCount(count)
        binding?.run {
            // For example, a count of 3 shows "共 3 件商品" and hides the empty layout, while a count
            // of 0 or less shows the empty layout; the mask is hidden in both branches.
            if (count > 0) {
                tvAllCount.text = "共 ${count.takeIf { it != 0 } ?: "--"} 件商品"
                flMask.isGone = true
                layoutEmpty.isGone = true
            } else {
                flMask.isGone = true
                layoutEmpty.isVisible = true
            }
        }
    }

    private fun updateSelectAll(isSelected: Boolean) {
        binding?.run {
            if (isSelected) {
                TextViewUtils.setDrawable(tvSelectAll, R.drawable.icon_select_sel)
            } else {
                TextViewUtils.setDrawable(tvSelectAll, R.drawable.icon_select_nor)
            }
        }
    }

    private fun updateDiscount(money: String) {
        binding?.run {
            // An empty string hides the details row, and "5.00" shows "已优惠 ¥5.00".
            if (money.isEmpty()) {
                layoutDetails.isGone = true
            } else {
                tvDiscount.text = "已优惠 ¥${money}"
                layoutDetails.isVisible = true
            }
        }
    }

    private fun updateDeleteStatus(deleteStatus: Boolean) {
        binding?.run {
            // Delete mode disables pull-to-refresh, hides the totals row and relabels both
            // buttons, so the shared bottom button reads "删除" instead of "结算".
            if (deleteStatus) {
                smartRefresh.setEnableRefresh(false)
                llMoneyRoot.isGone = true
                tvManage.text = "完成"
                btManager.text = "删除"
            } else {
                smartRefresh.setEnableRefresh(true)
                llMoneyRoot.isVisible = true
                tvManage.text = "管理"
                btManager.text = "结算"
            }
        }
    }

    private fun updateTotalMoney(money: String?) {
        binding?.run {
            // For example, "12.50" renders "合计: ¥12.50", with only the amount in the accent
            // colour.
            tvAllPrice?.text = span {
                span("合计: ")
                span("¥$money") { textColor = ColorResources.getColor(R.color.colorC82519) }
            }.apply { build() }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = ShoppingCartFragment().apply {
            // Stores false for the flag read in onViewCreated, so instances made here show no back
            // arrow and attach no back listener.
            arguments = Bundle().apply {
                putBoolean("CART_LIST_NOT_FROM_HOME", false)
            }
        }
    }
}
