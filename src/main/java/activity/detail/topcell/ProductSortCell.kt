/*
 * Draws a sort bar as the header of an item list and turns the listener's data state into the
 * framework's loading status and failure views. The cell keeps no sort state of its own: every
 * bind of the header reads sortIndex, saleStatus, priceStatus and isRoleNameB from the
 * ProductSortListener, and every tap is passed back to one of its setter methods. So a tap only
 * changes the header once the listener updates those values and updateHeaderView runs again.
 */
package activity.detail.topcell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dianping.agentsdk.framework.CellStatus
import com.pellalix.niItem.common.cell.ItemCell
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.BdSortCellBinding
import com.evdalin.common.shield.DataStatus
import com.evdalin.common.view.StateView
import app.effect.ViewUtils
import app.util.colors.ColorResources
import app.util.colors.TextViewUtils

class ProductSortCell(context: Context, listener: ProductSortCell.ProductSortListener) :
    ItemCell(context, listener) {
    val sortListener = listener;
    private var stateView: View? = null

    /**
     * Both retry paths, the no-network one and the generic failure one, call the same refresh on
     * the listener.
     */
    private fun onNoNetRetryClick(view: View?) {
        sortListener.refresh()
    }

    private fun onRetryClick(view: View?) {
        sortListener.refresh()
    }

    private fun onSortDefaultClick(view: View?) {
        sortListener.setSortDefault()
    }

    private fun onSaleClick(view: View?) {
        sortListener.setSale()
    }

    private fun onSortPriceClick(view: View?) {
        sortListener.setSortPrice()
    }

    private fun onCommissionClick(view: View?) {
        sortListener.setCommission()
    }

    private fun onSearchClick(view: View?) {
        sortListener.startSearch()
    }

    override fun emptyView(): View {
        val view = StateView.createEmpty(context)
        stateView = view
        return view
    }

    /**
     * The sort bar appears only above section 0, and not at all while itemList is empty, so an
     * empty result shows no header.
     */
    override fun hasHeaderForSection(sectionPostion: Int): Boolean {
        return if (sortListener.itemList.isEmpty()) false else sectionPostion == 0
    }

    /**
     * The choice of view rests on dataState, not on loadingStatus: STATUS_NO_NET gets the
     * network-error view and every other failing state gets the generic one.
     */
    override fun loadingFailedView(): View {
        return if (sortListener.dataState == DataStatus.STATUS_NO_NET) {
            val view =
                StateView.createNetworkError(context, { v: View? -> onNoNetRetryClick(v) })
            stateView = view
            view
        } else {
            val view =
                StateView.createLoadFailed(context, { v: View? -> onRetryClick(v) })
            stateView = view
            view
        }
    }

    override fun loadingStatus(): CellStatus.LoadingStatus {
        // STATUS_FAILED and STATUS_NO_NET both map to FAILED, so loadingFailedView must check
        // dataState again to tell them apart. Any state not listed here gives UNKNOWN.
        return when (sortListener.dataState) {
            DataStatus.STATUS_OK -> {
                CellStatus.LoadingStatus.DONE
            }
            DataStatus.STATUS_FAILED, DataStatus.STATUS_NO_NET -> {
                CellStatus.LoadingStatus.FAILED
            }
            DataStatus.STATUS_EMPTY -> {
                CellStatus.LoadingStatus.EMPTY
            }
            else -> {
                CellStatus.LoadingStatus.UNKNOWN
            }
        }
    }


    override fun onCreateHeaderView(parent: ViewGroup?, headerViewType: Int): View {
        return BdSortCellBinding.inflate(LayoutInflater.from(context), parent, false).root
    }

    override fun updateHeaderView(view: View?, sectionPostion: Int, parent: ViewGroup?) {
        super.updateHeaderView(view, sectionPostion, parent)
        if (null != view) {
            val ddSortCellBinding = BdSortCellBinding.bind(view)
            // The commission option is shown only when the listener's isRoleNameB is true.
            ViewUtils.setVisible(ddSortCellBinding.tvCommission, sortListener.isRoleNameB);

            // All four labels are first reset to color333333 and the sale and price icons to
            // icon_px_mr. Without this, a label picked on an earlier bind would keep its selected
            // look after the choice moves elsewhere.
            ddSortCellBinding.tvDefault.setTextColor(ColorResources.getColor2(R.color.color333333))
            ddSortCellBinding.tvSale.setTextColor(ColorResources.getColor2(R.color.color333333))
            TextViewUtils.setDrawableEnd(ddSortCellBinding.tvSale, R.drawable.icon_px_mr)
            ddSortCellBinding.tvPrice.setTextColor(ColorResources.getColor2(R.color.color333333))
            TextViewUtils.setDrawableEnd(ddSortCellBinding.tvPrice, R.drawable.icon_px_mr)
            ddSortCellBinding.tvCommission.setTextColor(ColorResources.getColor2(R.color.color333333))

            // sortIndex picks the option to recolor with colorC82519: 0 is default, 1 is sale, 2
            // is price and 3 is commission. Any other value leaves every label in its reset state.
            val sortIndex = sortListener.sortIndex
            if (sortListener.sortIndex == 0) {
                ddSortCellBinding.tvDefault.setTextColor(ColorResources.getColor2(R.color.colorC82519))
            } else if (1 == sortIndex) {
                val saleStatus = sortListener.saleStatus
                ddSortCellBinding.tvSale.setTextColor(ColorResources.getColor2(R.color.colorC82519))
                // A saleStatus of 1 gives icon_px_sx and any other value gives icon_px_jx. For
                // example, with sortIndex 1 and saleStatus 0, the sale label is recolored and
                // shows icon_px_jx.
                if (1 == saleStatus) {
                    TextViewUtils.setDrawableEnd(ddSortCellBinding.tvSale, R.drawable.icon_px_sx)
                } else {
                    TextViewUtils.setDrawableEnd(ddSortCellBinding.tvSale, R.drawable.icon_px_jx)
                }
            } else if (2 == sortIndex) {
                val priceStatus = sortListener.priceStatus
                ddSortCellBinding.tvPrice.setTextColor(ColorResources.getColor2(R.color.colorC82519))
                if (1 == priceStatus) {
                    TextViewUtils.setDrawableEnd(ddSortCellBinding.tvPrice, R.drawable.icon_px_sx)
                } else {
                    TextViewUtils.setDrawableEnd(ddSortCellBinding.tvPrice, R.drawable.icon_px_jx)
                }
            } else if (3 == sortIndex) {
                ddSortCellBinding.tvCommission.setTextColor(ColorResources.getColor2(R.color.colorC82519))
            }

            // The click listeners are set again on each bind. Each one only forwards to the
            // listener, which has to update its state itself.
            ddSortCellBinding.flDefault.setOnClickListener { v -> onSortDefaultClick(v) }
            ddSortCellBinding.flSale.setOnClickListener { v -> onSaleClick(v) }
            ddSortCellBinding.flPrice.setOnClickListener { v -> onSortPriceClick(v) }
            ddSortCellBinding.flCommission.setOnClickListener { v -> onCommissionClick(v) }
            ddSortCellBinding.tvSearch.setOnClickListener { v -> onSearchClick(v) }
        }
    }

    override fun hasBottomDividerForHeader(sectionPosition: Int): Boolean {
        return false
    }

    override fun hasTopDividerForHeader(sectionPosition: Int): Boolean {
        return false
    }


    interface ProductSortListener : Listener {
        fun setSortDefault(): Unit;
        fun setSale(): Unit;
        fun setSortPrice(): Unit;
        fun setCommission(): Unit;
        fun startSearch(): Unit;
        fun refresh(): Unit;
        val dataState: DataStatus
        val sortIndex: Int
        val saleStatus: Int
        val priceStatus: Int;
    }
}
