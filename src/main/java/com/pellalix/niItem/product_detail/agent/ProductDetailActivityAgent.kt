/*
 * Loads a list of discount activities whenever the "KEY_PRODUCT_DETAIL" whiteboard key is
 * published. It turns that list into a three-part coloured banner on the cell and refreshes the
 * cell. When the cell is clicked, it fetches common configuration and opens the rules URL from it
 * in the H5 page. The cell's marquee runs between onResume and onStop.
 */
package com.pellalix.niItem.product_detail.agent

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.route.RouteHelper
import app.navigation.navigateFragment
import app.api.business.FullSaleRepository
import app.util.colors.getColor2
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niItem.product_detail.cell.ProductDetailActivityCell
import com.pellalix.niitem.R
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.DynamicConfigModel
import com.pellalix.viewmodel.business.model.FullSaleListResponse
import com.evdalin.common.base.CommonFragment
import com.evdalin.common.shield.agent.NBaseLightAgent
import kotlinx.coroutines.launch
import me.gujun.android.span.span

/**
 * Creates its own cell and also listens for that cell's clicks.
 */
class ProductDetailActivityAgent constructor(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) :
    NBaseLightAgent<ProductDetailActivityCell>(
        fragment,
        bridge,
        pageContainer
    ),
    ProductDetailActivityCell.ItemClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every publish of this key starts a new fetch, and the published value itself is ignored.
        subscribeWhiteBoard("KEY_PRODUCT_DETAIL") {
            launch {
                // 获取满减信息
                val res = FullSaleRepository.getFullSaleList()

                // On failure the error is only logged, so the cell keeps whatever activityInfo it
                // already had.
                if (!res.isSuccess) {
                    // 打印错误
                    LogUtil.logThrowable(res.error)
                    return@launch
                }

                // 过滤活动信息
                (res.result as FullSaleListResponse?)?.list
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        // 拼接活动信息
                        val info = it.reversed().joinToString(" | ") {
                            // A non-empty name is used as it is; otherwise text is built from the
                            // amounts. Example: the reversed list [unnamed with fullAmount 100 and
                            // discountAmount 10, named "X"] joins to "满100减10 | X".
                            it.name.takeIf {
                                return@takeIf !it.isNullOrEmpty()
                            } ?: "满${it.fullAmount}减${it.discountAmount}"
                        }

                        if (info.isEmpty()) {
                            return@launch
                        }

                        // 设置数据
                        baseViewCell.activityInfo = span {
                            // The three parts are joined into one text, with only the joined
                            // activity names in red.
                            span("全场") {
                                // 设置黑色字体
                                textColor = getColor2(R.color.color333333)
                            }
                            span(info) {
                                // 设置红色字体
                                textColor = getColor2(R.color.colorC82519)
                            }
                            span("可与品牌优惠券叠加使用，查看详情") {
                                // 设置黑色字体
                                textColor = getColor2(R.color.color333333)
                            }
                        }

                        // 更新 cell
                        hostCellManager?.notifyCellChanged()
                    }
            }
        }
    }

    /**
     * Passing this agent as the listener routes the cell's clicks to onItemClick.
     */
    override fun initCellInterface(): ProductDetailActivityCell {
        val context: Context = hostFragment.requireContext()
        return ProductDetailActivityCell(
            context,
            this
        )
    }

    override fun onItemClick() {

        LogUtil.logMessage("onItemClick: 满减活动点击")

        // 获取满减规则地址
        launch {
            val res = UserCenterApi.getCommonInfo()
            if (!res.isSuccess) {
                // A failed request shows the response message to the user and then logs the error.
                ToastUtil.showMessage(res.msg)
                // 打印错误
                LogUtil.logThrowable(res.error)
                return@launch
            }

            val config = res.result as DynamicConfigModel?

            val url = config?.item?.url_list?.manjian_rules_url ?: ""
            // A null config or a missing rules URL falls back to the empty string, which ends here
            // with no message and no navigation.
            if (url.isEmpty()) {
                return@launch
            }

            // 打开 H5
            (fragment as CommonFragment).navigateFragment(
                "/dynamic/h5",
                RouteHelper.createUrlBundle(url)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The marquee scrolls while the page is shown and stops when it stops.
        baseViewCell.startMarquee()
    }

    override fun onStop() {
        super.onStop()
        baseViewCell.stopMarquee()
    }
}
