/*
 * Shows the agent's parameter list in one section, with a copy button that puts the whole list on
 * the clipboard as text. The RecyclerView and the copy handler are set up once in onViewCreated.
 * updateView only pushes agent.paramsList into the adapter created there. The section count and
 * the copy handler both read the agent's list at the moment they run.
 */
package app.product.detail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.cell.LegacyViewCell
import app.clipboard.ClipboardUtils
import com.pellalix.niItem.product_detail.adapter.ProductParamsAdapter
import com.pellalix.niItem.product_detail.agent.ProductDetailParamsAgent
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellProductDetailParamsBinding
import com.pellalix.popup.show_message.ToastUtil

class ParamsSection(context: Context, val agent: ProductDetailParamsAgent) : LegacyViewCell(context) {
    override fun getLayoutResId(): Int {
        return R.layout.cell_product_detail_params
    }

    override fun getSectionCount(): Int {
        // A null list and an empty list both give zero sections.
        return if (agent.paramsList.isNullOrEmpty()) 0 else 1
    }

    override fun onViewCreated(view: View, parent: ViewGroup, position: Int) {
        val binding = CellProductDetailParamsBinding.bind(view)
        binding.rvList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = ProductParamsAdapter()
        }

        binding.ivCopy.setOnClickListener {
            // When the list is null or empty at tap time, the tap does nothing.
            val list = agent.paramsList.takeIf { !it.isNullOrEmpty() }?:return@setOnClickListener
            val sb = StringBuilder()
            // Each parameter becomes one line of title, colon and content, ending in a newline.
            // For example, two params give "Color:Red\nSize:M\n".
            for (item in list) {
                sb.append(item.title)
                sb.append(":")
                sb.append(item.content)
                sb.append("\n")
            }
            // The toast appears only when copyToClipboard returns true. A false result shows
            // nothing.
            if (ClipboardUtils.copyToClipboard(sb.toString(), context)) {
                ToastUtil.showMessage("复制成功")
            }
        }
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, p3: ViewGroup?) {
        if (null == view) {
            return
        }
        CellProductDetailParamsBinding.bind(view).run {
            // The adapter comes from onViewCreated. Without it, the list update is skipped.
            if (rvList.adapter != null) {
                (rvList.adapter as ProductParamsAdapter).setList(agent.paramsList)
            }
        }
    }
}
