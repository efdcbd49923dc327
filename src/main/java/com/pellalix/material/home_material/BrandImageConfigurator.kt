/*
 * Supplies a brand logo load request: invoking it with an ImageLoadBuilder targets the binding's
 * ivImage, sets the activity's logoUrl and applies fixed corner, fade, cross-fade, no-circle-crop
 * and one-pixel border settings.
 */
package com.pellalix.material.home_material

import android.graphics.Color
import image.loader.ImageLoadBuilder
import app.util.colors.DimenUtils
import com.pellalix.material.databinding.ItemGroupMaterialBrandBinding
import com.pellalix.viewmodel.business.api.content.model.ActivityInfoEntity

/**
 * 品牌形象图片配置器
 * 
 * 负责配置品牌形象的图片加载和显示效果
 * 
 * @property binding 数据绑定对象
 * @property activityInfo 活动信息实体，包含品牌形象URL
 * 
 * @constructor 创建品牌图片配置器
 * 
 */
class BrandImageConfigurator(
    private val binding: ItemGroupMaterialBrandBinding,
    private val activityInfo: ActivityInfoEntity?
) : (ImageLoadBuilder) -> Unit {

    /**
     * 配置图片加载
     */
    override fun invoke(builder: ImageLoadBuilder) {
        builder.into(binding.ivImage)
        // A null activityInfo or logoUrl falls back to an empty URL rather than skipping the url
        // call.
        builder.url(activityInfo?.logoUrl ?: "")
        builder.cornerRadius(DimenUtils.dpToPx(2f))
        builder.fadeDuration(200)
        builder.crossFade(true)
        builder.circleCrop(false)
        builder.borderColor(Color.parseColor("#E5E5E5"))
        builder.borderWidth(1f)
    }

}
