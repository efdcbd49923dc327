package common.shield.cell.light.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.cell.LegacyViewCell
import app.util.colors.DimenUtils

/**
 * Cell of a light agent: a LegacyViewCell that inflates a layout id and makes blank spacer rows.
 */
abstract class ExLightCell(context: Context) : LegacyViewCell(context) {

    fun Int.inflateView(): View = inflateView(this)

    /** A blank view [height] dp high across the list. */
    fun createSpacerView(height: Int): View = View(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(height))
    }
}
