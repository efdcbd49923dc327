/*
 * Holds a product list together with a total product count and a flag saying whether more results
 * exist.
 */
package app.product.model

import com.pellalix.viewmodel.business.api.product.model.ProductInfoModel

data class ProductListModel(var productList: List<ProductInfoModel>, var totalProductNum: Int, var hasMore: Boolean)
