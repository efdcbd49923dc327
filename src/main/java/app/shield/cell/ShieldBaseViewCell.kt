package app.shield.cell

import android.content.Context
import com.dianping.shield.viewcell.BaseViewCell

/**
 * Adds nothing to BaseViewCell; cells in this app extend it as a shared base.
 */
abstract class ShieldBaseViewCell(context: Context) : BaseViewCell(context)
