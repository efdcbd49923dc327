package app.shield.cell

import android.content.Context
import com.dianping.shield.viewcell.BaseViewCell

/**
 * BaseViewCell with a row key; cells in this app extend it as a shared base.
 */
abstract class ShieldBaseViewCell(context: Context) : BaseViewCell(context) {

    /**
     * A key for one row of this cell: the section in the high half, the row in the low half.
     */
    fun getItemId(section: Int, row: Int): Long = (section.toLong() shl 32) or row.toLong()
}
