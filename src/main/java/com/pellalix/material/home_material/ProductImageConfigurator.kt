/*
 * Supplies a product image load request: invoking it with an ImageLoadBuilder targets the item
 * binding's ivImage, sets the productImage URL, with an empty string when the product or its image
 * is null, and applies the same corner, fade, cross-fade, no-circle-crop and border settings as
 * the brand logo configurator.
 */
package com.pellalix.material.home_material

import android.graphics.Color
import image.loader.ImageLoadBuilder
import app.util.colors.DimenUtils
import com.pellalix.material.databinding.ItemGroupMaterialItemBinding
import com.pellalix.viewmodel.business.api.content.model.ProductInfoEntity

/**
 * 商品图片配置器
 * 
 * 负责配置商品素材的图片加载和显示效果
 * 
 * @property binding 数据绑定对象
 * @property productInfo 商品信息实体，包含商品图片URL
 * 
 * @constructor 创建商品图片配置器
 * 
 */
class ProductImageConfigurator(
    private val binding: ItemGroupMaterialItemBinding,
    private val productInfo: ProductInfoEntity?
) : (ImageLoadBuilder) -> Unit {
    /**
     * 配置图片加载
     * @param builder 图片加载构建器
     */
    override fun invoke(builder: ImageLoadBuilder) {
        // 设置图片视图
        builder.into(binding.ivImage)

        // 设置图片URL
        builder.url(productInfo?.productImage ?: "")

        builder.cornerRadius(DimenUtils.dpToPx(2f))

        builder.fadeDuration(200)

        builder.crossFade(true)

        builder.circleCrop(false)

        builder.borderColor(Color.parseColor("#E5E5E5"))

        builder.borderWidth(1f)
    }

}
