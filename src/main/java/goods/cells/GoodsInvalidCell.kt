/*
 * Renders a single section of invalid SKUs taken from InvalidGoodsCallback, with a count header
 * and a delete button whose tap calls onClickClear. getSectionCount drops the section when the
 * list is empty. The RecyclerView gets its layout manager and adapter in onViewReady, and each
 * updateView call refreshes the count label and hands the latest list to that adapter. The rebind
 * therefore relies on the adapter from onViewReady already being in place.
 */
package goods.cells

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.cell.LegacyViewCell
import com.pellalix.niplaceorder.R
import com.pellalix.niplaceorder.cart.adapter.SCGoodsInvalidAdapter
import com.pellalix.niplaceorder.databinding.ScGoodsInvalidCellBinding
import com.pellalix.viewmodel.business.model.Sku

class GoodsInvalidCell(context: Context, val callback: InvalidGoodsCallback) :
    LegacyViewCell(context) {

    override fun getLayoutResId(): Int = R.layout.sc_goods_invalid_cell

    override fun getSectionCount(): Int {
        // Zero sections when there are no invalid SKUs, which hides the header and delete button
        // together.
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
        // The count comes from the list size at bind time, for example 2 SKUs show "2" before the
        // label.
        binding.tvInvalidCount.text = invalidList.size.toString() + "件失效商品"
        val layout = binding.rvList.adapter
        // The type check skips the list update when the adapter is missing or of another type.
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

    interface InvalidGoodsCallback {
        fun onClickClear()

        fun getInvalidList(): List<Sku>
    }
}
