/*
 * Lists search results with the inherited item cell. It reports EMPTY and shows a dedicated empty
 * layout whenever the listener's item list has no entries, and DONE otherwise.
 */
package app.item.search

import android.content.Context
import android.view.View
import com.dianping.agentsdk.framework.CellStatus
import com.pellalix.niItem.common.cell.ItemCell
import com.pellalix.niitem.R

class ItemSearchCell(context: Context, private val listener: ItemCell.Listener) : ItemCell(context, listener) {


    override fun loadingStatus(): CellStatus.LoadingStatus {
        return if (listener.itemList.isEmpty()) {
            CellStatus.LoadingStatus.EMPTY
        } else {
            CellStatus.LoadingStatus.DONE
        }
    }

    override fun emptyView(): View {
        return inflateView(R.layout.cell_item_search_empty)
    }
}
