/*
 * Shows one section listing the invalid SKUs supplied by the callback, with a count header and a
 * delete button that asks the callback to clear them. The section exists only while the callback's
 * list is non-empty. onViewReady installs the layout manager and adapter on the view. updateView
 * then rewrites the count text and pushes the current list into that adapter, so it depends on
 * onViewReady having run first.
 */
package cart.invalid

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.cell.LegacyViewCell
import com.pellalix.niplaceorder.R
import com.pellalix.niplaceorder.cartNew.adapter.SCGoodsInvalidAdapter
import com.pellalix.niplaceorder.databinding.ScGoodsInvalidCellBinding
import com.pellalix.viewmodel.business.model.Sku

class CartInvalidCell(context: Context, val callback: CartInvalidCallback) :
    LegacyViewCell(context) {

    override fun getLayoutResId(): Int = R.layout.sc_goods_invalid_cell

    override fun getSectionCount(): Int {
        // An empty list yields zero sections, so neither the header nor the delete button appears.
        return if (callback.getInvalidList().isNotEmpty()) 1 else 0
    }

    override fun updateView(
        view: View?,
        sectionPosition: Int,
        rowPosition: Int,
        parent: ViewGroup?,
    ) {
        if (view == null) {
            return
        }
        val binding = ScGoodsInvalidCellBinding.bind(view)
        val invalidList = callback.getInvalidList()
        // The text is the list size followed by a fixed label, so three SKUs give "3" plus the
        // label.
        binding.tvInvalidCount.text = invalidList.size.toString() + "件失效商品"
        val layout = binding.rvList.adapter
        // If no SCGoodsInvalidAdapter has been installed yet, only the count text changes and the
        // list stays as it was.
        if (layout is SCGoodsInvalidAdapter) {
            layout.setList(invalidList)
        }
    }

    override fun onViewReady(
        view: View,
        parent: ViewGroup?,
        position: Int,
    ) {
        super.onViewReady(view, parent, position)

        val binding = ScGoodsInvalidCellBinding.bind(view)
        //setup list
        binding.rvList.also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = SCGoodsInvalidAdapter()
        }
        binding.tvDelete.setOnClickListener {
            callback.onClickClear()
        }
    }

    interface CartInvalidCallback {
        fun onClickClear()

        fun getInvalidList(): List<Sku>
    }
}
