/*
 * Adds a transparent spacer one pixel high that spans the parent's width. It binds no data, so
 * updateView is empty.
 */
package goods.divider

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.cell.LegacyViewCell

class GoodsDividerCell(context: Context) : LegacyViewCell(context) {

    override fun updateView(
        view: View?,
        sectionPosition: Int,
        rowPosition: Int,
        parent: ViewGroup?,
    ) {
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View = View(context).also {
        it.setBackgroundColor(Color.TRANSPARENT)
        // The width matches the parent, and the height value 1 is in raw pixels.
        it.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            1
        )
    }

}
