/*
 * Lists the user's coupons, filtered by a three-cell type grid and a three-tab status strip. Each
 * selection stores its index and asks CouponViewModel to refresh the list with both indexes;
 * pull-to-refresh does the same but passes false as the second argument. LiveData observers end
 * the refresh or load-more state and push results into the list adapter. On rows of view type 1,
 * the "more" button shows the applicable brands, and "share" donates coupons, either directly when
 * one is usable or after a validated count-input popup. onActivityCreated binds to the view that
 * onCreateView inflated, so it depends on that method running first.
 */
package com.pellalix.usercenter.coupon

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import app.popup.InputPopupStyler
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.core.BasePopupView
import com.pellalix.popup.show_message.NormalDialog
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.usercenter.R
import com.pellalix.usercenter.coupon.adapter.CouponListAdapter
import com.pellalix.usercenter.coupon.adapter.CouponTypeAdapter
import com.pellalix.usercenter.coupon.adapter.CouponTypeUIModel
import com.pellalix.usercenter.databinding.FragmentCouponBinding
import com.pellalix.viewmodel.business.model.MyCouponModel
import com.pellalix.viewmodel.business.model.TabModel
import com.evdalin.common.base.CommonFragment
import com.evdalin.common.view.GridDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import me.gujun.android.span.span

/**
 * 我的优惠券
 */
@Route(path = "/usercenter/coupon")
class CouponFragment : CommonFragment() {

    //未使用 0；已使用 1：已过期 2
    private var statusIndex: Int = 0

    //优惠券类型：全部0；品牌优惠券1；商品券2
    private var typeIndex: Int = 0

    /**
     * Keeps the count-input popup currently shown, so a new share tap can dismiss it and the
     * confirm callback can close it before donating.
     */
    private var popupView: BasePopupView? = null

    private val typeAdapter = CouponTypeAdapter()
    private val couponAdapter = CouponListAdapter()
    /**
     * Resolved lazily on first use, scoped to this fragment, so it survives recreation of the
     * fragment's view.
     */
    private val viewModel: CouponViewModel by lazy {
        ViewModelProvider(this).get(CouponViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binds to the view already inflated in onCreateView rather than inflating a second copy.
        val binding = FragmentCouponBinding.bind(requireView())
        setupTypeList(binding)
        setupStatusTabs(binding)
        setupCouponList(binding)

        binding.smartRefresh.setOnRefreshListener(OnRefreshListener {
            viewModel.doRequestCouponListRefresh(requireContext(), false, typeIndex, statusIndex)
        })

        // Every emission stops the refresh spinner, whatever its value.
        viewModel.getRefreshStatus().observe(viewLifecycleOwner) {
            binding.smartRefresh.finishRefresh()
        }
        // A true value ends load-more normally; false ends it and marks the list as having no more
        // data.
        viewModel.loadStatusObserve.observe(viewLifecycleOwner) { finishStatus ->
            if (finishStatus) {
                binding.smartRefresh.finishLoadMore()
            } else {
                binding.smartRefresh.finishLoadMoreWithNoMoreData()
            }
        }
        viewModel.couponListLiveData.observe(viewLifecycleOwner) {
            couponAdapter.setList(it)
            // The empty-state layout is set only when an emitted list is empty.
            if (it.isEmpty()) {
                couponAdapter.setEmptyView(R.layout.cell_my_coupon_empty)
            }
        }

        // The first load uses the default indexes 0 and 0, meaning all types and unused coupons.
        viewModel.doRequestCouponListRefresh(requireContext(), true, typeIndex, statusIndex)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding: FragmentCouponBinding = FragmentCouponBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNormalTitle("我的优惠券")
    }

    private fun setupTypeList(binding: FragmentCouponBinding) {
        val list = ArrayList<CouponTypeUIModel>()
        list.add(CouponTypeUIModel("全部"))
        list.add(CouponTypeUIModel("品牌优惠券"))
        list.add(CouponTypeUIModel("商品券"))
        binding.recyclerViewType.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerViewType.addItemDecoration(GridDividerItemDecoration(DimenUtils.dp2px(5), DimenUtils.dp2px(30), 0))
        binding.recyclerViewType.adapter = typeAdapter
        typeAdapter.setList(list)
        // The grid order matches the typeIndex codes, so position 0, 1 or 2 is stored directly as
        // the type filter.
        typeAdapter.setOnItemClickListener { _, _, position ->
            typeAdapter.setSelectedPosition(position)
            typeIndex = position
            viewModel.doRequestCouponListRefresh(requireContext(), true, typeIndex, statusIndex)
        }
    }

    private fun setupStatusTabs(binding: FragmentCouponBinding) {
        val list = ArrayList<CustomTabEntity>()
        list.add(TabModel("未使用", 0, 0))
        list.add(TabModel("已使用", 0, 0))
        list.add(TabModel("已过期", 0, 0))
        binding.tabLayout.setTabData(list)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            // Reselecting the current tab does nothing, so it never triggers a reload.
            override fun onTabReselect(position: Int) {
            }

            override fun onTabSelect(position: Int) {
                // Tab order matches the statusIndex codes: 0 for unused, 1 for used, 2 for
                // expired.
                statusIndex = position
                viewModel.doRequestCouponListRefresh(requireContext(), true, typeIndex, statusIndex)
            }

        })
    }

    private fun setupCouponList(binding: FragmentCouponBinding) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .color(Color.TRANSPARENT)
                .size(DimenUtils.dp2px(10)).build()
        )
        binding.recyclerView.adapter = couponAdapter
        // Only these two child views report clicks to the listener below.
        couponAdapter.addChildClickViewIds(R.id.iv_more, R.id.tv_share)
        couponAdapter.setOnItemChildClickListener { adapter, view, position ->
            val model = couponAdapter.data[position] as MyCouponModel
            // Rows of any other view type ignore both buttons.
            if (adapter.getItemViewType(position) == 1) {
                when (view.id) {
                    R.id.iv_more -> {
                        //适用品牌 弹窗
                        val context = requireContext()
                        NormalDialog(context).apply {
                            setTitle("适用品牌")
                            // A null brand name shows an empty body instead of failing.
                            setContent(model.brandName ?: "")
                            setCentered(true)
                            val confirmText = span {
                                span("我知道了") {
                                    textColor = ColorResources.getColor2(R.color.colorFF0F27)
                                }
                            }
                            confirmText.build()
                            setConfirmBtnText(confirmText)
                            show()
                        }

                    }
                    R.id.tv_share -> {
                        // Sharing proceeds only when multiStatus is 0.
                        if (model.multiStatus != 0) return@setOnItemChildClickListener

                        //可使用张数为0不处理
                        val canUseCount = model.num?.toIntOrNull() ?: 0
                        if (canUseCount <= 0) return@setOnItemChildClickListener

                        //可使用张数大于1 弹窗
                        if (canUseCount > 1) {

                            // Closes any popup left from an earlier tap, so only one is shown at a
                            // time.
                            popupView?.dismiss()

                            val context = requireContext()
                            val builder = XPopup.Builder(context)
                            builder.moveUpToKeyboard(false)
                            builder.dismissOnTouchOutside(false)
                            builder.isDarkTheme(true)
                            builder.autoOpenSoftInput(true)
                            builder.setPopupCallback(InputPopupStyler())
                            builder.hasShadowBg(false)
                            val inputPopup = builder.asInputConfirm(
                                "选择转赠张数",
                                null,
                                null,
                                "不可超过可用张数",
                                {
                                    // Empty or non-numeric input parses to 0 and shows the prompt.
                                    // With canUseCount 3, an input of "5" is rejected and "2"
                                    // donates two coupons.
                                    val sellCount = it.toIntOrNull() ?: 0
                                    if (sellCount == 0) {
                                        ToastUtil.showMessage("请输入转赠张数")
                                        return@asInputConfirm
                                    }

                                    if (sellCount > canUseCount) {
                                        ToastUtil.showMessage("不可超过可用张数")
                                        return@asInputConfirm
                                    }

                                    // popupView is this popup by now, since it is assigned right
                                    // after show. The donation starts only after the dismissal
                                    // completes.
                                    popupView?.dismissWith(Runnable {
                                        requestDonate(model, sellCount)
                                    })
                                },
                                null,
                                R.layout.dialog_coupon_donate
                            )
                            inputPopup.show()
                            // Stored after show so that later taps and the confirm callback can
                            // dismiss it.
                            popupView = inputPopup

                        } else {

                            //可使用张数小于等于1 直接转赠
                            requestDonate(model, 1)

                        }


                    }
                }
            }
        }
    }

    private fun requestDonate(model: MyCouponModel, count: Int) {
        // The view model sends the share request for this coupon with the chosen count.
        viewModel.doRequestShare(requireContext(), model, count)
    }

}
