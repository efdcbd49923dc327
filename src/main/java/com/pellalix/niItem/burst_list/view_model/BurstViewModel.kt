/*
 * Loads the burst tab list, the shopping cart count and a pair of share-poster links. Each result
 * is published through its own LiveData for the screen to observe. Every request runs in
 * viewModelScope, so it is cancelled when the view model is cleared. The poster flow fetches two
 * poster variants for the same product ids at the same time and combines their links into one
 * value. Failures show a toast, except the cart count, which fails silently.
 */
package com.pellalix.niItem.burst_list.view_model

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.api.business.CartApi
import app.api.business.PosterApi

import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.RobotPosterMiniAndH5Model
import com.pellalix.viewmodel.business.api.RobotPosterResponse
import com.pellalix.viewmodel.business.api.marketing.MarketingApi
import com.pellalix.viewmodel.business.api.marketing.model.HomeBurstTabResult
import com.pellalix.viewmodel.business.model.HotProductListResultModel
import com.pellalix.viewmodel.business.model.HttpResult
import com.evdalin.common.base.BaseViewModel

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class BurstViewModel : BaseViewModel() {

    private val mutableTabResult = MutableLiveData<HomeBurstTabResult>()
    val tabResult: MutableLiveData<HomeBurstTabResult> = mutableTabResult

    private val mutableCartCount = MutableLiveData<Int>()
    val cartCount: MutableLiveData<Int> = mutableCartCount

    fun requestHotConfig() {
        viewModelScope.launch {
            val result = MarketingApi.getBurstTabList(0)
            if (result.isSuccess) {
                // postValue is safe from any thread, but if several values are posted before the
                // main thread runs, only the last one is delivered.
                mutableTabResult.postValue(result.result)
            } else {
                ToastUtil.instance.showMessage(result.errorMsg())
            }
        }
    }

    fun requestShoppingCartCount() {
        viewModelScope.launch {
            // A null response ends the coroutine with no toast and no update to cartCount.
            val result = CartApi.getCartCount() ?: return@launch
            if (result.isSuccess) {
                mutableCartCount.postValue(
                    result.result?.count ?: 0
                )
            }
        }
    }

    private val mutablePosterLinks = MutableLiveData<RobotPosterMiniAndH5Model>()
    val posterLinks: MutableLiveData<RobotPosterMiniAndH5Model> = mutablePosterLinks

    /**
     * 请求分享海报链接
     */
    fun requestSharePosterLink(context: Context, data: HotProductListResultModel) {
        viewModelScope.launch {
            val ids = arrayListOf<String>()
            // At most the first nine products are used; for example, 12 products give 9 ids. A
            // null productId becomes an empty entry but still counts, so the list is empty only
            // when productList is null or empty.
            data.productList?.take(9)?.forEach {
                ids.add(it.productId ?: "")
            }
            if (ids.isEmpty()) {
                ToastUtil.instance.showMessage("暂无商品")
                return@launch
            }
            // Loading is shown only after the empty check, so the early return above needs no
            // dismissLoading.
            showLoading(context)
            val idsStr = ids.joinToString(",")
            val h5PosterResult = async { fetchRobotPoster(idsStr, 1) }
            val smallPosterResult = async { fetchRobotPoster(idsStr, 0) }
            // Both requests are already running. Waiting on both here means loading is dismissed
            // only after the slower one finishes.
            awaitAll(smallPosterResult, h5PosterResult)

            dismissLoading()
            val h5PosterResultData = h5PosterResult.await()
            // Only the H5 result decides success. If the small poster fails, its link falls back
            // to an empty string.
            if (!h5PosterResultData.isSuccess) {
                ToastUtil.instance.showMessage(h5PosterResultData.msg)
                return@launch
            }
            val smallPosterResultData = smallPosterResult.await()
            if (h5PosterResultData.isSuccess) {
                mutablePosterLinks.postValue(
                    RobotPosterMiniAndH5Model(
                        h5PosterResultData.result?.data ?: "",
                        smallPosterResultData.result?.data ?: ""
                    )
                )
            } else {
                ToastUtil.instance.showMessage(h5PosterResultData.msg)
            }
        }
    }

    /**
     * output is passed through as siteType: 1 for the H5 variant and 0 for the small one in the
     * poster flow. All other poster parameters are fixed.
     */
    private suspend fun fetchRobotPoster(idsStr: String, output: Int): HttpResult<RobotPosterResponse> {
        return PosterApi.instance.fetchRobotPoster(
            posterCode = "51",
            categoryId = "",
            productIds = idsStr,
            format = "image",
            siteType = output,
            activityIds = "",
            showQrcode = true,
            showShop = true
        )
    }

}
