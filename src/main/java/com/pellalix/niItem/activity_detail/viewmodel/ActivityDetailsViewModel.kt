/*
 * Loads an activity's details, its material tabs and a paged product list through ProductApi and
 * publishes each result through LiveData. Rich-text fields are built on the IO dispatcher, and
 * results are then set on the main thread. Product paging keeps state across calls: page and the
 * accumulated products grow with each non-empty page, and a call with reset starts again from page
 * 1.
 */
package com.pellalix.niItem.activity_detail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.product.model.ProductListModel
import app.session.store.SessionStore
import app.text.RichTextBuilder
import com.pellalix.viewmodel.business.api.product.ProductApi
import com.pellalix.viewmodel.business.api.product.model.ActivityDetailsModel
import com.pellalix.viewmodel.business.api.product.model.MaterialTabModel
import com.pellalix.viewmodel.business.api.product.model.ProductInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivityDetailsViewModel : ViewModel() {

    private val materialTabsLiveData = MutableLiveData<MaterialTabModel>()
    private val productListLiveData = MutableLiveData<ProductListModel>()
    private val activityDetailsLiveData = MutableLiveData<ActivityDetailsModel>()
    /**
     * Holds the items from every page loaded since the last reset. The same list instance goes
     * into every ProductListModel, so observers see it grow.
     */
    private val products: MutableList<ProductInfoModel> = mutableListOf()
    /**
     * Next page to request; it starts at 1 and advances only after a non-empty page arrives.
     */
    var page = 1
    private var productListJob: Job? = null

    val materialTabs: MutableLiveData<MaterialTabModel>
        get() = materialTabsLiveData

    val productList: MutableLiveData<ProductListModel>
        get() = productListLiveData

    val activityDetails: MutableLiveData<ActivityDetailsModel>
        get() = activityDetailsLiveData

    fun getMaterialTabs(activityId: String) {
        // Without the manager role no request is made, so materialTabs is never set.
        if (!SessionStore.hasManagerRole()) {
            return
        }
        // No dispatcher is given, so this runs on viewModelScope's main dispatcher and can set
        // value directly; a failed fetch posts nothing.
        viewModelScope.launch {
            val entity = ProductApi.fetchMaterialTab(activityId)
            if (entity.isSuccess) {
                materialTabsLiveData.value = entity.result
            }
        }
    }

    fun getActivityDetails(activityId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val entity = ProductApi.fetchActivityDetails(activityId)
            if (entity.isSuccess) {
                // A successful response with a null result posts nothing at all, neither details
                // nor null.
                entity.result?.let { e ->
                    e.topTagsCharSequence =
                        RichTextBuilder.buildRichText(e.topTags, "", true)
                    e.bulletins?.let {
                        if (it.isNotEmpty()) {
                            it.forEach { item ->
                                item.paragraphs?.let { sub ->
                                    if (sub.isNotEmpty())
                                        sub.forEach { sub ->
                                            sub.tagsCharSequence =
                                                RichTextBuilder.buildRichText(sub.tags, "", true)
                                        }
                                }
                            }
                        }
                    }

                    // LiveData.value may only be set on the main thread, hence the switch back
                    // from IO.
                    withContext(Dispatchers.Main) {
                        activityDetailsLiveData.value = e
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    // Null tells observers the load failed.
                    activityDetailsLiveData.value = null
                }
            }
        }
    }

    fun getProductList(
        activityId: String,
        itemId: String,
        categoryId: String,
        spec: String,
        sort: String,
        reset: Boolean
    ) {
        if (reset) {
            page = 1
            products.clear()
        }
        // The page number and the shared list are only read and changed on the main thread; a new
        // request cancels one still in flight so its page is never appended afterwards.
        productListJob?.cancel()
        // The page is captured before launching, so the request uses the page current at call
        // time. For example, with reset the request is for page 1, page then becomes 2, and the
        // next call asks for page 2.
        val requestPage = page
        productListJob = viewModelScope.launch(Dispatchers.IO) {
            val entity =
                ProductApi.fetchProductList(activityId, itemId, categoryId, spec, sort, requestPage)
            var hasMore = true
            if (entity.isSuccess) {
                val productList = entity.result
                // A null or empty list marks the last page and leaves hasMore false.
                productList?.list.let {
                    if (!it.isNullOrEmpty()) {
                        it.forEach { item ->
                            item.tagsCharSequence =
                                RichTextBuilder.buildRichText(item.tags, "", true)
                            // For example, route "r" with activityId "a" and productId "p" gives
                            // "r?activityId=a&itemId=p".
                            item.route =
                                "${productList?.route}?activityId=${item.activityId}&itemId=${item.productId}"
                        }
                    } else {
                        hasMore = false
                    }
                }

                withContext(Dispatchers.Main) {
                    if (hasMore) {
                        page += 1
                        productList?.list?.let { products.addAll(it) }
                    }
                    // If the result was null the total falls back to 0.
                    productListLiveData.value = ProductListModel(
                        products,
                        productList?.totalProductNum ?: 0,
                        hasMore
                    )
                }

            } else {
                withContext(Dispatchers.Main) {
                    // On failure the items already gathered are kept, but the total is reported as
                    // 0 and no further pages are offered.
                    productListLiveData.value = ProductListModel(
                        products,
                        0,
                        false
                    )
                }
            }
        }
    }

}
