/*
 * Shows a single dispatch-address row only while listener.isWph() is true. The click handler is
 * attached once when the view is inflated and asks the listener to choose an address. updateView
 * then writes the listener's current address into that same text view.
 */
package app.product.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cell.LegacyViewCell
import com.pellalix.niitem.databinding.CellProductDetailDispatchBinding

class DispatchSection(context: Context, val listener: DispatchSectionListener) : LegacyViewCell(context) {
    override fun getSectionCount(): Int {
        return if (listener.isWph()) 1 else 0
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val binding = CellProductDetailDispatchBinding.inflate(LayoutInflater.from(context), parent, false)
        // The handler is registered at creation rather than in updateView, so rebinding the view
        // leaves it in place.
        binding.tvDispatch.setOnClickListener {
            listener.selectedDispatchAddress()
        }
        return binding.root
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        if (view == null){
            return
        }
        val binding = CellProductDetailDispatchBinding.bind(view)
        // The text is replaced on every update, so a new address from the listener shows on the
        // next rebind.
        binding.tvDispatch.text = listener.getDispatchAddress()
    }

    interface DispatchSectionListener {
        fun selectedDispatchAddress()
        fun getDispatchAddress(): String
        fun isWph(): Boolean
    }
}
