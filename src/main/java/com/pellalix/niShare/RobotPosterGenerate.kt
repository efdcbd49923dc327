/*
 * Asks the poster API for an activity or item poster image, then makes it available as a local
 * file, reusing a saved copy when one exists. Each function returns the local path, or an empty
 * string when any request or the download fails. For items, the product detail is fetched first to
 * choose the poster type.
 */
package com.pellalix.niShare

import app.share.media.ImageSaver
import app.api.business.CommonApi2
import app.api.business.PosterApi
import app.api.business.ProductApi2
import app.settings.pages.ItemSettings
import app.settings.pages.PageSettings
import com.pellalix.viewmodel.business.api.RobotPosterResponse
import com.pellalix.viewmodel.business.model.ProductDetailModel
import java.io.File

object RobotPosterGenerate {

    suspend fun generateActivityPoster(templatePicId: String, activityId: String): String {
        val px = PageSettings.selectedPageSize
        val lx = ""
        val homeId = activityId
        val tp = "image"
        // bz is 0 only when selectedIndex is 1; otherwise it is 1.
        val bz = if (PageSettings.selectedIndex == 1) 0 else 1
        val isPageNumberVisible = PageSettings.showFooter
        val isPageSizeVisible = PageSettings.hideTitle
        val posterResult = PosterApi.instance.fetchRobotPoster(px, lx, homeId, tp, bz, templatePicId, isPageNumberVisible, isPageSizeVisible)
        val posterUrl = (posterResult.result as? RobotPosterResponse)?.data ?: ""
        if (!posterResult.isSuccess || posterUrl.isEmpty()) return ""
        // 本地已存在时直接返回
        val cachedPath = ImageSaver.findLocalPath(posterUrl)
        if (cachedPath.isNotEmpty()) return cachedPath
        var localPath = ImageSaver.buildLocalPath(posterUrl)
        // On a failed download, the file at the target path is deleted so no partial image stays,
        // and an empty string is returned.
        localPath = if (CommonApi2.fetchFile(posterUrl, localPath)) localPath else { File(localPath).delete(); "" }
        return localPath
    }

    /**
     * 开始执行新海报生成
     */
    suspend fun generateItemPoster(templatePicId: String, itemId: String): String {
        // 1.1 新海报生成参数
        val px = ItemSettings.selectedLayout
        val homeId = itemId
        val tp = "image"
        val bz = if (ItemSettings.selectedCount == 1) 0 else 1
        // 1.2 隐藏标签
        val isSelKill =  ItemSettings.sortHidden
        val isPageSizeVisible = ItemSettings.countHidden

        // A failed detail request, or a result of another type, ends with an empty string before
        // any poster is requested.
        val selkillItemResult = ProductApi2.instance.fetchProductDetail(templatePicId, homeId)
        val productModel = selkillItemResult.result as? ProductDetailModel
        if (!selkillItemResult.isSuccess || productModel == null) return ""
        var lx = ""
        var posterHomeId = ""
        // Seckill is checked before discount, so an item that is both uses the first count option
        // and its seckill id; posterHomeId stays empty in the other two cases.
        if (productModel.isSelKill()) { // 1 如果是秒杀商品，取第一个秒杀类型并带上秒杀id
            lx = ItemSettings.countOptions[0]
            posterHomeId = productModel.seckill?.seckillId ?: ""
        } else if (productModel.isItemDiscount()) { // 2 如果是折扣商品，取第一个折扣类型
            lx = ItemSettings.sortOptions[0]
        } else { // 3 如果是普通商品，使用选中的类型
            lx = px
        }
        // 2.1 请求海报地址
        val posterBasedResult = PosterApi.instance.fetchRobotPoster(lx, posterHomeId, itemId, tp, bz, templatePicId, isSelKill, isPageSizeVisible)
        val posterUrl = (posterBasedResult.result as? RobotPosterResponse)?.data ?: ""
        if (!posterBasedResult.isSuccess || posterUrl.isEmpty()) return ""
        // 本地已存在时直接返回
        val cachedPath = ImageSaver.findLocalPath(posterUrl)
        if (cachedPath.isNotEmpty()) return cachedPath
        // 3 下载图片到本地
        var localPath = ImageSaver.buildLocalPath(posterUrl)
        localPath = if (CommonApi2.fetchFile(posterUrl, localPath)) localPath else { File(localPath).delete(); "" }
        return localPath
    }
}
