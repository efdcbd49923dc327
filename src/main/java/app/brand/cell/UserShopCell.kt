/*
 * Supplies the cell_user_shop layout as a plain cell; updateView and onViewCreated are empty, so
 * the layout shows as inflated with no data bound.
 */
package app.brand.cell

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.cell.LegacyViewCell
import com.pellalix.niitem.R

class UserShopCell : LegacyViewCell {

    constructor(context: Context) : super(context)

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
    }

    override fun onViewCreated(view: View, parent: ViewGroup, viewType: Int) {

    }

    override fun getLayoutResId(): Int {
        return R.layout.cell_user_shop
    }
}
