package app.product.button

import com.allen.library.SuperButton
import com.pellalix.niitem.R

import app.util.colors.ColorResources

/**
 * Each style paints the same three-step sequence with one colour, so all four produce a solid
 * button differing only in fill and border shade, always with white text.
 */
object ButtonStyles {

    fun applyGrayStyle(button: SuperButton) {
        button.apply {
            e(1)
            d(ColorResources.getColor2(R.color.colorCCCCCC))
            c(ColorResources.getColor2(R.color.colorCCCCCC))
            // The two colour setters only record values; this no-argument call is placed after
            // them in every style, so adding a setter after it may not take effect.
            c()
            setTextColor(ColorResources.getColor2(R.color.colorFFFFFF))
        }
    }

    fun applyPinkStyle(button: SuperButton) {
        button.apply {
            e(1)
            d(ColorResources.getColor2(R.color.colorFF3A93))
            c(ColorResources.getColor2(R.color.colorFF3A93))
            c()
            setTextColor(ColorResources.getColor2(R.color.colorFFFFFF))
        }
    }

    fun applyRedStyle(button: SuperButton) {
        button.apply {
            e(1)
            d(ColorResources.getColor2(R.color.colorC82519))
            c(ColorResources.getColor2(R.color.colorC82519))
            c()
            setTextColor(ColorResources.getColor2(R.color.colorFFFFFF))
        }
    }

    fun applyOrangeStyle(button: SuperButton) {
        button.apply {
            e(1)
            d(ColorResources.getColor2(R.color.colorFF9800))
            c(ColorResources.getColor2(R.color.colorFF9800))
            c()
            setTextColor(ColorResources.getColor2(R.color.colorFFFFFF))
        }
    }
}
