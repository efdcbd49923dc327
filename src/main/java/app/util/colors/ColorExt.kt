/*
 * Shorthands that all delegate to ColorResources, so colour and drawable lookups share one
 * implementation. getColor, getColor2 and color are the same call.
 */
package app.util.colors

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

fun getColor(@ColorRes colorId: Int): Int = ColorResources.getColor2(colorId)

fun getColor2(@ColorRes colorId: Int): Int = ColorResources.getColor2(colorId)

fun color(@ColorRes colorId: Int): Int = ColorResources.getColor2(colorId)

fun parseColorOrDefault(color: String?, defaultColor: Int = -1): Int = ColorResources.parseColorOrDefault(color, defaultColor)

/**
 * These extensions would otherwise have the same Java signature as the top-level getColor(Int) and
 * getColor2(Int) in this file, so JvmName gives them distinct names.
 */
@JvmName("getColorOf")
fun @receiver:ColorRes Int.getColor(): Int = ColorResources.getColor2(this)

@JvmName("getColor2Of")
fun @receiver:ColorRes Int.getColor2(): Int = ColorResources.getColor2(this)

fun getDrawable(@DrawableRes drawableId: Int): Drawable = ColorResources.getDrawable2(drawableId)

@JvmName("parseColorOrDefaultOf")
fun String?.parseColorOrDefault(defaultColor: Int = -1): Int = ColorResources.parseColorOrDefault(this, defaultColor)
