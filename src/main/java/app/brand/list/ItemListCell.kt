/*
 * Reports EMPTY or DONE only from whether the listener's itemList is empty. It shows the
 * cell_item_search_empty layout in the empty case.
 */
package app.brand.list

import android.content.Context
import android.view.View
import com.dianping.agentsdk.framework.CellStatus
import com.pellalix.niItem.common.cell.ItemCell
import com.pellalix.niitem.R

class ItemListCell( context: Context, listener: ItemListCell.ItemListListener) :
    ItemCell(context, listener) {
    val itemListListener = listener;


    override fun emptyView(): View {
        return inflateView(R.layout.cell_item_search_empty)
    }

    override fun loadingStatus(): CellStatus.LoadingStatus {
        // An empty itemList gives EMPTY and any other list gives DONE, so this cell never reports
        // a failed or unknown load.
        return if (itemListListener.itemList.isEmpty()) {
            CellStatus.LoadingStatus.EMPTY
        } else {
            CellStatus.LoadingStatus.DONE
        }
    }

    interface ItemListListener : ItemCell.Listener {
    }
}
