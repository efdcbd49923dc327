package com.evdalin.common.component

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import app.effect.loadImageWithOptions
import g.d.a.b
import g.d.a.e_2

/**
 * The constructor is private, so instance is the only way to get this engine.
 */
class GlideImageEngine private constructor() : g.n.a.c.a {
    companion object {
        /**
         * SYNCHRONIZED lazy builds one engine on first access, even if several threads reach it at
         * once.
         */
        val instance: GlideImageEngine by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlideImageEngine() }
    }

    //加载图片
    override fun c(context: Context, gifUri: Uri, imageView: ImageView) {
        imageView.loadImageWithOptions(gifUri)
    }

    //加载图片
    override fun b(context: Context, uri: Uri, imageView: ImageView) {
        imageView.loadImageWithOptions(uri)
    }

    override fun a(context: Context, uri: Uri, imageWidth: Int, imageHeight: Int): Bitmap {
        val requestBuilder: e_2<Bitmap> = b.d(context).a()
        requestBuilder.a(uri)
        return requestBuilder.d(imageWidth, imageHeight).get()
    }

    /**
     * Each ImageView overload loads the given uri the same way through loadImageWithOptions.
     */
    override fun a(context: Context, gifUri: Uri, imageView: ImageView) {
        imageView.loadImageWithOptions(gifUri)
    }
}
