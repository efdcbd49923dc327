/*
 * Loads the user's coupons for a list screen and starts a coupon share, exposing the list only as
 * read-only LiveData. A refresh fetches one or both coupon groups, puts a header row before each
 * non-empty group, tags each row with a multiType and the requested status, then posts the merged
 * list. A share first sets a transfer limit to get a token, then uses that token to fetch share
 * content for ShareDispatcher. Both jobs run in viewModelScope, and any failure the server reports
 * is shown as a toast.
 */
package com.pellalix.usercenter.coupon

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.seller.module.api.account.AccountHelper
import app.session.store.SessionStore
import app.api.business.CouponApi
import app.api.business.ShareApi
import app.share.launcher.ShareDispatcher
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.share.bean.ShareParams
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.model.MyCouponModel
import com.evdalin.common.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 *Describe:优惠券vm
 */
class CouponViewModel : BaseViewModel() {
    /**
     * Backing store that only this class writes; screens observe it through couponListLiveData.
     */
    private val mCouponList: MutableLiveData<List<MyCouponModel>> by lazy {
        MutableLiveData()
    }
    val couponListLiveData: LiveData<List<MyCouponModel>>
        get() = mCouponList

    /**
     * 分享
     */
    fun doRequestShare(context: Context, model: MyCouponModel, shareCount: Int) {
        // The two calls run in sequence because the token returned by setTransferLimit is an input
        // to fetchTransferCouponInfo.
        viewModelScope.launch {
            showLoading(context)
            val couponId = model.couponId ?:""
            val limitResp = CouponApi.setTransferLimit(couponId,SessionStore.getUserLoginModel()?.memberInviteCode ?:"",shareCount)
            // A null response also counts as failure, since null compared with true is not true.
            if (limitResp?.isSuccess != true) {
                dismissLoading()
                ToastUtil.instance.showMessage(limitResp?.msg ?: "")
            } else {
                val limitToken = limitResp?.result?.token ?:""
                val response = ShareApi.instance.fetchTransferCouponInfo(couponId,limitToken)
                if (response.isSuccess) {
                    dismissLoading()
                    val params = ShareParams().apply {
                        sharePattern = 3
                        shareType = 1
                        shareWithShareTicket = true
                        shareHdImageData = response.result?.shareImg ?:""
                        shareUserName = AccountHelper.instance.userName
                        sharePath = response.result?.path ?: ""
                        // The same returned path fills both the share path and the web page URL.
                        shareWebPageUrl = response.result?.path ?: ""
                        shareTitle = response.result?.title ?: ""
                    }
                    ShareDispatcher().share(context, params)
                } else {
                    dismissLoading()
                    ToastUtil.instance.showMessage(response.msg)
                }
            }
        }
    }

    /**
     * The type value picks the sources: 0 loads both groups, 2 loads only the single-coupon group,
     * and 1 loads only the coupon-list group. For example, type 0 with two single coupons and one
     * list coupon posts five rows in this order: header, two rows tagged 2, header, one row tagged
     * 1.
     */
    fun doRequestCouponListRefresh(context: Context, needLoading: Boolean, type: Int, status: Int) {
        viewModelScope.launch {
            if (needLoading) {
                showLoading(context)
            }
            val couponList = ArrayList<MyCouponModel>()
            if (type == 0 || type == 2) {
                val resp = UserCenterApi.instance.fetchMySingleCoupon(status)
                if (resp.isSuccess) {
                    // A failed or empty response adds neither rows nor a header, so if both groups
                    // come back empty, an empty list is posted.
                    val myCouponList = resp.result?.couponList ?: emptyList()
                    if (myCouponList.isNotEmpty()) {
                        couponList.add(MyCouponModel(multiType = 0, multiHead = "商品券"))
                        myCouponList.forEach {
                            it.multiType = 2
                            it.multiStatus = status
                        }
                        couponList.addAll(myCouponList)
                    }
                }
            }
            if (type == 0 || type == 1) {
                val resp = UserCenterApi.instance.fetchMyCouponList(status)
                if (resp.isSuccess) {
                    val myCouponList = resp.result?.couponList ?: emptyList()
                    if (myCouponList.isNotEmpty()) {
                        couponList.add(MyCouponModel(multiType = 0, multiHead = "品牌优惠券"))
                        myCouponList.forEach {
                            it.multiType = 1
                            it.multiStatus = status
                        }
                        couponList.addAll(myCouponList)
                    }
                }
            }
            if (needLoading) {
                dismissLoading()
            }
            // postValue is used, and the list is posted even when every request failed, so
            // observers replace what they showed before.
            mCouponList.postValue(couponList)
            setRefreshing(false)
        }
    }

}
