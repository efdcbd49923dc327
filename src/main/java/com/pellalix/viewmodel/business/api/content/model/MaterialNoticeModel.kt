/*
 * Holds one notice entry, parcelable so it can be written to a Parcel, and converts it into a
 * MaterialInfo for code that works on that common type.
 */
package com.pellalix.viewmodel.business.api.content.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.api.business.material.model.MaterialInfo
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class MaterialNoticeModel(
    val platformName: String,
    val noticeDesc: String,
    val platformImage: String,
    val materialImages: List<String>,
    val associat: Int,
    val releaseTime: String,
    val activityInfo: MaterialActivityModel,
    val productInfo: MaterialProductModel
) : Parcelable {


    fun toMaterialCommonModel(): MaterialInfo {
        val commonModel = MaterialInfo()
        // Fields map by role, not name: platform name becomes title, images become tags, release
        // time becomes description and associat becomes quantity.
        commonModel.title = this.platformName
        commonModel.subtitle = this.noticeDesc
        commonModel.coverUrl = this.platformImage
        commonModel.tags = this.materialImages
        commonModel.description = this.releaseTime
        commonModel.quantity = this.associat
        commonModel.activityModel = this.activityInfo

        commonModel.productModel = this.productInfo
        return commonModel
    }
}
