/*
 * Supplies a transparent, full-width view one pixel tall as a spacer row. updateView is empty
 * because the view holds no data to bind.
 */
package cart.divider

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.cell.LegacyViewCell

class CartDividerCell(context: Context) : LegacyViewCell(context) {

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View = View(context).also {
        it.setBackgroundColor(Color.TRANSPARENT)
        // The height value 1 is in pixels, not density-independent units.
        it.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            1
        )
    }

}
