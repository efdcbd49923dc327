/*
 * Supplies the picker's ImageEngine as one shared Glide-based instance. GIF, photo and
 * GIF-as-bitmap loads all go to the same loadImageWithOptions extension, and only getCacheBitmap
 * loads through Glide directly.
 */
package com.evdalin.common.component

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import app.effect.loadImageWithOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.huantansheng.easyphotos.engine.ImageEngine

class GlideImageEngine private constructor() : ImageEngine {
    companion object {
        val instance: GlideImageEngine by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlideImageEngine() }
    }

    //加载图片
    override fun loadGif(context: Context, gifUri: Uri, imageView: ImageView) {
        imageView.loadImageWithOptions(gifUri)
    }

    //加载图片
    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        imageView.loadImageWithOptions(uri)
    }

    override fun getCacheBitmap(context: Context, uri: Uri, imageWidth: Int, imageHeight: Int): Bitmap {
        val requestBuilder: RequestBuilder<Bitmap> = Glide.with(context).asBitmap()
        requestBuilder.load(uri)
        // get() waits for Glide to decode the bitmap at the requested size and blocks the calling
        // thread, so run this off the main thread; a failed load surfaces here as an exception.
        return requestBuilder.submit(imageWidth, imageHeight).get()
    }

    override fun loadGifAsBitmap(context: Context, gifUri: Uri, imageView: ImageView) {
        imageView.loadImageWithOptions(gifUri)
    }
}
