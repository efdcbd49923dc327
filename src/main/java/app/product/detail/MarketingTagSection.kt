/*
 * Shows the listener's marketing tag text, in one section, when that text is non-empty. An extra
 * dispatch label is shown or hidden by showDispatch. Tapping anywhere on the cell calls
 * goAddOnOrder. The text, the label's visibility and the whole-view click handler are all
 * reapplied on each updateView.
 */
package app.product.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cell.LegacyViewCell
import com.pellalix.niitem.databinding.CellProductDetailMarketingTagBinding

class MarketingTagSection(context: Context, val listener: MarketingTagSectionListener) : LegacyViewCell(context) {
    override fun getSectionCount(): Int {
        return if (listener.getMarketingTag().isNotEmpty()) 1 else 0
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        return CellProductDetailMarketingTagBinding.inflate(LayoutInflater.from(context), parent, false).root
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        if (null == view) {
            return
        }
        CellProductDetailMarketingTagBinding.bind(view).run {
            tvMarketingTag.text = listener.getMarketingTag()
            if (listener.showDispatch()) {
                tvDispatch.visibility = View.VISIBLE
            } else {
                // GONE, unlike INVISIBLE, frees the label's space when it is hidden.
                tvDispatch.visibility = View.GONE
            }
            // This is this cell's own view, and it is reassigned on every update.
            view.setOnClickListener {
                listener.goAddOnOrder()
            }
        }
    }

    interface MarketingTagSectionListener {
        fun getMarketingTag(): String
        fun showDispatch(): Boolean
        fun goAddOnOrder()
    }
}
