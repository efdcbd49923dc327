package app.util.colors

import androidx.annotation.ColorRes

fun getColor(@ColorRes colorId: Int): Int = ColorResources.getColor2(colorId)

fun getColor2(@ColorRes colorId: Int): Int = ColorResources.getColor2(colorId)

fun color(@ColorRes colorId: Int): Int = ColorResources.getColor2(colorId)

fun parseColorOrDefault(color: String?, defaultColor: Int = -1): Int = ColorResources.parseColorOrDefault(color, defaultColor)
