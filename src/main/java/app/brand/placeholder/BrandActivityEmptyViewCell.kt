/*
 * Shows the cell_normal_empty layout with a fixed hint text, without changing its background. It
 * returns whatever loading status a caller last stored in currentStatus, starting from UNKNOWN.
 */
package app.brand.placeholder

import android.content.Context
import android.view.View
import com.dianping.agentsdk.framework.CellStatus
import com.pellalix.niItem.common.cell.BrandActivityCell
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellNormalEmptyBinding

class BrandActivityEmptyViewCell(context: Context, listener: BrandActivityCell.BrandActivityListener) :
    BrandActivityCell(context, listener) {
    var currentStatus = CellStatus.LoadingStatus.UNKNOWN

    override fun emptyView(): View {
        val emptyBinding = CellNormalEmptyBinding.bind(inflateView(R.layout.cell_normal_empty));
        emptyBinding.tvHint.text = "当前没有活动数据"
        return emptyBinding.root;
    }


    /**
     * Returns the stored status unchanged, so only a caller's assignment changes what the cell
     * reports.
     */
    override fun loadingStatus(): CellStatus.LoadingStatus {
        return currentStatus;
    }
}
