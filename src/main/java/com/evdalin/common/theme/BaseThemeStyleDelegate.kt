/*
 * Applies images and colors to app-compat image and text views. A null image source clears the
 * drawable, and a non-null one goes either through the loadAny extension or through a
 * DialogUtil.niImage builder with cross-fade on and circle crop off. Color strings go through
 * parseColor, which has a fallback.
 */
package com.evdalin.common.theme

import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.effect.loadAny
import app.home.style.ThemeFallbackStyler
import image.loader.DialogUtil

class BaseThemeStyleDelegate constructor() : ThemeFallbackStyler {

    fun loadImage(
        imageView: AppCompatImageView,
        url: Any?,
    ) {
        // Null clears the old drawable, so a reused view does not keep showing earlier content.
        if (url == null) {
            imageView.setImageDrawable(null)
        } else {
            imageView.loadAny(url)
        }
    }

    fun loadImageInside(
        view: AppCompatImageView,
        any: Any?,
    ) {
        if (any == null) {
            view.setImageDrawable(null)
        } else {
            DialogUtil.niImage {
                into(view)
                load(any)
                crossFade(true)
                circleCrop(false)
            }
        }
    }

    /**
     * Any string that Color.parseColor rejects is caught, including null or malformed hex, and
     * #333333 is parsed instead, so callers always get a color int.
     */
    override fun parseColor(colorString: String?): Int {
        return try {
            Color.parseColor(colorString)
        } catch (e: Exception) {
            Color.parseColor("#333333")
        }
    }

    fun setImageColorFilter(
        imageView: AppCompatImageView,
        color: Int,
    ) {
        imageView.setColorFilter(color)
    }

    fun setTextColor(
        textView: AppCompatTextView,
        color: Int,
    ) {
        textView.setTextColor(color)
    }

    fun setTextColorFromString(
        textView: AppCompatTextView,
        colorString: String,
    ) {
        textView.setTextColor(parseColor(colorString))
    }
}
