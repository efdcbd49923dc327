/*
 * Shows a user's saved addresses as a list, with one section per entry of
 * listener.addressItemList. Each row has a default marker, an edit button and a delete button. All
 * data and state come from the Listener: updateView reads the item at groupIndex and sends taps
 * through the companion handlers back to setDefaultAddress, editAddress or deleteAddress. The
 * loading status and the empty text also read the Listener, so the empty message depends on
 * whether a search keyword is set.
 */
package app.address.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dianping.agentsdk.framework.CellStatus
import com.pellalix.usercenter.R
import com.pellalix.usercenter.databinding.CellAddressListBinding
import com.pellalix.usercenter.databinding.CellAddressListEmptyBinding
import com.pellalix.viewmodel.business.model.AddressItemModel
import app.cell.LegacyViewCell
import app.effect.setVisible
import app.util.colors.setDrawableResource

class AddressListCell(context: Context, private val listener: Listener) : LegacyViewCell(context) {

    override fun getLayoutResId(): Int = R.layout.cell_address_list

    /**
     * Picks the empty text from searchKeywords: an empty keyword gives the plain no-data message,
     * and any other keyword gives the hint to try a different search term.
     */
    override fun emptyView(): View {
        val inflateView = inflateView(R.layout.cell_address_list_empty)
        val viewBinding = CellAddressListEmptyBinding.bind(inflateView)
        if (listener.searchKeywords.isEmpty()) {
            viewBinding.tvNoAddress.setText("暂无数据")
        } else {
            viewBinding.tvNoAddress.setText("没有找到您搜索的地址哦\n换一个关键词试试")
        }
        return viewBinding.root
    }

    override fun getSectionCount(): Int = listener.addressItemList.size

    /**
     * firstLoad() is checked first, so while it returns true the status is DONE even when the list
     * is empty; EMPTY is reported only once firstLoad() is false and the list has no items.
     */
    override fun loadingStatus(): CellStatus.LoadingStatus = when {
        listener.firstLoad() -> CellStatus.LoadingStatus.DONE
        listener.addressItemList.isEmpty() -> CellStatus.LoadingStatus.EMPTY
        else -> CellStatus.LoadingStatus.DONE
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        return CellAddressListBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        ).root
    }

    override fun updateView(view: View?, groupIndex: Int, rowIndex: Int, parent: ViewGroup?) {
        if (view == null) return
        val viewBinding = CellAddressListBinding.bind(view)
        // groupIndex indexes the list directly because getSectionCount returns the list size.
        val addressItemModel = listener.addressItemList[groupIndex]

        viewBinding.tvNickname.text = addressItemModel.name
        viewBinding.tvMobile.text = addressItemModel.phoneMask
        viewBinding.tvAddress.text = addressItemModel.pcdStr + addressItemModel.address

        // Only isDefault equal to 1 shows the selected icon; null or any other value shows the
        // unselected one.
        if (addressItemModel.isDefault == null || 1 != addressItemModel.isDefault) {
            viewBinding.tvDefault.setDrawableResource(R.drawable.icon_select_nor)
        } else {
            viewBinding.tvDefault.setDrawableResource(R.drawable.icon_select_sel)
        }

        // Listeners are set again on every bind with the current model, so a reused view always
        // calls back with the address it now shows.
        viewBinding.tvDefault.setOnClickListener { onDefaultClick(addressItemModel, this, it) }

        // In selection mode only the delete button is hidden; edit and the default marker stay
        // available.
        viewBinding.tvDelete.setVisible(!listener.isForSelected)
        viewBinding.tvDelete.setOnClickListener { onDeleteClick(this, addressItemModel, it) }
        viewBinding.tvEdit.setOnClickListener { onEditClick(this, addressItemModel, it) }
    }

    /**
     * 地址列表的数据来源与操作回调
     */
    interface Listener {

        fun firstLoad(): Boolean

        val addressItemList: List<AddressItemModel>

        val searchKeywords: String

        val isForSelected: Boolean

        fun deleteAddress(addressItemModel: AddressItemModel)

        fun editAddress(addressItemModel: AddressItemModel)

        fun setDefaultAddress(addressItemModel: AddressItemModel)
    }

    companion object {

        @JvmStatic
        fun onDefaultClick(
            model: AddressItemModel,
            cell: AddressListCell,
            v: View,
        ) {
            // Tapping an address that is already default (isDefault == 1) does nothing. Otherwise
            // the listener is asked to make it default, and the icon changes only when the cell is
            // rebound from the listener's list.
            val isDefault = model.isDefault
            if (isDefault == null || 1 != isDefault) {
                cell.listener.setDefaultAddress(model)
            }
        }

        @JvmStatic
        fun onDeleteClick(
            cell: AddressListCell,
            model: AddressItemModel,
            v: View,
        ) {
            cell.listener.deleteAddress(model)
        }

        @JvmStatic
        fun onEditClick(
            cell: AddressListCell,
            model: AddressItemModel,
            v: View,
        ) {
            cell.listener.editAddress(model)
        }
    }
}
