/*
 * Shows entry icons in a grid of at most five columns, present as one row only when the listener's
 * list is nonempty. onCreateView attaches the adapter and click handling once. updateView sets the
 * column count from the list size and pushes the list into the adapter on each bind.
 */
package app.brand.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.cell.LegacyViewCell
import com.pellalix.niItem.home.adapter.ItemKingKongAdapter
import com.pellalix.niitem.databinding.CellKingKongBinding
import com.pellalix.viewmodel.business.model.KingModel

/**
 * 金刚区入口网格，每行最多 5 个
 */
class KingKongCell(context: Context, private val listener: KingKongListener) : LegacyViewCell(context) {
    interface KingKongListener {
        val kingKongList: List<KingModel>
        fun startKingKong(king: KingModel)
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getViewType(sectionPosition: Int, rowPosition: Int): Int {
        return 0
    }

    override fun getSectionCount(): Int {
        return if (listener.kingKongList.isNullOrEmpty().not()) 1 else 0
    }

    override fun getRowCount(sectionPosition: Int): Int {
        return if (listener.kingKongList.isNullOrEmpty().not()) 1 else 0
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val binding = CellKingKongBinding.inflate(LayoutInflater.from(context), parent, false)
        val adapter = ItemKingKongAdapter()
        // The click looks up kingKongList at tap time, so the listener's list must still match
        // what the adapter was last given.
        adapter.setOnItemClickListener { _, _, position -> listener.startKingKong(listener.kingKongList[position]) }
        binding.rvList.setAdapter(adapter)
        return binding.root
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        if (view == null) {
            return
        }
        val binding = CellKingKongBinding.bind(view)
        val data = listener.kingKongList
        val size = data.size
        // Columns are capped at five: 3 entries give 3 columns in one row, and 8 entries give 5
        // columns across two rows of 5 and 3. For an empty list the counts above report no row.
        if (size > 5) {
            binding.rvList.layoutManager = GridLayoutManager(binding.rvList.context, 5)
        } else {
            binding.rvList.layoutManager = GridLayoutManager(binding.rvList.context, size)
        }
        val adapter = binding.rvList.adapter
        if (adapter is ItemKingKongAdapter){
            adapter.setList(listener.kingKongList)
        }
    }
}
