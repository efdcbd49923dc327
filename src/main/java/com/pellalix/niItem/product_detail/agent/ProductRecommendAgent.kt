/*
 * Loads paged product recommendations for a detail page into recommendList for the cell built in
 * initCellInterface. The first page is requested when a ProductDetailModel arrives on the
 * KEY_PRODUCT_DETAIL whiteboard while the list is still empty. Later pages come from the load-more
 * callback. getRecommendData keeps pageNum, hasMoreData and the load-more switch in step with each
 * response.
 */
package com.pellalix.niItem.product_detail.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.api.business.ProductApi2
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niItem.product_detail.cell.ProductRecommendCell
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.ProductDetailModel
import com.pellalix.viewmodel.business.model.ProductRecommendResponse
import com.pellalix.viewmodel.business.model.RecommendModel
import com.evdalin.common.shield.agent.NBaseLightAgent
import kotlinx.coroutines.launch

class ProductRecommendAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : NBaseLightAgent<ProductRecommendCell>(fragment, bridge, pageContainer) {

    var productId: String = ""

    var activityId: String = ""
    var isHotProduct: Boolean = false

    var pageNum: Int = 1
    val pageSize: Int = 20

    val recommendList: MutableList<RecommendModel?> = arrayListOf()

    var hasMoreData: Boolean = true


    /**
     * The pageNum parameter shadows the field. The parameter picks the page to request, while the
     * field holds the next page. For example, if page 1 returns 20 items, the list holds 20 and
     * the field becomes 2.
     */
    private fun getRecommendData(pageNum: Int = 1) {
        launch {
            val result = ProductApi2.instance.fetchProductRecommend(
                activityId,
                productId,
                pageNum,
                pageSize
            )
            // This runs before the result check, so a failed page 1 still empties the list.
            if (pageNum == 1) {
                recommendList.clear()
            } else {
                finishLoadMore()
            }
            if (result.isSuccess) {
                val recommendResult: ProductRecommendResponse? = result.result
                if (recommendResult?.list?.isNotEmpty() == true) {
                    // This branch is only reached with a non-empty list, so hasMoreData is true
                    // here. Paging stops only when a page comes back empty or null.
                    hasMoreData = (recommendResult.list?.size ?: 0) > 0
                    setEnableLoadMore(hasMoreData)
                    recommendList.addAll(recommendResult.list ?: emptyList())
                    if (hasMoreData) {
                        this@ProductRecommendAgent.pageNum += 1
                        hostCellManager?.notifyCellChanged()
                    }
                } else {
                    LogUtil.instance.logMessage("getRecommendData: !!!!!empty")
                    hasMoreData = false
                    setEnableLoadMore(hasMoreData)
                    hostCellManager?.notifyCellChanged()
                }
            } else {
                // A failure leaves pageNum and the load-more switch unchanged, so the next load
                // more asks for the same page.
                result.error?.let { LogUtil.instance.logThrowable(it) }
                ToastUtil.instance.showMessage(result.msg)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        fragment?.arguments?.apply {
            productId = getString("itemId") ?: ""
            activityId = getString("activityId") ?: ""
            val userType = getInt("isDetonation", 1)
            isHotProduct = 2 == userType
        }

        subscribeWhiteBoard("KEY_PRODUCT_DETAIL") { data ->

            if (data is ProductDetailModel) {
                // Detail models published after recommendations exist do not reload them.
                if (recommendList.isEmpty()) {
                    pageNum = 1
                    getRecommendData()
                }
            }
        }
    }

    override fun onLoadMoreListener() {
        super.onLoadMoreListener()

        // Pages opened with isDetonation 2 never page recommendations.
        if (!isHotProduct) {
            getRecommendData(pageNum)
        } else {
            finishLoadMore()
            setEnableLoadMore(false)
        }
    }


    override fun initCellInterface(): ProductRecommendCell {
        return ProductRecommendCell(context, this)
    }


}
