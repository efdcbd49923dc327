/*
 * Gets its loading status only from whether the listener's brandActivityList is empty. It shows
 * the cell_item_search_empty layout when there is nothing to list.
 */
package app.brand.list

import android.content.Context
import android.view.View
import com.dianping.agentsdk.framework.CellStatus
import com.pellalix.niItem.common.cell.BrandActivityCell
import com.pellalix.niitem.R

class BrandActivityListCell(context: Context, listener: BrandActivityListListener) : BrandActivityCell(context, listener){

    val listListener = listener;

    override fun emptyView(): View {
        return inflateView(R.layout.cell_item_search_empty)
    }

    override fun loadingStatus(): CellStatus.LoadingStatus {
        // Only EMPTY or DONE can come back here, so this cell never reports a failed or unknown
        // load.
        return if (listListener.brandActivityList.isEmpty()) {
            CellStatus.LoadingStatus.EMPTY
        } else {
            CellStatus.LoadingStatus.DONE
        }
    }

    /**
     * Adds no members to BrandActivityListener.
     */
    interface BrandActivityListListener : BrandActivityCell.BrandActivityListener{

    }
}
