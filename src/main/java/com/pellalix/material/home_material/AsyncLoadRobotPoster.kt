/*
 * Fills the empty poster images of type 6 and 7 items by request, then refreshes the adapter, even
 * when there is nothing to load.
 */
package com.pellalix.material.home_material

import com.pellalix.viewmodel.business.api.content.model.BrandInfoEntity

/**
 * 为海报图为空的内容异步加载机器人海报, 全部完成后刷新列表
 */
suspend fun GroupMaterialFragment.asyncLoadRobotPoster(brandInfo: BrandInfoEntity?) {
    val list = brandInfo?.contentList
    if (brandInfo == null || list.isNullOrEmpty()) {
        adapter.notifyDataSetChanged()
        return
    }
    for (item in list) {
        // Null or non-numeric types become 0 and, like any other type, are skipped.
        val process = when (item.type?.toIntOrNull()?:0) {
            6 -> {
                if (item.posterImage.isEmpty()) {
                    requestItemRobotPosterAsync(item)
                } else {
                    null
                }
            }
            7 -> {
                if (item.posterImage.isEmpty()) {
                    requestRobotPosterAsync(item)
                } else {
                    null
                }
            }
            else -> null
        } ?: continue
        // Awaited before the next item's request is made.
        val url = process.await()
        item.posterImage = url
    }
    adapter.notifyDataSetChanged()
}
