/*
 * Shows one address card: onViewReady finds the two text views once and keeps them in an
 * AddressHolder, stored both in mHolderView and as the view's tag, and updateView recovers that
 * holder from the tag of whatever view it is given.
 */
package makesure.order.cell

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.cell.LegacyViewCell
import com.pellalix.niplaceorder.R

class AddressCell(context: Context) : LegacyViewCell(context) {

    lateinit var mHolderView: AddressHolder


    override fun getLayoutResId(): Int = R.layout.cell_make_sure_address


    override fun onViewReady(view: View, parent: ViewGroup?, viewType: Int) {
        super.onViewReady(view, parent, viewType)
        this.mHolderView = AddressHolder().apply {
            mTvAddress = view.findViewById(R.id.tv_address)
            mTvNameAndPhone = view.findViewById(R.id.tv_name_and_phone)
        }.also { view.tag = it }
    }

    override fun updateView(convertView: View?, section: Int, row: Int, parent: ViewGroup?) {
        if (convertView == null) return
        (convertView.tag as? AddressHolder)?.run {
            // Section and row are ignored; every bound view gets the same literal address and
            // name-and-phone text.
            mTvAddress.text = "示例市示例区示例路1号示例大厦1楼"
            mTvNameAndPhone.text = "张三  138****0000"
        }
    }

    class AddressHolder {
        lateinit var mTvAddress: AppCompatTextView
        lateinit var mTvNameAndPhone: AppCompatTextView
    }
}
