/*
 * Behaves as the inherited brand activity cell, except that no row of it draws a divider, whatever
 * its position.
 */
package app.brand.sort

import android.content.Context
import com.dianping.agentsdk.framework.DividerInterface
import com.pellalix.niItem.common.cell.NewBrandActivityCell

class NoDividerBrandActivityCell(context: Context, listener: NewBrandActivityCell.BrandActivityListener) :
    NewBrandActivityCell(context, listener) {

    override fun dividerShowType(position: Int) = DividerInterface.ShowType.NONE
}
