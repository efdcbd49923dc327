/*
 * Holds the cart screen's state: cart totals, the selected and expired SKUs, and the isSelected
 * flag on each goods item. updateCart(map) drops expired ids when allSelected is on, fetches
 * details for the comma-joined cart ids, rebuilds both SKU maps and then syncs the goods flags.
 * The no-argument updateCart fetches with no ids, then refreshes again with every non-expired SKU
 * it found. selectAll reuses the response from the previous fetch, so a fetch must come first, and
 * toggleAllSelected decides whether expired items join the selection.
 */
package com.pellalix.niplaceorder.cartNew

import androidx.lifecycle.ViewModel
import app.api.business.CartApi
import com.pellalix.viewmodel.business.model.Goods
import com.pellalix.viewmodel.business.model.NewCartDetailResponse

class CartDetailViewModel : ViewModel() {
    /**
     * Set by both updateCart overloads, so these reflect only the most recent request.
     */
    var success = false
    var message = ""
    var totalCount = 0
    var realTotalPrice = ""
    var totalDiscount = ""
    var allSelected = false
    var isManageMode = false
    var response: NewCartDetailResponse? = null

    /**
     * Both maps go from cart id to product SKU id; an expired SKU whose ids are null is stored
     * under an empty key.
     */
    val expiredSkus = hashMapOf<String, String>()
    val selectedSkus = hashMapOf<String, String>()

    /**
     * 刷新购物车
     */
    suspend fun updateCart(map: HashMap<String, String>) {
        // This removes entries from the caller's map itself.
        removeExpiredSkus(map)
        // Keys "a" and "b" give "a,b", but HashMap iteration order is unspecified.
        val cartIds = map.keys.joinToString(",")
        val result = CartApi.getNewCartDetail(cartIds)
        success = result.isSuccess
        message = result.msg
        if (success) {
            response = result.result
            // A missing or non-numeric count becomes 0.
            totalCount = response?.totalCount?.toIntOrNull() ?: 0
            realTotalPrice = response?.realTotalPrice ?: ""
            totalDiscount = response?.totalDiscount ?: ""

            // The maps are rebuilt only on success, so a failed request keeps the previous
            // selection.
            selectedSkus.clear()
            expiredSkus.clear()
            response?.goodsGroups?.forEach { group ->
                group.goodsList?.forEach { goods ->
                    if (!isExpired(goods)) {
                        goods.skuList?.forEach { sku ->
                            if (map.containsKey(sku.cartId) &&
                                sku.cartId.isNullOrEmpty().not() && sku.productSkuId.isNullOrEmpty().not()) {
                                selectedSkus[sku.cartId!!] = sku.productSkuId!!
                            }
                        }
                    } else {
                        goods.skuList?.forEach { sku ->
                            expiredSkus[sku.cartId ?: ""] = sku.productSkuId ?: ""
                        }
                    }
                }
            }
            syncGoodsSelected()
        }
    }

    /**
     * 不带选中项拉取购物车，再用其中未失效的SKU刷新
     */
    suspend fun updateCart() {
        // The empty id string fetches the cart without any selection.
        val result = CartApi.getNewCartDetail("")
        if (result.isSuccess) {
            val map = hashMapOf<String, String>()
            result.result?.goodsGroups?.forEach { group ->
                group.goodsList?.forEach { goods ->
                    if (!isExpired(goods)) goods.skuList?.forEach { sku ->
                        if (sku.cartId.isNullOrEmpty().not() && sku.productSkuId.isNullOrEmpty().not()) {
                            map[sku.cartId!!] = sku.productSkuId!!
                        }
                    }
                }
            }
            // With no valid SKUs there is no second request, and response and selectedSkus keep
            // their old values.
            if (map.isEmpty()) {
                success = true
                message = result.msg
                expiredSkus.clear()
            } else {
                // The second request's result overwrites success and message.
                updateCart(map)
            }
        } else {
            success = false
            message = result.msg
        }
    }

    /**
     * 全选状态下，失效商品的cartId不传给刷新接口，需从map中移除
     */
    fun removeExpiredSkus(map: HashMap<String, String>) {
        if (allSelected) expiredSkus.forEach { entry ->
            map.remove(entry.key)
        }
    }

    /**
     * If response is null, the map stays empty and the refresh is sent with no ids.
     */
    suspend fun selectAll() {
        val map = hashMapOf<String, String>()
        response?.goodsGroups?.forEach { group ->
            group.goodsList?.forEach { goods ->
                if (!isExpired(goods)) goods.skuList?.forEach { sku ->
                    if (sku.cartId.isNullOrEmpty().not() && sku.productSkuId.isNullOrEmpty().not()) {
                        map[sku.cartId!!] = sku.productSkuId!!
                    }
                }
            }
        }
        updateCart(map)
        if (allSelected) {
            // 全选，把失效的商品也选中
            selectedSkus.putAll(expiredSkus)
            syncGoodsSelected()
        }
    }

    /**
     * 清空选中的SKU
     */
    fun clearSelection() {
        // totalCount and allSelected are left unchanged.
        response?.goodsGroups?.forEach { group ->
            group.goodsList?.forEach { goods ->
                goods.isSelected = false
            }
        }
        selectedSkus.clear()
        realTotalPrice = ""
        totalDiscount = ""
    }

    fun toggleManageMode() {
        isManageMode = !isManageMode
    }

    fun isSelected(cartId: String): Boolean {
        return selectedSkus.containsKey(cartId)
    }

    fun isAllValidSelected(): Boolean {
        if (selectedSkus.isEmpty()) return false
        // With a selection but no loaded response, this counts as all selected.
        if (response == null) return true
        response?.goodsGroups?.forEach { group ->
            group.goodsList?.forEach { goods ->
                if (allSelected || !isExpired(goods)) {
                    goods.skuList?.forEach {
                        if (!selectedSkus.containsKey(it.cartId)) {
                            // Because forEach is inline, this returns from isAllValidSelected
                            // itself.
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    fun isSelectedEmpty(): Boolean {
        return selectedSkus.isEmpty()
    }

    fun toggleAllSelected() {
        allSelected = !allSelected
        if (allSelected.not()) {
            // Only the expired entries are dropped, so the valid selections stay.
            expiredSkus.keys.forEach { selectedSkus.remove(it) }
        }
    }
    /**
     * 同步单商品的选中
     */
    fun syncGoodsSelected() {
        response?.goodsGroups?.forEach { group ->
            group.goodsList?.forEach { goods ->
                val selected = if (goods.skuList == null) false else {
                    if (allSelected) {
                        goods.skuList!!.all {
                            selectedSkus.containsKey(it.cartId ?: "")
                        }
                    } else if (!isExpired(goods)) {
                        goods.skuList!!.all {
                            selectedSkus.containsKey(it.cartId ?: "")
                        }
                    } else {
                        false
                    }
                }
                goods.isSelected = selected
            }
        }
    }

    private fun isExpired(goods: Goods): Boolean {
        // Compares preEndTime, read as epoch seconds, with the current time; a null or non-numeric
        // value becomes 0, which gives false.
        return (goods.preEndTime?.toLongOrNull() ?: 0L) > System.currentTimeMillis() / 1000
    }
}
