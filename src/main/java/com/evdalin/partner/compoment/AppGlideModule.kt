/*
 * Glide settings for the whole app: error-only logging, a size-capped disk cache in internal
 * storage, and ARGB_8888 decoding with FitCenter as the default for every request.
 */
package com.evdalin.partner.compoment

import android.content.Context
import android.util.Log
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.resource.bitmap.FitCenter

/**
 * Glide 图片加载配置
 *
 */
@GlideModule
class AppGlideModule : com.bumptech.glide.module.AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        //日志等级
        builder.setLogLevel(Log.ERROR)
        //2.设置磁盘缓存大小
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, (1024 * 1024 * 300).toLong()))


        //3.设置图片格式
        builder.setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).transform(FitCenter()))


    }

    /**
     * With manifest parsing disabled, Glide loads only the modules declared by annotation.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

}
