/*
 * Holds the order confirm page's choices and its last server response, builds the confirm request
 * from them and sums freight insurance. The action methods forward to extension functions on the
 * host fragment, so host must be set before any of them runs. loadData fills confirmInfo, picks a
 * default address and user info on the first load, and rebuilds the freight-insurance groups each
 * time.
 */
package com.pellalix.niplaceorder.makeSureV2

import androidx.lifecycle.ViewModel
import app.api.business.CartApi
import app.event.WeChatEvent
import app.session.store.SessionStore
import com.pellalix.viewmodel.business.model.Address
import com.pellalix.viewmodel.business.model.ConfirmGoodsGroup
import com.pellalix.viewmodel.business.model.ConfirmGoodsInfoV2Response
import com.pellalix.viewmodel.business.model.HaitaoUserInfo
import com.pellalix.viewmodel.business.model.ProductCampaign
import com.pellalix.viewmodel.business.model.SelectedCoupon
import java.math.BigDecimal
import com.pellalix.niplaceorder.makeSureV2.authWechat as authWechatFor
import com.pellalix.niplaceorder.makeSureV2.buyGoodsInternal as buyGoodsFor
import com.pellalix.niplaceorder.makeSureV2.closePaySelected as closePaySelectedFor
import com.pellalix.niplaceorder.makeSureV2.payByWeChat as payByWeChatFor

/**
 * State of the order confirm page, shared by the page and its agents; the page's actions run in
 * the split files beside it (initDataFor, buyGoodsInternal, payByWeChat, authWechat,
 * closePaySelected, paymentResult) on the page that made this model.
 */
class MakeSureOrderViewModel : ViewModel() {

    /**
     * lateinit: calling any forwarding method before host is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var host: MakeSureOrderFragment

    /**
     * JvmName renames the generated getter so it does not clash on the JVM with the explicit
     * getConfirmInfo below.
     */
    @get:JvmName("confirmInfoValue")
    var confirmInfo: ConfirmGoodsInfoV2Response? = null
    /**
     * Private, with explicit accessors; set by the page or chosen by loadData when empty.
     */
    private var address: Address? = null
    private var userInfo: HaitaoUserInfo? = null

    /** The picked address's region names, shown before its street address. */
    var addressRegion = ""
    var bizType = ""
    var pageIndex = 0
    var sourceType = ""
    var errorMsg = ""
    /**
     * Only values whose selected coupon has a non-empty couponInstanceId are sent with the
     * request.
     */
    val selectedCoupons = HashMap<String, SelectedCoupon>()
    var campaign2: ProductCampaign? = null
    var campaignRuleId = ""
    /**
     * Also serves as the set of groups with freight insurance chosen: loadData fills it with every
     * eligible group, and toggleFreightInsurance adds or removes groups by activityId.
     */
    val activityGroupList = ArrayList<ConfirmGoodsGroup>()

    fun getConfirmInfo() = confirmInfo
    fun getAddress() = address
    fun setAddress(value: Address) { address = value }
    fun getUserInfo() = userInfo
    fun setUserInfo(value: HaitaoUserInfo) { userInfo = value }

    /**
     * Sums the chosen groups' freightInsuranceFee strings; a null or unparsable fee counts as
     * zero, so "2.5", null and "x" give 2.5.
     */
    fun getFreightInsuranceTotal(): BigDecimal = activityGroupList.fold(BigDecimal.ZERO) { sum, group ->
        sum.add(group.freightInsuranceFee?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
    }

    /**
     * JvmName avoids a clash between this property's getter and the getFreightInsuranceTotal
     * function; the value is never null despite its type.
     */
    @get:JvmName("freightInsuranceTotalValue")
    val freightInsuranceTotal: Double? get() = getFreightInsuranceTotal().toDouble()

    fun isFreightInsuranceSelected(group: ConfirmGoodsGroup) =
        activityGroupList.any { it.activityId == group.activityId }

    fun toggleFreightInsurance(group: ConfirmGoodsGroup) {
        // removeAll returns false when nothing matched, so one call either removes every group
        // with this activityId or adds this one.
        if (!activityGroupList.removeAll { it.activityId == group.activityId }) activityGroupList.add(group)
    }

    /** Loads the confirm data for the goods, the chosen address, coupons and campaign. */
    suspend fun loadData(): Boolean {
        // Coupons without an instance id are dropped before joining, so the id list has no empty
        // entries.
        val coupons = selectedCoupons.values.map { it.selected }.filter { !it.couponInstanceId.isNullOrEmpty() }
        val result = CartApi.confirmGoodsInfoV2(
            productSkuInfo = sourceType,
            agentAddressId = address?.agentAddressId ?: "",
            campaignRuleId = campaignRuleId,
            fcouponId = "",
            gcouponId = coupons.joinToString(",") { it.couponInstanceId ?: "" },
            seckillId = bizType,
            isSingle = pageIndex
        )
        val info = result.result
        // On failure only errorMsg changes; the previous confirmInfo, address and groups remain.
        if (!result.isSuccess || info == null) {
            errorMsg = result.msg
            return false
        }
        confirmInfo = info
        campaign2 = info.campaign
        // An address is chosen only while none is set: the one whose isDefault is "1", else the
        // first; addressRegion is updated only then.
        if (address == null) {
            address = info.addressList?.firstOrNull { it.isDefault == "1" } ?: info.addressList?.firstOrNull()
            address?.let { addressRegion = "${it.provName}${it.cityName}${it.districtName}" }
        }
        if (userInfo == null) userInfo = info.userInfo
        // Cleared on every successful load, so earlier toggles are lost; groups return only when
        // the session's transport option is selected and the group's isShowFreightInsurance is
        // "1".
        activityGroupList.clear()
        if (SessionStore.isTransportSelected()) {
            info.goodList?.forEach { good ->
                good.groupList?.filter { it.isShowFreightInsurance == "1" }?.let { activityGroupList.addAll(it) }
            }
        }
        return true
    }

    /**
     * This and the methods below run the fragment-side functions on host, so each needs host set.
     */
    suspend fun loadConfirmData() = host.initDataFor()

    suspend fun placeOrder(addressId: String, userInfoId: String) = host.buyGoodsFor(addressId, userInfoId)

    suspend fun payWithWeChat() = host.payByWeChatFor()

    suspend fun fetchWechatAuth(code: String) = host.authWechatFor(code)

    suspend fun closePaySelected() = host.closePaySelectedFor()

    suspend fun reportWechatPayResult(event: WeChatEvent) = host.paymentResult(event)
}
