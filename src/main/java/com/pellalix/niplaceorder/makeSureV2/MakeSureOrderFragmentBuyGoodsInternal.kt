/*
 * Builds the order request for the confirm page and submits it. Selected coupons become
 * AvailableCoupon entries, and every sku in each non-empty group of confirmInfo.goodList becomes
 * one BuySkuInfo carrying its group's mark and freight-insurance fields. Before submitting, the
 * overall freight-insurance choice may be written to SessionStore. CartApi.buyGoods then receives
 * the sku list with the address, user info, campaign and seckillId. A non-empty orderId in the
 * result is stored with paymentAmount before makeOrder continues; any other outcome shows a toast.
 */
package com.pellalix.niplaceorder.makeSureV2

import app.api.business.CartApi
import app.session.store.SessionStore
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.AvailableCoupon
import com.pellalix.viewmodel.business.model.BuySkuInfo
import com.pellalix.viewmodel.business.model.MarkInfo
import com.pellalix.viewmodel.business.model.SelectedCoupon

suspend fun MakeSureOrderFragment.buyGoodsInternal(addressId: String, userInfoId: String) {
    val isFromCart = this.isFromCart
    val avaliableCoupon = ArrayList<SelectedCoupon>()

    avaliableCoupon.addAll(viewModel.selectedCoupons.values)

    // A coupon with a null instance id or coupon id is still sent, with an empty string in that
    // field.
    val avaliableCoupon2 = avaliableCoupon.map {
        val usedCouponId = it.selected.let { coupon ->
            coupon.couponInstanceId ?: ""
        }
        val couponId = it.selected.let { coupon ->
            coupon.couponId ?: ""
        }
        AvailableCoupon(couponGroupId = it.couponGroupId, couponInstanceId = usedCouponId, couponApiId = couponId)
    }


    // A group with a null activityId adds an empty string, which then matches any group whose
    // activityId is also null in the insurance check below.
    val activityGroups = viewModel.activityGroupList
    val activityIds = HashSet<String>()
    activityGroups.forEach {
        activityIds.add(it.activityId ?: "")
    }


    //构造BuySkuInfo
    var markInfoArray = whiteBoard?.getParcelableArrayList<MarkInfo>("CART_CONFIRM_MARK") ?: ArrayList()
    // Order notes keyed by activity id; with duplicate activity ids the last MarkInfo wins, and a
    // missing whiteBoard or list leaves every mark empty.
    var markMap = HashMap<String?, String?>()
    markInfoArray.forEach { markInfo ->
        markMap[markInfo.activityId] = markInfo.mark
    }

    var buySkuInfos = ArrayList<BuySkuInfo>()
    viewModel.confirmInfo?.goodList?.let { goodList ->
        for (shopGoodInfo in goodList) {
            shopGoodInfo.groupList?.let {
                if (it.isNotEmpty()) {
                    for (group in it) {
                        group.skuList?.let {

                            if (it.isNotEmpty()) {

                                // A group with a null activityId looks up the empty-string key, so
                                // it never picks up a MarkInfo stored under a null activityId.
                                val mark = markMap[group.activityId ?: ""] ?: ""

                                val freightInsurance = run {
                                    // Yields "1" when the group shows insurance and either its
                                    // brand has isBuyFreightInsurance "0" or its activityId is in
                                    // activityIds. Example: shown "1", brand "1" and an unlisted
                                    // activity give "0".
                                    if (group.isShowFreightInsurance == "1") {
                                        // 修改运费险时判断“不投保”的情况 ！！！！
                                        if (group.freightInsuranceBrand?.isBuyFreightInsurance == "0") {
                                            "1"
                                        } else {
                                            if (activityIds.contains(group.activityId ?: "")) {
                                                "1"
                                            } else {
                                                "0"
                                            }
                                        }

                                    } else {
                                        "0"
                                    }
                                }

                                val freightInsuranceForm = group.freightInsuranceForm ?: ""
                                val orderGroupKey = group.orderGroupKey ?: ""
                                val freightInsuranceFee = group.freightInsuranceFee ?: ""

                                // Every sku in the group shares its mark, insurance flag,
                                // orderGroupKey, form and fee; a null buyNum is sent as "1".
                                for (skuInfo in it) {
                                    val buySkuInfo = BuySkuInfo(
                                        skuInfo.activityId ?: "",
                                        skuInfo.addPrice ?: "",
                                        skuInfo.buyNum ?: "1",
                                        freightInsurance,
                                        skuInfo.productSkuId ?: "",
                                        mark,
                                        orderGroupKey,
                                        freightInsuranceForm,
                                        freightInsuranceFee
                                    )
                                    buySkuInfos.add(buySkuInfo)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // 运费险选择状态写入 SessionStore
    val isAllNotInsured = buySkuInfos.all { it.freightInsurance == "0" }
    // 如果不投保运费险，则需要看是否都是0元不投保
    val isAllFeeZero = isAllNotInsured &&
            (viewModel.confirmInfo?.goodList?.all {
                // isAllFeeZero needs no sku insured and every group's fee equal to 0, with missing
                // lists counted as all zero. An empty sku list counts as not insured, so all-zero
                // fees then skip the SessionStore write.
                it.groupList?.all {
                    val freightInsuranceFee =
                        it.freightInsuranceFee?.toFloatOrNull()
                            ?: 0F
                    // A null or non-numeric fee counts as 0F. Example: fees "0.00" and null skip
                    // the write, while a fee "1.5" writes false.
                    freightInsuranceFee == 0F
                } ?: true
            } ?: true)
    // 全部不投保且运费均为0元时不更新
    if (!isAllFeeZero) SessionStore.setTransportSelected(!isAllNotInsured)


    LogUtil.logMessage(
        "buyGoodsInternal: " +
                "skuInfos: $buySkuInfos " +
                "\n addressId: $addressId " +
                "\n isFromCart: $isFromCart " +
                "\n userInfoId: $userInfoId " +
                "\n avaliableCoupon: ${avaliableCoupon2} " +
                "\n campaign: ${viewModel.campaign2} " +
                "\n  "
    )
    // A missing singleCoupon on confirmInfo is sent as an empty string.
    val result = CartApi.buyGoods(
        productSkuInfo = buySkuInfos,
        addressId = addressId,
        isFromCart = isFromCart.toString(),
        userInfoId = userInfoId,
        availableCoupon = avaliableCoupon2,
        campaignInfo = viewModel.campaign2,
        seckillId = seckillId,
        singleCoupon = viewModel.confirmInfo?.singleCoupon ?: ""
    )
    if (result.isSuccess) {
        result.result?.orderId?.let {
            if (it.isNotEmpty()) {
                // The new order id is kept in orderId before the payment dialog
                // opens.
                orderId = it
                // A missing paymentAmount is stored as an empty string before makeOrder runs.
                paymentAmount = result.result?.paymentAmount ?: ""
                makeOrder()
            } else {
                ToastUtil.showMessage("生成订单失败")
            }
        } ?: run {
            ToastUtil.showMessage("生成订单失败")
        }
    } else {
        // On a failed call the error object is logged and the server message is shown as is.
        LogUtil.logObject(result.error)
        ToastUtil.showMessage(result.msg)
    }
}
