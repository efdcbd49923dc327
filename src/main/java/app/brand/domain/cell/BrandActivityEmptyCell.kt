/*
 * Supplies the empty state for the brand activity list. The loading status is set from outside and
 * reported back through loadingStatus, and the empty view shows a fixed hint text.
 */
package app.brand.domain.cell

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dianping.agentsdk.framework.CellStatus.LoadingStatus
import com.pellalix.niItem.common.cell.BrandActivityCell
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellNormalEmptyBinding
import com.pellalix.viewmodel.business.log.LogUtil

class BrandActivityEmptyCell(context: Context, private val listener: BrandActivityCell.BrandActivityListener):
    BrandActivityCell(context, listener) {


    /**
     * Stays UNKNOWN until setLoadingStatus is called. loadingStatus only reports whatever value
     * was stored last.
     */
    private var status = LoadingStatus.UNKNOWN

    fun setLoadingStatus(status: LoadingStatus){
        this.status = status
    }

    override fun loadingStatus(): LoadingStatus {
        return status
    }

    override fun emptyView(): View {
        return CellNormalEmptyBinding.bind(inflateView(R.layout.cell_normal_empty)).apply {
            tvHint.text = "当前没有活动数据"
        }.root
    }

    /**
     * Pins the first row of the first section to view type 0. Every other position uses the type
     * chosen by BrandActivityCell.
     */
    override fun getViewType(section: Int, row: Int): Int {
        if(section == 0 && row == 0){
            return 0
        }
        return super.getViewType(section, row)
    }


    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        LogUtil.log("onCreateView: ")
        return super.onCreateView(parent, viewType)
    }

    override fun updateView(convertView: View?, section: Int, row: Int, parent: ViewGroup?) {
        // Logs the listener's list size before delegating, so the log shows how many activities
        // existed when the row was bound.
        LogUtil.log("updateView: ${listener.brandActivityList.size}")
        super.updateView(convertView, section, row, parent)
    }

}
