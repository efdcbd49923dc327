/*
 * Turns the confirm-order state held by the fragment into a buy-goods request. run reads the
 * selected coupons, free-freight groups and marks from the fragment's whiteBoard, then flattens
 * the stores, groups and skus of confirmGoodsInfo into BuySkuInfo entries. It may update the
 * stored freight-insurance choice and then calls CartApi.buyGoods. A reply with an orderId sets
 * orderId and paymentAmount on the fragment before makeOrder runs; every other outcome ends in a
 * toast.
 */
package com.pellalix.niplaceorder.make_sure_order

import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.AvailableCoupon
import com.pellalix.viewmodel.business.model.BuySkuInfo
import com.pellalix.viewmodel.business.model.ConfirmGoodsGroup
import com.pellalix.viewmodel.business.model.MarkInfo
import com.pellalix.viewmodel.business.model.SelectedCoupon
import app.api.business.CartApi
import app.session.store.SessionStore

class MakeSureOrderFragmentBuyGoodsInternalTask(private val fragment: MakeSureOrderFragment, private val addressId: String, private val userInfoId: String) {
    suspend fun run() {
        // Sent as the isFromCart argument of buyGoods, in payOrder's string form.
        val isFromCart = fragment.payOrder.toString()

        // A null whiteBoard or a missing key gives an empty list; null coupon instance or coupon
        // ids are sent as empty strings.
        val selectedCoupons = fragment.whiteBoard?.getParcelableArrayList<SelectedCoupon>("CART_CONFIRM_COUPON") ?: arrayListOf()
        val avaliableCoupon = arrayListOf<AvailableCoupon>()
        selectedCoupons.forEach {
            avaliableCoupon.add(
                AvailableCoupon(
                    it.couponGroupId,
                    it.selected.couponInstanceId ?: "",
                    it.selected.couponId ?: ""
                )
            )
        }

        val freeTransList = fragment.whiteBoard?.getParcelableArrayList<ConfirmGoodsGroup>("CART_CONFIRM_FREE_TRANS") ?: arrayListOf()
        // A null activityId is stored as an empty string, the same default the group lookup below
        // uses.
        val freeTransGroupIds = hashSetOf<String>().apply {
            freeTransList.forEach {
                add(it.activityId ?: "")
            }
        }

        val marks = fragment.whiteBoard?.getParcelableArrayList<MarkInfo>("CART_CONFIRM_MARK") ?: arrayListOf()
        // When two marks share an activityId, the later one wins.
        val markMap = hashMapOf<String?, String?>().apply {
            marks.forEach {
                put(it.activityId, it.mark)
            }
        }
        val skuInfos = arrayListOf<BuySkuInfo>().apply {
            val confirmData = fragment.confirmGoodsInfo
            confirmData?.let { data ->
                data.goodList?.forEach { store ->
                    store.groupList?.let {
                        if (it.isNullOrEmpty()) {
                            // This label returns from the store-level forEach, so a store with a
                            // null or empty group list is skipped.
                            return@forEach
                        }
                        it.forEach { group ->
                            group.skuList?.let { list ->
                                if (list.isEmpty()) {
                                    // Skips only this group, so a group without skus adds no
                                    // entries.
                                    return@forEach
                                }
                                val markId = markMap[group.activityId ?: ""] ?: ""

                                // Status is "1" when the group shows freight insurance and either
                                // isBuyFreightInsurance is "0" or its activityId is in the
                                // free-freight set. For example, isShowFreightInsurance "1",
                                // isBuyFreightInsurance "1" and an activityId outside the set give
                                // "0".
                                val freeTransStatus = if (group.isShowFreightInsurance == "1") {
                                    if (group.freightInsuranceBrand?.isBuyFreightInsurance == "0") {
                                        "1"
                                    } else {
                                        if (freeTransGroupIds.contains(group.activityId ?: "")) {
                                            "1"
                                        } else {
                                            "0"
                                        }
                                    }
                                } else {
                                    "0"
                                }
                                val transportForm = group.freightInsuranceForm ?: ""
                                val shoppingGroupKey = group.orderGroupKey ?: ""
                                val transFee = group.freightInsuranceFee ?: ""
                                // Each sku becomes one entry that shares the group's mark, freight
                                // status, group key and insurance fields; a missing buyNum
                                // defaults to "1".
                                list.forEach { sku ->
                                    add(
                                        BuySkuInfo(
                                            sku.activityId ?: "",
                                            sku.addPrice ?: "",
                                            sku.buyNum ?: "1",
                                            freeTransStatus,
                                            sku.productSkuId ?: "",
                                            markId,
                                            shoppingGroupKey,
                                            transportForm,
                                            transFee
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }

        }
        // True for an empty list, because all of nothing holds.
        val skuInfoTransForm = skuInfos.all {
            it.freightInsurance == "0"
        }
        // 未选择运费险且各分组运费险费用均为0时，不更新运费险选中状态
        val noFreightFee = if (skuInfoTransForm) {
            // Null or unparseable fees count as 0. A group fee of "2.5" makes this false, while
            // null or "abc" keeps it true.
            fragment.confirmGoodsInfo?.goodList?.all { store ->
                store.groupList?.all { group ->
                    (group.freightInsuranceFee?.toFloatOrNull() ?: 0f) == 0f
                } ?: true
            } ?: true
        } else {
            false
        }
        // The stored choice becomes true when any entry's freightInsurance is not "0". It becomes
        // false when all entries are "0" but some group fee is non-zero.
        if (!noFreightFee) {
            SessionStore.setTransportSelected(!skuInfoTransForm)
        }
        LogUtil.logMessage(
            "buyGoodsInternal: skuInfos: $skuInfos \n " +
                    "addressId: $addressId \n " +
                    "isFromCart: $isFromCart \n " +
                    "userInfoId: $userInfoId \n " +
                    "avaliableCoupon: $avaliableCoupon \n " +
                    "campaign: ${fragment.campaign} \n " +
                    " "
        )
        val result = CartApi.buyGoods(
            skuInfos,
            addressId,
            isFromCart,
            userInfoId,
            avaliableCoupon,
            fragment.campaign,
            fragment.seckillId,
            fragment.confirmGoodsInfo?.singleCoupon ?: ""
        )
        if (result.isSuccess) {
            result.result?.let {
                // This return leaves run itself, since let is inline.
                if (it.orderId.isNullOrEmpty()) {
                    // 如果没有orderId，需要调用失败
                    ToastUtil.showMessage("生成订单失败")
                    return
                }
                fragment.orderId = it.orderId!!
                fragment.paymentAmount = it.paymentAmount ?: ""

                fragment.makeOrder()
            } ?: {
                // Runs when the call succeeded but carried no result; the lambda is invoked right
                // after the elvis.
                ToastUtil.showMessage("生成订单失败")
            }()
        } else {
            // On failure the error is logged and result.msg is shown as the toast.
            LogUtil.logThrowable(result.error)
            ToastUtil.showMessage(result.msg)
        }

    }
}
