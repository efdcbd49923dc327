/*
 * Shows the order confirmation page and guards order submission. Confirm data is loaded through
 * MakeSureOrderViewModel, which is shared with the agents and gets this fragment as host; updateUI
 * then fills in the delivery notice, the address cell, the cross-border real-name cell and the
 * total. Bus events from the agents, results from the address and certification pages, and WeChat
 * callbacks either reload the data or update single cells. A submit runs submitOrder's checks and
 * then buyGoodsInternal, which places the order or, once orderId is set, opens the pay method
 * dialog that leads to WeChat pay.
 */
package com.pellalix.niplaceorder.makeSureV2

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.agent.MakeSureOrderAgentConfig
import app.effect.isTruthy
import app.effect.observeEvent
import app.effect.setVisible
import app.event.WeChatEvent
import app.navigation.navigateFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dianping.agentsdk.framework.AgentListConfig
import com.pellalix.niplaceorder.R
import com.pellalix.niplaceorder.databinding.FragmentCartMakeSureOrderBinding
import com.pellalix.pay.PaySelectedDialog
import com.pellalix.popup.show_message.NormalDialog
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.model.Address
import com.pellalix.viewmodel.business.model.ConfirmGoodsInfoV2Response
import com.pellalix.viewmodel.business.model.HaitaoUserInfo
import com.pellalix.viewmodel.business.model.RealNameModel
import com.evdalin.common.shield.fragment.AbsBaseFragment
import kotlinx.coroutines.launch
import java.math.BigDecimal
import me.gujun.android.span.span

@Route(name = "确认订单", path = "/order/confirm")
class MakeSureOrderFragment : AbsBaseFragment() {
    /**
     * Assigned in onCreateView, so any use before that throws because the property is lateinit.
     */
    private lateinit var binding: FragmentCartMakeSureOrderBinding

    /**
     * Read from the "isPayOrder" argument in onViewCreated, which falls back to true when the
     * argument or the bundle is missing.
     */
    var isPayOrder: Boolean = true
    /**
     * Set from the confirm info in updateUI; when true, submitOrder requires both protocol
     * agreement and valid real-name info.
     */
    private var isHaitao: Boolean = false // 当前为海淘支付订单
    /**
     * Changed only by a Boolean payload of the "CART_CONFIRM_AGREE_HAITAO_PROTOCOL" event; it
     * starts false, so a cross-border order is refused until that event brings true.
     */
    private var agreedHaitaoProtocol: Boolean = false  // 是否同意《跨境商品购买须知》

    var isFromCart: Boolean = false // 是否来自于购物车提交订单

    /**
     * Overwritten from the "isSingle" argument in onViewCreated (0 when missing) and then copied
     * to viewModel.pageIndex.
     */
    @JvmField
    @Autowired(name = "isSingle")
    var isSingle: Int = 0

    /**
     * Not re-read from arguments in onViewCreated, so viewModel.sourceType gets whatever value
     * this field holds at that point, empty by default.
     */
    @JvmField
    @Autowired(name = "productSkuInfo")
    var productSkuInfo: String = ""

    /**
     * Overwritten from the "seckillId" argument in onViewCreated (empty when missing) and handed
     * to viewModel.bizType.
     */
    @JvmField
    @Autowired(name = "seckillId")
    var seckillId: String = ""

    /**
     * Not assigned in this class; buyGoodsInternal reads it to choose between placing the order
     * and opening the pay dialog.
     */
    var orderId: String = ""

    /**
     * Recomputed by updateTotal each time confirm info or freight insurance changes.
     */
    var totalPrice: BigDecimal = BigDecimal(0)
    /**
     * Not assigned in this class; makeOrder passes it to the pay dialog as the amount.
     */
    var paymentAmount: String = ""

    /**
     * Scoped to this fragment by ViewModelProvider(this); the lazy block runs once, on first
     * access in onViewCreated, and sets the host at that time.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(MakeSureOrderViewModel::class.java).also { it.host = this }
    }

    /**
     * Starts false and is only read in onSupportVisible.
     */
    var needsRefresh = false
    /**
     * One agent config is returned; its agents render into binding.recyclerView, which is
     * registered in onActivityCreated.
     */
    override fun createAgentConfigs(): ArrayList<AgentListConfig> {
        return arrayListOf(
                MakeSureOrderAgentConfig()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isPayOrder = arguments?.getBoolean("isPayOrder", true) ?: true
        isFromCart = arguments?.getBoolean("isFromCart", false) ?: false
        seckillId = arguments?.getString("seckillId") ?: ""
        isSingle = arguments?.getInt("isSingle", 0) ?: 0
        // The view model fields are set before initData at the end of this method, so the first
        // load already sees them.
        viewModel.bizType = seckillId
        viewModel.pageIndex = isSingle
        setNormalTitle("确认订单")
        binding.addressCell.root.setOnClickListener {
            addressClick(it)
        }
        binding.addressCell.btnAdd.setOnClickListener {
            addAddressClick(it)
        }
        binding.haiTaoCell.root.setOnClickListener {
            userCheckClick(it)
        }
        // Stays disabled until updateUI finds that delivery is supported for the current confirm
        // info.
        binding.bottomCell.btPay.isEnabled = false // 默认不可点击
        binding.bottomCell.btPay.setOnClickListener {
            submitClick(it)
        }
        viewModel.sourceType = productSkuInfo
        initEvent()
        initData()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentCartMakeSureOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Subscriptions: the free-trans event only recomputes the total, the coupon event reloads
        // for any payload, and the campaign event reloads only when its payload is a String.
        setAgentContainerView(binding.recyclerView)
        // Payloads that are not Boolean are ignored, and agreedHaitaoProtocol keeps its previous
        // value.
        subscribe("CART_CONFIRM_AGREE_HAITAO_PROTOCOL") {
            if (it is Boolean) {
                agreedHaitaoProtocol = it
            }
        }
        subscribe("CART_CONFIRM_FREE_TRANS") {
            updateTotal()
        }
        subscribe("CART_CONFIRM_COUPON") {
            initData()
        }
        subscribe("CART_CONFIRM_CAMPAIGN") {
            if (it is String) {
                initData()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateAddressUI() {
        binding.addressCell.root.setVisible(true)
        val address = viewModel.getAddress()
        if (address == null) {
            binding.addressCell.tvNameAndPhone.visibility = View.GONE
            binding.addressCell.tvAddress.text = "暂无收货地址"
            binding.addressCell.btnAdd.visibility = View.VISIBLE
            binding.addressCell.tvAddress.setTextColor(requireContext().resources.getColor(R.color.color999999))
            binding.addressCell.ivImg.setImageResource(R.drawable.icon_qrdd_shdz_gray)
        } else {
            binding.addressCell.tvNameAndPhone.visibility = View.VISIBLE
            binding.addressCell.btnAdd.visibility = View.GONE
            binding.addressCell.tvAddress.setTextColor(requireContext().resources.getColor(R.color.color333333))
            binding.addressCell.tvNameAndPhone.text = "${address.name}  ${address.maskPhone}"
            binding.addressCell.tvAddress.text =
                    "${viewModel.addressRegion} ${address.address}"
            binding.addressCell.ivImg.setImageResource(R.drawable.icon_qrdd_shdz_yellow)
        }
    }


    @SuppressLint("SetTextI18n")
    private fun updateTotal() {
        val info: ConfirmGoodsInfoV2Response? = viewModel.getConfirmInfo()
        var price = BigDecimal(info?.totalPrice ?: "0")
        if (viewModel.getFreightInsuranceTotal().toFloat() > 0) {
            price = price.add(viewModel.getFreightInsuranceTotal())
        }
        totalPrice = price
        binding.bottomCell.tvAllPrice.text = span {
            span(price.toPlainString())
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateUI() {
        val confirmInfo = viewModel.getConfirmInfo()
        if (confirmInfo != null) {
            this.isHaitao = confirmInfo.isHaitao.isTruthy()
            if (confirmInfo.isSupportDelivery?.status.isTruthy()) {
                binding.tvNoSupportDeliver.visibility = View.GONE
                binding.bottomCell.btPay.isEnabled = true
            } else {
                binding.tvNoSupportDeliver.visibility = View.VISIBLE
                binding.tvNoSupportDeliver.text = confirmInfo.isSupportDelivery?.desc ?: ""
                binding.bottomCell.btPay.isEnabled = false
            }
            updateAddressUI()
            if (isHaitao) {
                binding.dividerHaiTao.setVisible(true)
                binding.haiTaoCell.root.setVisible(true)
                // 更新实名信息
                val userInfo = confirmInfo.userInfo
                // The real name is shown only when user info is present and passes isValid;
                // otherwise the label ends with a colored prompt to verify.
                val hasBind = userInfo != null && userInfo.isValid()
                if (hasBind) {
                    binding.haiTaoCell.tvHtName.text = "海淘实名认证： ${userInfo!!.realname}"
                } else {
                    val spannable = span {
                        span("海淘实名认证：")
                        span("去实名") {
                            textColor = requireContext().resources.getColor(R.color.color333333)
                        }
                    }
                    spannable.build()
                    binding.haiTaoCell.tvHtName.text = spannable
                }
            } else {
                binding.dividerHaiTao.visibility = View.GONE
                binding.haiTaoCell.root.visibility = View.GONE
            }
            updateTotal()
        }
    }

    /**
     * WeChat pay and auth results arrive as named bus events, and both handlers compare sourceCode
     * with this fragment's hashCode before acting.
     */
    private fun initEvent() {
        observeEvent(
            "EVENT_WECHAT_PAY_FINISH",
            WeChatEvent::class.java
        ) { event ->
            // 只处理由本页面发起的微信回调
            if (event.sourceCode != hashCode().toString()) {
                return@observeEvent
            }
            // The pay result is handed to the view model inside the loading wrapper, so the
            // loading state covers the report.
            launch {
                subscribeLoading {
                    viewModel.reportWechatPayResult(event)
                }
            }
        }
        observeEvent(
            "EVENT_WECHAT_AUTH_FINISH",
            WeChatEvent::class.java
        ) {
            if (it.sourceCode != hashCode().toString()) {
                return@observeEvent
            }
            // An empty code skips the auth request.
            if (it.code.isNotEmpty()) {
                authWechat(it.code)
            }
        }
    }

    /**
     * updateUI runs inside the same loading block right after loadConfirmData, so the UI is drawn
     * from freshly loaded data. Callers are onViewCreated, the coupon and campaign events, the
     * address result and onSupportVisible.
     */
    private fun initData() {
        launch {
            subscribeLoadingMain {
                viewModel.loadConfirmData()
                updateUI()
            }
        }
    }

    private fun authWechat(code: String) {
        launch {
            subscribeLoading {
                viewModel.fetchWechatAuth(code)
            }
        }
    }

    private fun submitClick(view: View) {
        // The clicked view is not used; all checks happen in submitOrder.
        submitOrder()
    }

    /**
     * Called from the pay dialog's confirm callback in makeOrder.
     */
    private fun payByWeChat() {
        launch {
            subscribeLoading {
                viewModel.payWithWeChat()
            }
        }
    }

    /**
     * 点击动作
     */
    private fun submitOrder() {
        // The checks run in this order: address id, then for cross-border orders protocol
        // agreement, user info present and valid, and real name equal to the address name. For
        // example, real name "A" with recipient "B" opens the mismatch dialog instead of
        // submitting.
        val address = viewModel.getAddress()
        val addressId = address?.agentAddressId ?: ""
        if (addressId.isEmpty()) {
            ToastUtil.instance.showMessage("请选择收货地址")
            return
        }

        var userInfoId = ""
        // 未同意海淘协议不能提交订单
        if (isHaitao) {
            if (!agreedHaitaoProtocol) {
                ToastUtil.instance.showMessage("购买海淘产品需要同意《跨境商品购买须知》")
                return
            }
            // 是否通过实名认证
            val hasBind = viewModel.getUserInfo()
            if (hasBind == null) {
                showNeedUserCheckDialog()
                return
            }
            if (!hasBind.isValid()) {
                showNeedUserCheckDialog()
                return
            }
            if (hasBind.realname != viewModel.getAddress()?.name) {
                showUserNameInconsistentDialog(addressId, hasBind.userInfoId ?: "")
                return
            }
            // Orders that are not cross-border are placed with an empty userInfoId.
            userInfoId = hasBind.userInfoId ?: ""
        }
        buyGoodsInternal(addressId, userInfoId)
    }

    /**
     * 去下单
     */
    private fun buyGoodsInternal(addressId: String, userInfoId: String) {
        launch {
            // A non-empty orderId skips the place-order call and opens the pay method
            // dialog instead, so the order is not placed a second time.
            if (orderId.isNotEmpty()) {
                makeOrder()
                return@launch
            }
            subscribeLoading {
                //下单接口
                viewModel.placeOrder(addressId = addressId, userInfoId = userInfoId)
            }
        }
    }

    /**
     * Closing the dialog calls viewModel.closePaySelected in a coroutine, and confirming starts
     * WeChat pay.
     */
    fun makeOrder() {
        val listener = object : PaySelectedDialog.PayListener {
            override fun closePaySelected() {
                launch {
                    viewModel.closePaySelected()
                }
            }

            override fun onPayConfirmed() {
                payByWeChat()
            }
        }
        val dialog = PaySelectedDialog(requireContext(), listener)
        // The dialog is given paymentAmount as its money value, not totalPrice.
        dialog.money = paymentAmount
        dialog.show()
    }

    /**
     * Confirming goes straight to buyGoodsInternal with the IDs captured here, so the name check
     * is not run again.
     */
    private fun showUserNameInconsistentDialog(addressId: String, userInfoId: String) {
        val dialog = NormalDialog(requireContext())
        dialog.setContent("实名认证信息与收件人信息不一致，是否直接覆盖收货人姓名并确认订单")
        dialog.setConfirmBtnText(span {
            span("确定") {
                textColor = requireContext().resources.getColor(R.color.color333333)
            }
        })
        dialog.setConfirmListener {
            buyGoodsInternal(addressId, userInfoId)
        }
        dialog.show()
    }

    /**
     * Confirming opens the certification add page with request code 1001, whose result is handled
     * in onFragmentResult.
     */
    private fun showNeedUserCheckDialog() {
        val dialog = NormalDialog(requireContext())
        dialog.setContent("订单有海淘商品，需填写实名认证信息")
        dialog.setConfirmBtnText(span {
            span("前往认证") {
                textColor = requireContext().resources.getColor(R.color.color333333)
            }
        })
        dialog.setConfirmListener {
            val bundle = Bundle()
            bundle.putInt("isFromMakeSure", 1)
            navigateFragment(
                "/usercenter/certification/add",
                bundle,
                requestCode = 1001
            )
        }
        dialog.show()
    }

    /**
     * 添加地址
     */
    private fun addAddressClick(view: View) {
        val bundle = Bundle()
        bundle.putInt("isFromMakeSure", 1)
        navigateFragment(
            "/usercenter/address/add",
            bundle,
            requestCode = 1000
        )
    }

    /**
     * 创建或者选择地址
     */
    private fun addressClick(view: View) {
        val bundle = Bundle()
        bundle.putInt("isFromMakeSure", 1)
        val list = viewModel.getConfirmInfo()?.addressList
        if (list.isNullOrEmpty()) {
            navigateFragment(
                "/usercenter/address/add", bundle,
                requestCode = 1000
            )
        } else {
            navigateFragment(
                "/usercenter/address/list", bundle,
                requestCode = 1000
            )
        }
    }

    /**
     * 选择实名认证信息
     */
    private fun userCheckClick(view: View) {
        val bundle = Bundle()
        bundle.putInt("isFromMakeSure", 1)
        val hasBind = viewModel.getConfirmInfo()?.userInfo
        if (hasBind == null || !hasBind.isValid()) {
            navigateFragment(
                "/usercenter/certification/add",
                bundle,
                requestCode = 1001
            )
        } else {
            navigateFragment(
                "/usercenter/certification/list",
                bundle,
                requestCode = 1001
            )
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are dropped for both request codes.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // 选择地址
            1000 -> {
                val result = data?.getParcelable<Address>("VALUE_ADDRESS_INFO")
                result?.let {
                    viewModel.setAddress(it)
                    // addressRegion is rebuilt from the chosen address's region names, then data reloads
                    // so prices and delivery support match it.
                    viewModel.addressRegion = "${it.provName}${it.cityName}${it.districtName}"
                    initData()
                }
            }
            // 选择实名认证信息
            1001 -> {
                val result = data?.getParcelable<RealNameModel>("VALUE_USER_INFO")
                result?.let {
                    // Null fields of the chosen RealNameModel become empty strings and isDefault
                    // is stored as text; only the label is updated, with no reload.
                    viewModel.setUserInfo(
                        HaitaoUserInfo(
                            it.userInfoId ?: "",
                            it.realname ?: "",
                            it.userIdNo ?: "",
                            it.isDefault.toString()
                        )
                    )
                    binding.haiTaoCell.tvHtName.text = "海淘实名认证： ${it.realname}"
                }
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // This method does not reset the flag, so each visible event reloads the data while the
        // flag stays true.
        if (needsRefresh) {
            initData()
        }
    }
}
