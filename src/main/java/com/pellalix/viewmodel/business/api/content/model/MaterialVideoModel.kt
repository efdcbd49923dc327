/*
 * Holds one material-center video with its brand, description, media links and linked activity and
 * product, and converts itself into the shared MaterialInfo model.
 */
package com.pellalix.viewmodel.business.api.content.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.api.business.material.model.MaterialInfo
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class MaterialVideoModel(
    /**
     *  视频id
     */
    val videoId: String,
    /**
     *  所属品牌名称
     */
    val brandName: String,
    /**
     *  所属品牌Logo
     */
    val logoUrl: String,
    /**
     *  视频描述
     */
    val videoDescription: String,
    /**
     *  视频链接
     */
    val videoUrl: String,
    /**
     *  视频首图
     */
    val videoFirstImageUrl: String,
    val associat: Int,
    val releaseTime: String,
    /**
     *  关联活动
     */
    val activityInfo: MaterialActivityModel,
    /**
     *  关联产品
     */
    val productInfo: MaterialProductModel,
) : Parcelable {
    /**
     * Builds a new MaterialInfo on every call. Each field goes into a slot with a different name,
     * so code that reads the result must follow this mapping.
     */
    fun toMaterialCommonModel(): MaterialInfo {
        var info = MaterialInfo()
        info.title = brandName
        info.subtitle = videoDescription
        info.coverUrl = logoUrl
        var tags = mutableListOf<String>()
        // The tag list always holds exactly one entry, the first-image URL, even when that string
        // is empty.
        tags.add(videoFirstImageUrl)
        info.tags = tags
        info.description = releaseTime
        info.author = videoUrl
        info.source = videoId
        info.quantity = associat

        info.activityModel = activityInfo
        info.productModel = productInfo
        return info
    }
}
