/*
 * Shows a fixed list of preference items as a single section that holds a nested vertical
 * RecyclerView. onCreateView builds that list once, with its divider and adapter, and routes
 * adapter clicks to the listener by row position. updateView then pushes the items into the same
 * adapter each time the cell is bound.
 */
package app.usercenter.preference

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.cell.LegacyViewCell
import app.util.colors.DimenUtils

import com.pellalix.usercenter.R
import com.pellalix.usercenter.databinding.CellCommonPreferenceItemBinding
import com.pellalix.usercenter.my.adapter.MyItemAdapter
import com.pellalix.viewmodel.business.bean.CommonItemBean
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class CommonPreferenceSection(context: Context, private val items: List<CommonItemBean>, private val listener: ItemClickListener) : LegacyViewCell(context) {

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Only one section, because every item is drawn inside the nested list rather than as a row of
     * the outer cell.
     */
    override fun getSectionCount(): Int {
        return 1
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val binding = CellCommonPreferenceItemBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.rvList.apply {
            layoutManager= LinearLayoutManager(context)
            // With nested scrolling off, the inner list moves with the outer page instead of
            // scrolling by itself.
            isNestedScrollingEnabled = false
            addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.colorEEEEEE)
                .margin(DimenUtils.dpToPx(12))
                .size(2)
                .build())
            adapter = MyItemAdapter().apply {
                // Only the row position is forwarded, so the listener must map it back to the item
                // it gave in the items list.
                this.setOnItemClickListener { _, _, position -> listener.onItemClick(position) }
            }
        }
        return binding.root;
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        if(view != null) {
            val binding = CellCommonPreferenceItemBinding.bind(view)
            val adapter = binding.rvList.adapter
            // The type check skips binding when the list's adapter is of any other kind.
            if(adapter is MyItemAdapter) {
                adapter.setList(items)
            }
        }
    }
}
