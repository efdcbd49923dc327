/*
 * Renders one delivery-tip row when the listener returns non-empty instruction text. The row shows
 * that text and an arrow icon whose visibility follows showDeliverNext. Every state read and the
 * dialog action go through the listener, and updateView reapplies the text, icon and click handler
 * each time.
 */
package app.product.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cell.LegacyViewCell
import com.pellalix.niitem.databinding.CellProductDetailTipBinding

class DeliverTipSection(context: Context, val listener: DeliverTipSectionListener): LegacyViewCell(context) {
    override fun getSectionCount(): Int {
        return if (listener.getDeliverInstructions().isNotEmpty()) 1 else 0
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        return CellProductDetailTipBinding.inflate(LayoutInflater.from(context), parent, false).root
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        if (null == view) {
            return
        }
        CellProductDetailTipBinding.bind(view).run {
            tvTip.text = listener.getDeliverInstructions()
            if (listener.showDeliverNext()) {
                ivDeliverNext.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not
                // shift when the arrow is hidden.
                ivDeliverNext.visibility = View.INVISIBLE
            }
            // A new listener is set on every update and replaces the previous one on the same
            // view.
            llDelivery.setOnClickListener {
                listener.startDeliverDialog()
            }
        }
    }

    interface DeliverTipSectionListener {
        fun getDeliverInstructions(): String
        fun showDeliverNext(): Boolean
        fun startDeliverDialog()
    }
}
