/*
 * Lets subclasses write layoutId.inflateView(), which calls the inherited inflateView with that
 * id.
 */
package common.shield.cell.light.base

import android.content.Context
import android.view.View
import app.cell.LegacyViewCell

/**
 * Cell of a light agent: a LegacyViewCell that inflates a layout id.
 */
abstract class ExLightCell(context: Context) : LegacyViewCell(context) {

    fun Int.inflateView(): View = inflateView(this)
}
