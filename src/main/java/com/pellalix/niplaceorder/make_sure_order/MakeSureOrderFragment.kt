/*
 * Runs the order-confirmation screen. It hosts an agent list built from MakeSureOrderAgentConfig,
 * takes the confirmed-goods response and user choices from whiteboard subscriptions, and
 * recomputes the payable total whenever they change. The address and real-name cells open other
 * screens with request codes 1000 and 1001, and their results come back through onFragmentResult.
 * Submitting checks the address and, for haitao orders, the protocol agreement and real-name data.
 * It then runs the buy task, or opens the pay-method dialog when orderId is already set. WeChat
 * pay and auth events are handled only when their sourceCode equals this fragment's hashCode
 * string.
 */
package com.pellalix.niplaceorder.make_sure_order

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.dianping.agentsdk.framework.AgentListConfig
import com.pellalix.niplaceorder.R
import com.pellalix.niplaceorder.databinding.FragmentCartMakeSureOrderBinding
import com.pellalix.pay.PaySelectedDialog
import com.pellalix.popup.show_message.NormalDialog
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.model.Address
import com.pellalix.viewmodel.business.model.ConfirmGoodsGroup
import com.pellalix.viewmodel.business.model.ConfirmGoodsInfoResponse
import com.pellalix.viewmodel.business.model.HaitaoUserInfo
import com.pellalix.viewmodel.business.model.ProductCampaign
import com.pellalix.viewmodel.business.model.RealNameModel
import com.pellalix.viewmodel.business.model.SelectedCoupon
import com.evdalin.common.shield.fragment.AbsBaseFragment
import app.effect.StringUtils
import app.effect.observeEvent
import app.effect.visible
import app.event.WeChatEvent
import app.navigation.navigateFragment
import app.shop.agent.config.MakeSureOrderAgentConfig
import app.session.store.SessionStore
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import me.gujun.android.span.span
import java.math.BigDecimal
import java.util.ArrayList
import com.pellalix.niplaceorder.make_sure_order.payByWeChat as payByWeChatLoader

class MakeSureOrderFragment : AbsBaseFragment() {

    @JvmField
    @Autowired(name = "isSingle")
    var singleMode: Int = 0

    private lateinit var binding: FragmentCartMakeSureOrderBinding

    /**
     * Latest payload from "CART_CONFIRM_ORDER_RESULT". While null, the address cell opens the add
     * screen and updateTotal starts from 0.
     */
    var confirmGoodsInfo: ConfirmGoodsInfoResponse? = null

    /**
     * Set from the response's isHaitao flag; when true, submitOrder adds the protocol and
     * real-name checks.
     */
    private var haitao = false
    /**
     * Changed only by Boolean "CART_CONFIRM_AGREE_HAITAO_PROTOCOL" events. It stays false until
     * one arrives, which blocks submitting a haitao order.
     */
    private var agreeHaitaoProtocol = false

    /**
     * Either the response's first address or the one returned for request 1000. Its agentAddressId
     * must be non-empty to submit.
     */
    var address: Address? = null
    private var haitaoUserInfo: HaitaoUserInfo? = null

    /**
     * Held only when campaignId is non-empty; updateTotal subtracts its discountMoney.
     */
    var campaign: ProductCampaign? = null
    var fromCart = false

    var payOrder = true
    /**
     * Province, city and district joined with no separators, shown before the street address;
     * empty when there is no address.
     */
    private var addressText: String = ""

    @JvmField
    @Autowired(name = "productSkuInfo")
    var productSkuInfo: String = ""

    @JvmField
    @Autowired(name = "seckillId")
    var seckillId: String = ""

    /**
     * Set by "CART_CONFIRM_CAMPAIGN", which then reloads the confirm data.
     */
    var campaignCode: String = ""
    /**
     * While empty, buyGoodsInternal runs the buy request; once non-empty, it opens the pay dialog
     * directly.
     */
    var orderId: String = ""
    /**
     * Result of the most recent updateTotal call.
     */
    var payableAmount: BigDecimal = BigDecimal(0)

    /**
     * Amount shown in the pay-method dialog by makeOrder; it is kept separate from payableAmount.
     */
    var paymentAmount = ""

    override fun getAgentListConfigs(): ArrayList<AgentListConfig> {
        return arrayListOf(
            MakeSureOrderAgentConfig()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCartMakeSureOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments fall back to the same defaults as missing keys: pay order true, from
        // cart false.
        payOrder = arguments?.getBoolean("isPayOrder", true) ?: true
        fromCart = arguments?.getBoolean("isFromCart", false) ?: false

        setNormalTitle("确认订单")

        // With no addresses in the response, this goes straight to the add screen; otherwise it
        // opens the list. Both return through request 1000.
        binding.addressCell.root.setOnClickListener {
            val args = Bundle()
            args.putInt("isFromMakeSure", 1)
            if (confirmGoodsInfo?.addressList.isNullOrEmpty()) {
                navigateFragment(
                    "/usercenter/address/add",
                    args,
                    requestCode = 1000
                )
            } else {
                navigateFragment(
                    "/usercenter/address/list",
                    args,
                    requestCode = 1000
                )
            }
        }
        binding.addressCell.btnAdd.setOnClickListener {
            val args = Bundle()
            args.putInt("isFromMakeSure", 1)
            navigateFragment(
                "/usercenter/address/add",
                args,
                requestCode = 1000
            )
        }
        // A valid userInfo opens the certification list, otherwise the add form. Both return
        // through request 1001.
        binding.haiTaoCell.root.setOnClickListener {
            val args = Bundle()
            args.putInt("isFromMakeSure", 1)
            if (confirmGoodsInfo?.userInfo?.isValid() == true) {
                navigateFragment(
                    "/usercenter/certification/list",
                    args,
                    requestCode = 1001
                )
            } else {
                navigateFragment(
                    "/usercenter/certification/add",
                    args,
                    requestCode = 1001
                )
            }
        }
        // Pay stays disabled until a response reports that delivery is supported.
        binding.bottomCell.btPay.isEnabled = false
        binding.bottomCell.btPay.setOnClickListener {
            submitOrder()
        }

        initEvent()
        initData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The agent container and all whiteboard subscriptions are set up here, after the view and
        // binding exist.
        setAgentContainerView(binding.recyclerView)
        subscribe("CART_CONFIRM_ORDER_RESULT") { event ->
            if (event is ConfirmGoodsInfoResponse) {
                confirmGoodsInfo = event

                haitao = StringUtils.isTruthy(event.isHaitao)
                address = event.addressList?.firstOrNull()
                // For example, provName "A", cityName "B" and districtName "C" give "ABC";
                // onFragmentResult builds the same form.
                addressText = if (address == null) {
                    ""
                } else {
                    address!!.provName.toString() + address!!.cityName.toString() + address!!.districtName
                }
                haitaoUserInfo = event.userInfo

                // A campaign without a campaignId counts as none, so no campaign discount is
                // applied.
                campaign = event.campaign?.run {
                    if (campaignId.isNullOrEmpty()) return@run null
                    return@run this
                }

                // Each goods entry with a non-empty groupCoupon list contributes its first coupon
                // as the default selection, keyed by couponGroupId, or "" when that is null.
                val coupons = arrayListOf<SelectedCoupon>()
                event.goodList?.forEach { goods ->
                    if (goods.groupCoupon.isNullOrEmpty()) return@forEach
                    coupons.add(
                        SelectedCoupon(
                            goods.couponGroupId.orEmpty(),
                            goods.groupCoupon!!.first()
                        )
                    )
                }

                // 配送不支持
                if (StringUtils.isTruthy(event.isSupportDelivery?.status)) {
                    binding.tvNoSupportDeliver.visibility = View.GONE
                    binding.bottomCell.btPay.isEnabled = true
                } else {
                    // Unsupported delivery shows the reason text (empty if desc is null) and
                    // disables pay.
                    binding.tvNoSupportDeliver.visibility = View.VISIBLE
                    binding.tvNoSupportDeliver.text = event.isSupportDelivery?.desc ?: ""
                    binding.bottomCell.btPay.isEnabled = false
                }

                updateAddressView()

                // The real-name cell shows only for haitao orders. A missing or invalid userInfo
                // shows the prompt span instead of the name.
                if (StringUtils.isTruthy(event.isHaitao)) {
                    binding.dividerHaiTao.visible(true)
                    binding.haiTaoCell.root.visible(true)
                    binding.haiTaoCell.run {
                        if (event.userInfo != null && event.userInfo!!.isValid()) {
                            this.tvHtName.text = "海淘实名认证： ${event.userInfo!!.realname}"
                        } else {
                            val spanString = span {
                                RealNameSpanBuilder(this@MakeSureOrderFragment).invoke(this)
                            }
                            spanString.build()
                            this.tvHtName.text = spanString
                        }
                    }
                } else {
                    binding.dividerHaiTao.visibility = View.GONE
                    binding.haiTaoCell.root.visibility = View.GONE
                }

                // When SessionStore.isTransportSelected() is true, every group of every goods
                // entry goes to updateTotal. Otherwise the list is empty and no freight insurance
                // is added.
                val freeGroups = arrayListOf<ConfirmGoodsGroup>()
                if (SessionStore.isTransportSelected()) {
                    event.goodList!!.forEach { goods ->
                        if (goods.groupList == null) return@forEach
                        goods.groupList!!.forEach { group ->
                            freeGroups.add(group)
                        }
                    }
                }

                updateTotal(freeGroups, coupons)
            }
        }
        subscribe("CART_CONFIRM_AGREE_HAITAO_PROTOCOL") { event ->
            if (event is Boolean) {
                agreeHaitaoProtocol = event
            }
        }
        // This handler and the coupon handler below both reread both whiteboard lists. That way, a
        // change to either one recomputes the total with the latest value of the other, and a
        // missing list counts as empty.
        subscribe("CART_CONFIRM_FREE_TRANS") {
            val freeTrans = whiteBoard?.getParcelableArrayList<ConfirmGoodsGroup>(
                "CART_CONFIRM_FREE_TRANS"
            ) ?: arrayListOf()
            val coupons = whiteBoard?.getParcelableArrayList<SelectedCoupon>(
                "CART_CONFIRM_COUPON"
            ) ?: arrayListOf()
            updateTotal(freeTrans, coupons)
        }
        subscribe("CART_CONFIRM_COUPON") {
            val freeTrans = whiteBoard?.getParcelableArrayList<ConfirmGoodsGroup>(
                "CART_CONFIRM_FREE_TRANS"
            ) ?: arrayListOf()
            val coupons = whiteBoard?.getParcelableArrayList<SelectedCoupon>(
                "CART_CONFIRM_COUPON"
            ) ?: arrayListOf()
            updateTotal(freeTrans, coupons)
        }
        subscribe("CART_CONFIRM_CAMPAIGN") { event ->
            if (event is String) {
                campaignCode = event
                initData()
            }
        }
    }

    /**
     * Runs loadConfirmGoodsInfo under the loading indicator; it is called on first view creation
     * and again after each campaign change.
     */
    private fun initData() {
        launch {
            subscribeLoading { loadConfirmGoodsInfo() }
        }
    }

    private fun initEvent() {
        // Comparing sourceCode with this instance's hashCode string skips events that belong to
        // other screens.
        observeEvent("EVENT_WECHAT_PAY_FINISH", WeChatEvent::class.java) { event ->
            if (event.sourceCode != hashCode().toString()) return@observeEvent
            launch {
                handlePayEvent(event)
            }
        }
        observeEvent("EVENT_WECHAT_AUTH_FINISH", WeChatEvent::class.java) { event ->
            if (event.sourceCode != hashCode().toString()) return@observeEvent
            // An empty auth code is dropped without calling authWechat.
            if (event.code.isNotEmpty()) {
                authWechat(event.code)
            }
        }
    }

    // 点击提交订单按钮
    private fun submitOrder() {
        // Checks run in this order: address, then for haitao orders the protocol agreement,
        // real-name presence, validity, and a match with the recipient name. The first failure
        // shows a toast or dialog and stops.
        val addressId = address?.agentAddressId ?: ""
        if (addressId.isEmpty()) {
            ToastUtil.instance.showMessage("请选择收货地址")
            return
        }
        var userInfoId = ""
        if (haitao) {
            if (!agreeHaitaoProtocol) {
                ToastUtil.instance.showMessage("购买海淘产品需要同意《跨境商品购买须知》")
                return
            }
            if (haitaoUserInfo != null) {
                if (!haitaoUserInfo!!.isValid()) {
                    showNeedUserCheckDialog()
                    return
                } else if (haitaoUserInfo!!.realname != address?.name) {
                    showUserNameInconsistentDialog(addressId, haitaoUserInfo!!.userInfoId ?: userInfoId)
                    return
                }
                // Non-haitao orders keep userInfoId as "".
                userInfoId = haitaoUserInfo!!.userInfoId ?: userInfoId
            } else {
                showNeedUserCheckDialog()
                return
            }
        }
        buyGoodsInternal(addressId, userInfoId)
    }

    // 购买
    private fun buyGoodsInternal(addressId: String, userInfoId: String) {
        launch {
            // With an order already placed, the pay-method dialog opens directly; otherwise the
            // buy request runs first.
            if (orderId.isNotEmpty()) {
                makeOrder()
            } else {
                subscribeLoading { MakeSureOrderFragmentBuyGoodsInternalTask(this@MakeSureOrderFragment, addressId, userInfoId).run() }
            }
        }
    }

    /**
     * Closing the dialog opens the order list page; confirming it starts WeChat payment.
     */
    fun makeOrder() {
        val paySelectedDialog = PaySelectedDialog(requireContext(), object : PaySelectedDialog.PayListener {
            override fun closePaySelected() {
                launch {
                    openMyOrderPage()
                }
            }

            override fun onPayConfirmed() {
                payByWeChat()
            }
        })
        paySelectedDialog.money = paymentAmount
        paySelectedDialog.show()
    }

    fun payByWeChat() {
        launch {
            // Runs the payByWeChat loader under the loading indicator; the outcome returns as
            // "EVENT_WECHAT_PAY_FINISH".
            subscribeLoading { payByWeChatLoader() }
        }
    }

    private fun authWechat(code: String) {
        launch {
            // Runs the auth task with the code under the loading indicator.
            subscribeLoading { MakeSureOrderFragmentAuthWechatTask(code, this@MakeSureOrderFragment).run() }
        }
    }

    private fun showNeedUserCheckDialog() {
        val dialog = NormalDialog(requireContext()).also {
            it.setContent("订单有海淘商品，需填写实名认证信息")
            it.setConfirmBtnText(span {
                span("前往认证") {
                    UserCheckColor(this@MakeSureOrderFragment).invoke(this)
                }
            })
            it.setConfirmListener {
                val args = Bundle()
                args.putInt("isFromMakeSure", 1)
                // Uses the same route and request code 1001 as the real-name cell, so the result
                // updates haitaoUserInfo through onFragmentResult.
                navigateFragment(
                    "/usercenter/certification/add",
                    args,
                    requestCode = 1001
                )
            }
        }
        dialog.show()
    }

    private fun showUserNameInconsistentDialog(addressId: String, userInfoId: String) {
        val dialog = NormalDialog(requireContext()).also {
            it.setContent("实名认证信息与收件人信息不一致，是否直接覆盖收货人姓名并确认订单")
            it.setConfirmBtnText(span {
                span("确定") {
                    UserNameColor(this@MakeSureOrderFragment).invoke(this)
                }
            })
            it.setConfirmListener {
                // Confirming re-enters buyGoodsInternal, which skips the name check done in
                // submitOrder.
                buyGoodsInternal(addressId, userInfoId)
            }
        }
        dialog.show()
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Cancelled or failed results leave the current address and real-name data unchanged.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            1000 -> {
                if (data != null) {
                    // The address is replaced only when the result carries a parcel; addressText
                    // is rebuilt in the same province-city-district form.
                    val newAddress = data.getParcelable<Address>("VALUE_ADDRESS_INFO")
                    if (newAddress != null) {
                        address = newAddress
                        addressText = "${newAddress.provName}${newAddress.cityName}${newAddress.districtName}"
                        updateAddressView()
                    }
                }
            }
            1001 -> {
                if (data != null) {
                    val tempUserInfo = data.getParcelable<RealNameModel>("VALUE_USER_INFO")
                    if (tempUserInfo != null) {
                        // Null RealNameModel fields become ""; isDefault is stored as its string
                        // form.
                        haitaoUserInfo = HaitaoUserInfo(
                            tempUserInfo.userInfoId ?: "",
                            tempUserInfo.realname ?: "",
                            tempUserInfo.userIdNo ?: "",
                            tempUserInfo.isDefault.toString()
                        )
                        // Only the label changes here; the cell's visibility still follows the
                        // last response.
                        binding.haiTaoCell.tvHtName.text = "海淘实名认证： ${haitaoUserInfo!!.realname}"
                    }
                }
            }
        }
    }

    /**
     * Starts from totalPrice, or 0 if it is missing or unparseable. It adds freight insurance,
     * then subtracts coupons, the campaign discount and each single-coupon discount. Example:
     * total "100", one insured group with fee "2", coupon "10", campaign "5", single discount "3"
     * gives 84.
     */
    private fun updateTotal(freeTransports: ArrayList<ConfirmGoodsGroup>, coupons: ArrayList<SelectedCoupon>) {
        var showPrice = confirmGoodsInfo?.totalPrice?.toBigDecimalOrNull() ?: BigDecimal(0)

        // 计算运费险金额
        freeTransports.forEach {
            // Each entry is wrapped on its own, so a failing entry is skipped and the rest still
            // count.
            try {
                // Insurance counts only when isBuyFreightInsurance is exactly "1"; an unparseable
                // fee adds 0.
                if ("1" == it.freightInsuranceBrand?.isBuyFreightInsurance) {
                    val value = it.freightInsuranceFee?.toBigDecimalOrNull() ?: BigDecimal(0)
                    showPrice = showPrice.add(value)
                }
            } catch (ignore: Exception) {
            }
        }
        // 减去优惠金额
        coupons.forEach {
            try {
                // An unparseable or null coupon amount subtracts 0.
                val amount = it.selected.amount?.toBigDecimalOrNull() ?: BigDecimal(0)
                showPrice = showPrice.subtract(amount)
            } catch (ignore: Exception) {
            }
        }
        val campaignValue = campaign?.discountMoney
        if (campaign != null && !campaignValue.isNullOrEmpty()) {
            showPrice = showPrice.subtract(campaignValue.toBigDecimalOrNull() ?: BigDecimal(0))
        }

        // A null discount becomes "0", and a value that won't parse subtracts 0.
        confirmGoodsInfo?.usedSingleCouponText?.forEach {
            showPrice = showPrice.subtract(
                (it.discount ?: "0").toBigDecimalOrNull() ?: BigDecimal(0)
            )
        }
        payableAmount = showPrice
        binding.bottomCell.tvAllPrice.text = span {
            // The final total is wrapped in an ObjectRef because that is the form UpdateTotalSpan
            // takes.
            UpdateTotalSpan(Ref.ObjectRef<BigDecimal>().also { it.element = showPrice }).invoke(this)
        }
    }

    /**
     * Two states. With no address, it shows a placeholder, the add button and the gray icon. With
     * an address, it shows name, masked phone and the full address text with the yellow icon.
     */
    private fun updateAddressView() {
        binding.addressCell.root.visible(true)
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
            binding.addressCell.tvNameAndPhone.text = "${address!!.name}  ${address!!.maskPhone}"
            binding.addressCell.tvAddress.text = "$addressText ${address!!.address}"
            binding.addressCell.ivImg.setImageResource(R.drawable.icon_qrdd_shdz_yellow)
        }
    }
}
