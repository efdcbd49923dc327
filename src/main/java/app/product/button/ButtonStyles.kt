/*
 * Four colour presets for SuperButton. Each gives the button a stroke of width 1, a fill in the
 * same colour as the stroke, and white text, and the presets differ only in that colour. They keep
 * no state, so a button shows whichever preset was applied to it last.
 */
package app.product.button

import com.allen.library.SuperButton
import com.pellalix.niitem.R

import app.util.colors.ColorResources

object ButtonStyles {

    fun applyGrayStyle(button: SuperButton) {
        button.apply {
            setShapeStrokeWidth(1)
            // The stroke colour equals the fill colour, so the 1-width border does not show as a
            // separate edge.
            setShapeStrokeColor(ColorResources.getColor2(R.color.colorCCCCCC))
            setShapeSolidColor(ColorResources.getColor2(R.color.colorCCCCCC))
            // This comes after the stroke and fill setters so that the shape background is built
            // from the values just set.
            setUseShape()
            setTextColor(ColorResources.getColor2(R.color.colorFFFFFF))
        }
    }

    fun applyPinkStyle(button: SuperButton) {
        button.apply {
            setShapeStrokeWidth(1)
            setShapeStrokeColor(ColorResources.getColor2(R.color.colorFF3A93))
            setShapeSolidColor(ColorResources.getColor2(R.color.colorFF3A93))
            setUseShape()
            setTextColor(ColorResources.getColor2(R.color.colorFFFFFF))
        }
    }

    fun applyRedStyle(button: SuperButton) {
        button.apply {
            setShapeStrokeWidth(1)
            setShapeStrokeColor(ColorResources.getColor2(R.color.colorC82519))
            setShapeSolidColor(ColorResources.getColor2(R.color.colorC82519))
            setUseShape()
            setTextColor(ColorResources.getColor2(R.color.colorFFFFFF))
        }
    }

    fun applyOrangeStyle(button: SuperButton) {
        button.apply {
            setShapeStrokeWidth(1)
            setShapeStrokeColor(ColorResources.getColor2(R.color.colorFF9800))
            setShapeSolidColor(ColorResources.getColor2(R.color.colorFF9800))
            setUseShape()
            setTextColor(ColorResources.getColor2(R.color.colorFFFFFF))
        }
    }
}
