/*
 * Builds the six-row menu shown by CommonPreferenceSection and rebuilds it when user info and
 * config arrive on the whiteboard under Key_My_Item. onCreate first fills the list with default
 * rows and redraws, then subscribes. Each valid emission caches both models and swaps in rows
 * showing the masked phone and a fixed certification label. The section holds the same list
 * instance as this agent, so rows are changed by clearing and refilling that list and then calling
 * notifyCellChanged. onItemClick maps a row index to a route, and most rows need both models
 * loaded.
 */
package com.pellalix.usercenter.my.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.navigation.navigateRoute
import app.route.RouteHelper
import app.effect.StringUtils
import app.util.colors.ColorResources
import app.usercenter.preference.CommonPreferenceSection
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.usercenter.R
import com.pellalix.viewmodel.business.bean.CommonItemBean
import com.pellalix.viewmodel.business.model.DynamicConfigModel
import com.pellalix.viewmodel.business.model.UserInfoResultModel
import com.evdalin.common.shield.agent.NBaseLightAgent
import rx.Subscription

class MyItemAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) : NBaseLightAgent<CommonPreferenceSection> (fragment, bridge, pageContainer), CommonPreferenceSection.ItemClickListener {

    /** 动态配置 */
    private var mDynamicConfig: DynamicConfigModel? = null

    /** 列表条目 */
    private val mCommonItemList = mutableListOf<CommonItemBean>()

    private var mUserInfoResultModel: UserInfoResultModel? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The coupon row takes colorPrimary as its sixth argument while every other row takes
        // color999999.
        val colorPrimary = ColorResources.getColor2(R.color.colorC82519)
        val color333333 = ColorResources.getColor2(R.color.color333333)
        val color999999 = ColorResources.getColor2(R.color.color999999)

        // Defaults shown before any data arrives, with no value text on the phone or certification
        // rows. The row order must match the indices used in onItemClick.
        val myChannelList: MutableList<CommonItemBean> = mutableListOf(
            CommonItemBean(0, "优惠券", color333333, "", 0, colorPrimary, true),
            CommonItemBean(0, "绑定手机号", color333333, "", 0, color999999, true),
            CommonItemBean(0, "实名认证", color333333, "", 0, color999999, true),
            CommonItemBean(0, "收货地址", color333333, "", 0, color999999, true),
            CommonItemBean(0, "在线客服", color333333, "", 0, color999999, true),
            CommonItemBean(0, "设置", color333333, "", 0, color999999, true)
        )

        mCommonItemList.clear()
        mCommonItemList.addAll(myChannelList)

        // Redraws at once so the defaults appear without waiting for the stream.
        hostCellManager?.notifyCellChanged()

        var subscription: Subscription? = null
        whiteBoard?.getObservable(Key_My_Item)?.also { o ->
            subscription = o.subscribe { o ->
                if (o !is Array<*>) {
                    return@subscribe
                }
                var userInfoModel: UserInfoResultModel? = null
                var configModel: DynamicConfigModel? = null
                // Index 0 must be the user info and index 1 the config. A mismatch returns before
                // either cache or the list is touched, so the defaults remain.
                val item0 = o[0]
                val item1 = o[1]
                if (item0 is UserInfoResultModel) {
                    userInfoModel = item0
                }
                if (item1 is DynamicConfigModel) {
                    configModel = item1
                }
                // 用户信息无效 or 配置无效
                if (userInfoModel == null || configModel == null) {
                    return@subscribe
                }
                mDynamicConfig = configModel
                mUserInfoResultModel = userInfoModel

                // A missing phone becomes an empty string and shows "修改"; any other number is
                // passed through StringUtils.maskPhone.
                val phoneNumber: String = (userInfoModel.item?.phone ?: "")
                val phoneValue: String = if (phoneNumber.isEmpty()) "修改" else StringUtils.maskPhone(phoneNumber)

                // These are the same six rows in the same order as the defaults. Only the values
                // differ: the masked phone on row 1 and "海淘专用" on row 2.
                val otherChannelList: MutableList<CommonItemBean> = mutableListOf(
                    CommonItemBean(0, "优惠券", color333333, "", 0, colorPrimary, true),
                    CommonItemBean(0, "绑定手机号", color333333, phoneValue, 0, color999999, true),
                    CommonItemBean(0, "实名认证", color333333, "海淘专用", 0, color999999, true),
                    CommonItemBean(0, "收货地址", color333333, "", 0, color999999, true),
                    CommonItemBean(0, "在线客服", color333333, "", 0, color999999, true),
                    CommonItemBean(0, "设置", color333333, "", 0, color999999, true)
                )

                mCommonItemList.clear()
                mCommonItemList.addAll(otherChannelList)
                // 更新body
                hostCellManager?.notifyCellChanged()
            }
        }
        if (null != subscription) {
            mSubscriptionList.add(subscription)
        }
    }

    public override fun initCellInterface(): CommonPreferenceSection {
        return CommonPreferenceSection(context, mCommonItemList, this)
    }

    /**
     * Rows 0 to 3 navigate only when both cached models are set, so taps before the first valid
     * emission are ignored.
     */
    override fun onItemClick(position: Int) {
        when (position) {
            0 -> { // 优惠券
                mDynamicConfig?.also {
                    mUserInfoResultModel?.also {
                        navigateRoute("/usercenter/coupon")
                    }
                }
            }
            1 -> {
                // 更换手机号
                mDynamicConfig?.also {
                    mUserInfoResultModel?.also {
                        navigateRoute("/usercenter/update_mobile")
                    }
                }
            }
            2 -> { // 实名认证
                mDynamicConfig?.also {
                    mUserInfoResultModel?.also {
                        navigateRoute("/usercenter/certification/list")
                    }
                }
            }
            3 -> {
                mDynamicConfig?.also {
                    mUserInfoResultModel?.also {
                        // 收货地址
                        navigateRoute("/usercenter/address/list")
                    }
                }
            }
            4 -> { // 在线客服
                // Opens the H5 route only when config, item, url_list and udesk_url are all
                // non-null and the URL is non-empty; otherwise the tap is ignored.
                mDynamicConfig?.item?.url_list?.udesk_url?.also { udeskUrl ->
                    if (udeskUrl.isNotEmpty()) {
                        navigateRoute("/dynamic/h5", RouteHelper.createUrlBundle(udeskUrl))
                    }
                }
            }
            // The settings route opens whether or not any data has loaded.
            5 -> navigateRoute("/setting/home") // 设置
        }
    }

    companion object {
        /**
         * Publishers on this key must send an Array with the user info model first and the config
         * model second.
         */
        const val Key_My_Item: String = "Key_My_Item"
    }

}
