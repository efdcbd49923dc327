/*
 * Shows a paged list of coupons in a CouponListCell and acts as that cell's listener, supplying
 * the list, the first-load flag and coupon claiming. Creation turns on pull-to-refresh and runs a
 * refresh at once. Refresh and load-more each launch a coroutine that calls requestCoupon, which
 * fetches page mPageNum and advances it. Refresh then replaces mCouponModelList while load-more
 * appends to it. Claiming a coupon ends with a refresh, so the list reloads from page 1.
 */
package com.pellalix.usercenter.coupon.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.model.CouponCenterModel
import com.pellalix.viewmodel.business.model.CouponModel
import com.pellalix.viewmodel.business.model.HttpResult
import com.evdalin.common.shield.agent.NBaseLightAgent
import app.coupon.cell.CouponListCell
import kotlinx.coroutines.launch

class CouponCenterAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : NBaseLightAgent<CouponListCell>(fragment, bridge, pageContainer), CouponListCell.CouponListListener {
    @JvmField
    var mFirstLoad = true
    @JvmField
    var mCouponModelList: MutableList<CouponModel> = ArrayList()
    @JvmField
    var mPageNum = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEnableRefresh(true)
        dividerSpaceDrawable()
        onRefreshListener()
    }

    override fun onLoadMoreListener() {
        super.onLoadMoreListener()
        launch {
            mCouponModelList.addAll(requestCoupon())
            updateAgentCell()
            finishLoadMore()
        }
    }

    override fun onRefreshListener() {
        super.onRefreshListener()
        launch {
            mPageNum = 1
            val list = requestCoupon()
            // Clearing only after the request returns keeps the old rows until new data arrives; a
            // failed request returns an empty list, so the list then ends up empty.
            mCouponModelList.clear()
            mCouponModelList.addAll(list)
            updateAgentCell()
            finishRefresh()
        }
    }

    private suspend fun requestCoupon(): List<CouponModel> {
        // The loading overlay wraps only requests made while mFirstLoad is set, and that flag is
        // cleared only on success, so after a failed first load the next request shows it again.
        val httpData: HttpResult<CouponCenterModel> = if (!mFirstLoad) {
            UserCenterApi.instance.getAllCoupons(mPageNum)
        } else {
            subscribeLoading {
                UserCenterApi.instance.getAllCoupons(mPageNum)
            }
        }
        if (httpData.isSuccess()) {
            val data = httpData.result?.couponList ?: listOf()
            // An empty page ends paging: page 1 with items moves mPageNum to 2, and if page 2
            // comes back empty, load-more is disabled and mPageNum stays 2.
            if (data.isEmpty()) {
                setEnableLoadMore(false)
            } else {
                setEnableLoadMore(true)
                mPageNum++
            }
            mFirstLoad = false
            return data
        } else {
            ToastUtil.instance.showMessage(httpData.msg)
        }
        return listOf()
    }

    override fun firstLoad(): Boolean {
        return mFirstLoad
    }

    override val couponList: List<CouponModel>
        get() = mCouponModelList

    override fun requestAcceptCoupon(couponId: String) {
        launch {
            // The id "0" takes the claim-all call instead of claiming one coupon.
            val httpData: HttpResult<*> = if (couponId != "0") {
                subscribeLoading {
                    UserCenterApi.instance.acceptCoupon(couponId)
                }
            } else {
                subscribeLoading {
                    UserCenterApi.instance.acceptAllCoupon(couponId)
                }
            }
            if (httpData.isSuccess()) {
                ToastUtil.instance.showMessage("领取成功")
            } else {
                ToastUtil.instance.showMessage(httpData.msg)
            }
            onRefreshListener()
        }
    }

    override fun initCellInterface(): CouponListCell {
        return CouponListCell(context, this)
    }
}
