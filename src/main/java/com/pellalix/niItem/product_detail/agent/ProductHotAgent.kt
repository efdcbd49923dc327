/*
 * Builds a hot-product list for a product detail page, only when the fragment's isDetonation
 * argument is 2. onCreate reads the product and activity ids and subscribes to the
 * KEY_PRODUCT_DETAIL whiteboard entry. Each ProductDetailModel published there restarts
 * loadHotList. That coroutine runs three fetches in order, drops the product being viewed from
 * each result, and appends the rest to hotList. The cell is redrawn only after all three fetches
 * succeed.
 */
package com.pellalix.niItem.product_detail.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niItem.product_detail.cell.ProductHotCell
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.HotApi
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.HotProductListV100Model
import com.pellalix.viewmodel.business.model.HotProductListV100ResultModel
import com.pellalix.viewmodel.business.model.ProductDetailModel
import com.evdalin.common.shield.agent.NBaseLightAgent
import kotlinx.coroutines.launch

class ProductHotAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) : NBaseLightAgent<ProductHotCell>(fragment, bridge, pageContainer) {
    var productId: String = ""

    var activityId: String = ""
    var isHotProduct: Boolean = false

    var pageNum: Int = 1
    val pageSize: Int = 20

    val hotList: MutableList<HotProductListV100Model?> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fragment?.arguments?.apply {
            productId = getString("itemId") ?: ""
            activityId = getString("activityId") ?: ""
            val userType = getInt("isDetonation", 1)
            // Any value other than 2 leaves hot loading off, so the whiteboard callback below does
            // nothing. This includes the default 1 used when the key is absent.
            isHotProduct = 2 == userType
        }

        // Runs each time the detail model is published; data of any other type is ignored.
        subscribeWhiteBoard("KEY_PRODUCT_DETAIL") { data ->

            if (data is ProductDetailModel && isHotProduct){
                pageNum = 1
                hotList.clear()
                loadHotList()
            }
        }

        setEnableLoadMore(false)
    }

    private fun loadHotList() {
        launch {
            hotList.clear()
            // The fetches use "1", "2" and "3" in turn, and their filtered items are appended in
            // that order. For example, with 5, 4 and 6 items where one item of the second list is
            // the current product, hotList ends with 14 entries.
            var result = HotApi.instance.fetchProductListV100("1")
            if (result.isSuccess) {
                val v100ResultModel: HotProductListV100ResultModel? = result.result
                // An empty or null productList adds nothing but still counts as success, so the
                // next fetch still runs.
                if (v100ResultModel?.productList?.isNotEmpty() == true) {
                    v100ResultModel.productList?.let { productList ->
                        hotList.addAll(
                            productList.filter { model -> model.productId != productId }
                        )
                    }
                }
            } else {
                // On failure the error is logged, its message is toasted and the coroutine ends.
                // Later fetches are skipped and the cell is not notified, but items from earlier
                // fetches stay in hotList.
                result.error?.let { LogUtil.instance.logThrowable(it) }
                ToastUtil.instance.showMessage(result.msg)
                return@launch
            }

            result = HotApi.instance.fetchProductListV100("2")
            if (result.isSuccess) {
                val v100ResultModel: HotProductListV100ResultModel? = result.result
                if (v100ResultModel?.productList?.isNotEmpty() == true) {
                    v100ResultModel.productList?.let { productList ->
                        hotList.addAll(
                            productList.filter { model -> model.productId != productId }
                        )
                    }
                }
            } else {
                result.error?.let { LogUtil.instance.logThrowable(it) }
                ToastUtil.instance.showMessage(result.msg)
                return@launch
            }

            result = HotApi.instance.fetchProductListV100("3")
            if (result.isSuccess) {
                val v100ResultModel: HotProductListV100ResultModel? = result.result
                if (v100ResultModel?.productList?.isNotEmpty() == true) {
                    v100ResultModel.productList?.let { productList ->
                        hotList.addAll(
                            productList.filter { model -> model.productId != productId }
                        )
                    }
                }
                // Only reached after the third success, so the cell is redrawn once with every
                // appended item.
                setEnableLoadMore(false)
                hostCellManager?.notifyCellChanged()
                finishLoadMore()
            } else {
                result.error?.let { LogUtil.instance.logThrowable(it) }
                ToastUtil.instance.showMessage(result.msg)
                return@launch
            }
        }
    }

    override fun initCellInterface(): ProductHotCell {
        return ProductHotCell(context, this)
    }


}
