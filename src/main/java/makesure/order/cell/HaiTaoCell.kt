/*
 * Shows one line of text: onViewReady caches the text view in a HaiTaoHolder set as the view's
 * tag, and updateView reads it back from the given view's tag, doing nothing when the tag holds
 * another type.
 */
package makesure.order.cell

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.cell.LegacyViewCell
import com.pellalix.niplaceorder.R

class HaiTaoCell(context: Context) : LegacyViewCell(context) {

    lateinit var mHolderView: HaiTaoHolder


    override fun getLayoutResId(): Int = R.layout.cell_make_sure_hai_tao


    override fun onViewReady(view: View, parent: ViewGroup?, viewType: Int) {
        super.onViewReady(view, parent, viewType)
        this.mHolderView = HaiTaoHolder().apply {
            mTvHtName = view.findViewById(R.id.tv_ht_name)
        }.also { view.tag = it }
    }

    override fun updateView(convertView: View?, section: Int, row: Int, parent: ViewGroup?) {
        if (convertView == null) return
        (convertView.tag as? HaiTaoHolder)?.run {
            // Section and row are ignored; the text is the same literal for every row.
            mTvHtName.text = "海淘实名认证：李四"
        }
    }

    class HaiTaoHolder {
        lateinit var mTvHtName: AppCompatTextView
    }
}
