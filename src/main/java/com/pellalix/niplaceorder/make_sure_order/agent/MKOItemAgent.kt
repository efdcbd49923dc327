/*
 * Builds the price rows for an order-confirmation section and hands them to a PriceSectionAdapter
 * through the PriceDataSource getters. A ConfirmGoodsInfoResponse posted on the white board
 * becomes one row per server price entry, followed by one discount row and one freight-insurance
 * row. Later coupon or freight-group changes on the white board rebuild those rows from the stored
 * response through updateItems. Each rebuild refills the same list and then notifies the cell
 * manager. Two click handlers open a campaign picker and open a rules web page.
 */
package com.pellalix.niplaceorder.make_sure_order.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niplaceorder.make_sure_order.CampaignSelectedDialog
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.ConfirmGoodsGroup
import com.pellalix.viewmodel.business.model.ConfirmGoodsInfoResponse
import com.pellalix.viewmodel.business.model.DynamicConfigModel
import com.pellalix.viewmodel.business.model.MakeSureDiscountUIModel
import com.pellalix.viewmodel.business.model.MakeSureItemUIModel
import com.pellalix.viewmodel.business.model.ProductCampaign
import com.pellalix.viewmodel.business.model.SelectedCoupon
import com.pellalix.viewmodel.business.model.UsedSingleCouponTextResponse
import com.evdalin.common.shield.agent.NBaseLightAgent
import makesure.order.cell.PriceSectionAdapter
import app.session.store.SessionStore
import app.navigation.navigateRoute
import app.route.RouteHelper
import kotlinx.coroutines.launch
import java.math.BigDecimal

class MKOItemAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    NBaseLightAgent<PriceSectionAdapter>(fragment, bridge, pageContainer), PriceSectionAdapter.PriceDataSource {

    /**
     * getConfirmGoodPriceList returns this same instance, which is cleared and refilled rather
     * than replaced, so a holder of the reference sees every rebuild.
     */
    private val mConfirmGoodPriceList: MutableList<MakeSureDiscountUIModel> = mutableListOf()

    /**
     * Set only by the CART_CONFIRM_ORDER_RESULT subscriber; until then updateItems returns early
     * and no rows exist.
     */
    private var mConfirmGoodsInfoResult: ConfirmGoodsInfoResponse? = null

    /**
     * Non-null only when the response's campaign has a non-empty campaignId and its isValid equals
     * "1".
     */
    private var mProductCampaign: ProductCampaign? = null

    // Number of leading price rows that come straight from the server response
    private var mRemoteSize: Int = 0

    /**
     * A null priceArr yields an empty list; a null name or value becomes an empty string, and
     * these rows never have sub-items.
     */
    private fun generateDefaultUIModel(model: ConfirmGoodsInfoResponse): List<MakeSureDiscountUIModel> {
        val discountList: MutableList<MakeSureDiscountUIModel> = mutableListOf()

        model.priceArr?.forEach {
            discountList.add(
                MakeSureDiscountUIModel(
                    it.name ?: "", "#999999", it.value ?: "", "#333333", mutableListOf()
                )
            )
        }
        return discountList
    }

    /**
     * Merges discounts from two sources into one "优惠金额" row with a sub-item per coupon. Example:
     * server discounts "5" and "abc" plus a selected coupon amount "3.5" give 5 + 0 + 3.5 = 8.5,
     * shown as "-¥8.5", while the "abc" sub-item still reads "-¥abc".
     */
    private fun generateSelectDiscountUIModel(
        usedSingleCouponText: List<UsedSingleCouponTextResponse>,
        selectCouponList: List<SelectedCoupon>
    ): MakeSureDiscountUIModel {
        var deductAmount: BigDecimal = BigDecimal.ZERO
        val couponList: MutableList<MakeSureItemUIModel> = mutableListOf()

        usedSingleCouponText.forEach {
            // A null or non-numeric discount adds zero to the total but still gets its own
            // sub-row.
            deductAmount = deductAmount.add(it.discount?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
            couponList.add(
                MakeSureItemUIModel(
                    "商品券：${it.text}", "#999999", "-¥${it.discount ?: ""}", "#333333"
                )
            )
        }

        var campaignDiscount: BigDecimal = BigDecimal.ZERO
        selectCouponList.forEach {
            campaignDiscount =
                campaignDiscount.add(it.selected.amount?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
            couponList.add(
                MakeSureItemUIModel(
                    "品牌优惠券：${it.selected.name ?: ""}", "#999999",
                    "-¥${it.selected.amount}", "#333333"
                )
            )
        }
        // BigDecimal keeps the largest input scale and is not rounded, so "2.50" plus "1" prints
        // "-¥3.50" and "2" plus "1" prints "-¥3".
        val totalDiscount: BigDecimal = BigDecimal.ZERO.add(deductAmount).add(campaignDiscount)

        return MakeSureDiscountUIModel(
            "优惠金额", "#999999", "-¥$totalDiscount", "#F36A14", couponList
        )
    }

    /**
     * Fees are summed only while SessionStore reports transport selected, and only for groups
     * whose isBuyFreightInsurance is "1". Example: insured groups with fees "1.00" and "2" give
     * "¥3.00"; when transport is not selected the row is the fixed "¥0.00".
     */
    private fun generateSelectFreightInsuranceFee(selectConfirmGoodsGroupList: List<ConfirmGoodsGroup>): MakeSureDiscountUIModel {
        var freightTotal: BigDecimal = BigDecimal.ZERO
        if (SessionStore.isTransportSelected()) {
            selectConfirmGoodsGroupList.forEach {
                if ("1" == it.freightInsuranceBrand?.isBuyFreightInsurance) {
                    freightTotal = freightTotal.add(
                        (it.freightInsuranceFee?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
                    )
                }
            }
            return MakeSureDiscountUIModel(
                "运费宝", "#999999", "¥${freightTotal}", "#333333", mutableListOf()
            )
        } else {
            return MakeSureDiscountUIModel(
                "运费宝", "#999999", "¥0.00", "#333333", mutableListOf()
            )
        }

    }

    // Rebuilds the price rows from the last response and the coupons / freight groups on the white board
    private fun updateItems() {
        val confirmGoodsInfo = mConfirmGoodsInfoResult ?: return
        val discountList: MutableList<MakeSureDiscountUIModel> = mutableListOf()
        discountList.addAll(generateDefaultUIModel(confirmGoodsInfo))

        mRemoteSize = discountList.size

        // Same campaign validity rule as in the onCreate response handler.
        mProductCampaign = if (confirmGoodsInfo.campaign?.campaignId.isNullOrEmpty().not()) {
            if ("1" == confirmGoodsInfo.campaign?.isValid) confirmGoodsInfo.campaign else null
        } else {
            null
        }
        val remoteCouponCouponText = confirmGoodsInfo.usedSingleCouponText ?: listOf()

        // Unlike the response handler, which takes coupons from the response's goodList, this
        // reads the current selection from the white board.
        val couponList: MutableList<SelectedCoupon> =
            whiteBoard?.getParcelableArrayList<SelectedCoupon>("CART_CONFIRM_COUPON")
                ?: arrayListOf()

        discountList.add(generateSelectDiscountUIModel(remoteCouponCouponText, couponList))

        // Freight groups also come from the white board key here, not from the response's
        // goodList.
        discountList.add(
            generateSelectFreightInsuranceFee(
                whiteBoard?.getParcelableArrayList<ConfirmGoodsGroup>(
                    "CART_CONFIRM_FREE_TRANS"
                ) ?: arrayListOf()
            )
        )

        mConfirmGoodPriceList.clear()
        mConfirmGoodPriceList.addAll(discountList)
        // The adapter reads rows back through getConfirmGoodPriceList and getRemoteSize once the
        // cell is refreshed.
        hostCellManager?.notifyCellChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Values that are not a ConfirmGoodsInfoResponse are ignored, leaving the existing rows
        // and stored response unchanged.
        subscribeWhiteBoard("CART_CONFIRM_ORDER_RESULT") {
            if (it is ConfirmGoodsInfoResponse) {
                val discountList: MutableList<MakeSureDiscountUIModel> = mutableListOf()
                discountList.addAll(generateDefaultUIModel(it))

                mRemoteSize = discountList.size

                mProductCampaign = if (it.campaign?.campaignId.isNullOrEmpty().not()) {
                    if ("1" == it.campaign?.isValid) it.campaign else null
                } else {
                    null
                }
                val remoteCouponCouponText = it.usedSingleCouponText ?: listOf()

                val couponText: MutableList<SelectedCoupon> = mutableListOf()
                // Only the first groupCoupon of each good is used; goods without one are skipped,
                // and a null couponGroupId becomes an empty string.
                it.goodList?.forEach { good ->
                    val couponGroupId = good.couponGroupId ?: ""
                    val groupCoupon = good.groupCoupon?.firstOrNull() ?: return@forEach
                    couponText.add(
                        SelectedCoupon(
                            couponGroupId, groupCoupon
                        )
                    )
                }
                discountList.add(generateSelectDiscountUIModel(remoteCouponCouponText, couponText))

                val selectConfirmGoodsGroupList: MutableList<ConfirmGoodsGroup> = mutableListOf()
                // Every group of every good is collected; the insurance flag is checked later in
                // generateSelectFreightInsuranceFee.
                it.goodList?.forEach { goodList ->
                    goodList.groupList?.forEach { group ->
                        selectConfirmGoodsGroupList.add(group)
                    }
                }
                discountList.add(generateSelectFreightInsuranceFee(selectConfirmGoodsGroupList))

                // Storing the response lets later coupon or freight updates rebuild from it and
                // exposes it through confirmGoodsInfoResponse.
                mConfirmGoodsInfoResult = it
                mConfirmGoodPriceList.clear()
                mConfirmGoodPriceList.addAll(discountList)
                hostCellManager?.notifyCellChanged()
            }
        }

        // updateItems reads both white board keys, so a change to either key keeps the other key's
        // current selection in the rebuilt rows.
        subscribeWhiteBoard("CART_CONFIRM_FREE_TRANS") {
            updateItems()
        }

        subscribeWhiteBoard("CART_CONFIRM_COUPON") {
            updateItems()
        }
    }

    val confirmGoodsInfoResponse: ConfirmGoodsInfoResponse?
        get() = mConfirmGoodsInfoResult

    override fun getProductCampaign(): ProductCampaign? = mProductCampaign

    override fun getConfirmGoodPriceList(): List<MakeSureDiscountUIModel> = mConfirmGoodPriceList

    override fun initCellInterface(): PriceSectionAdapter {
        return PriceSectionAdapter(context, this, this)
    }

    /**
     * Rows before this index come from priceArr; the two after them are the discount and freight
     * rows.
     */
    override fun getRemoteSize(): Int = mRemoteSize

    /**
     * With no valid campaign the dialog gets an empty rule id. The chosen id is only written to
     * CART_CONFIRM_CAMPAIGN, which this agent does not subscribe to, so its own rows stay
     * unchanged.
     */
    fun clickMJItem() {
        CampaignSelectedDialog(
            context, mProductCampaign?.campaignRuleId ?: "",
            object : CampaignSelectedDialog.OnCampaignSelectedListener {
                override fun onSelected(campaignId: String) {
                    whiteBoard?.putString("CART_CONFIRM_CAMPAIGN", campaignId)
                    hostCellManager?.notifyCellChanged()
                }
            }
        ).show()
    }

    fun clickMJTip() {
        // Runs asynchronously. On success it navigates only when manjian_rules_url is non-empty;
        // on failure it shows the result's message and logs its error.
        launch {
            val httpResult = UserCenterApi.getCommonInfo()
            if (httpResult.isSuccess) {
                val configModel: DynamicConfigModel? = httpResult.result
                val tipH5Url = configModel?.item?.url_list?.manjian_rules_url ?: ""
                if (tipH5Url.isNotEmpty()) {
                    this@MKOItemAgent.navigateRoute("/dynamic/h5", RouteHelper.createUrlBundle(tipH5Url))
                }
            } else {
                ToastUtil.showMessage(httpResult.msg)
                LogUtil.exception(httpResult.error)
            }
        }
    }
}
