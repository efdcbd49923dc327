/*
 * Shows a read-only address list, with one section per entry of listener.addressItemList. Each row
 * shows the name, masked phone and full address, and has no click handling. The Listener only
 * supplies the list and the first-load flag, and together they decide between DONE and EMPTY.
 */
package app.address.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dianping.agentsdk.framework.CellStatus
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellDispatchAddressListBinding
import com.pellalix.niitem.databinding.CellDispatchAddressListEmptyBinding
import com.pellalix.viewmodel.business.model.AddressItemModel
import app.cell.LegacyViewCell

class DispatchAddressListCell constructor(context: Context, private val listener: Listener) : LegacyViewCell(context) {

    override fun getLayoutResId(): Int {
        return R.layout.cell_dispatch_address_list
    }

    /**
     * The empty text is fixed and does not depend on any search state.
     */
    override fun emptyView(): View {
        val inflateView = inflateView(R.layout.cell_dispatch_address_list_empty)
        val viewBinding = CellDispatchAddressListEmptyBinding.bind(inflateView)
        viewBinding.noAddress.text = "暂无数据"
        return viewBinding.root
    }

    override fun getSectionCount(): Int = listener.addressItemList.size

    /**
     * While firstLoad() is true the status is DONE even for an empty list; EMPTY is returned only
     * after that, when there are no items.
     */
    override fun loadingStatus(): CellStatus.LoadingStatus {
        return when {
            listener.firstLoad() -> CellStatus.LoadingStatus.DONE
            listener.addressItemList.isEmpty() -> CellStatus.LoadingStatus.EMPTY
            else -> CellStatus.LoadingStatus.DONE
        }
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        return CellDispatchAddressListBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        ).root
    }

    override fun updateView(view: View?, groupIndex: Int, rowIndex: Int, parent: ViewGroup?) {
        if (view == null) return

        val viewBinding = CellDispatchAddressListBinding.bind(view)
        val addressItemModel = listener.addressItemList[groupIndex]
        viewBinding.tvNickname.text = addressItemModel.name
        viewBinding.tvMobile.text = addressItemModel.phoneMask
        // Region text and street address are joined with one space, so pcdStr "A" and address "B"
        // give "A B".
        viewBinding.tvAddress.text = addressItemModel.pcdStr + " " + addressItemModel.address
    }

    /**
     * 地址列表的数据来源
     */
    interface Listener {

        fun firstLoad(): Boolean

        val addressItemList: List<AddressItemModel>

    }
}
