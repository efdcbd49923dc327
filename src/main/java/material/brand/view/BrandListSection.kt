/*
 * Shows a horizontally scrolling list of brand groups as a single cell that exists only while the
 * listener's list is non-empty. onCreateView sets up the RecyclerView and passes the listener to
 * ItemBrandAdapter. updateView pushes the listener's current list into that adapter on each bind.
 * Before that, it applies a one-shot position reset when the listener asks for one.
 */
package material.brand.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cell.LegacyViewCell
import app.util.colors.DimenUtils
import com.pellalix.material.databinding.CellMaterialBrandListBinding
import com.pellalix.material.main_material.adapter.ItemBrandAdapter
import com.pellalix.viewmodel.business.model.MainMaterialBrand
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

class BrandListSection(context: Context, val listener: BrandListListener) : LegacyViewCell(context) {

    override fun getSectionCount(): Int {
        if (listener.getMaterialBrandModelList().isEmpty()) {
            return 0
        }
        return 1
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val vb = CellMaterialBrandListBinding.inflate(
            LayoutInflater.from(
                context
            ), parent, false
        )
        val rvList = vb.rvList
        rvList.layoutManager = LinearLayoutManager(rvList.context, RecyclerView.HORIZONTAL, false)
        // The transparent 4dp dividers only add gaps between groups.
        rvList.addItemDecoration(
            VerticalDividerItemDecoration.Builder(rvList.context)
                .size(DimenUtils.dpToPx(4))
                .colorResId(android.R.color.transparent)
                .build()
        )
        rvList.adapter = ItemBrandAdapter(listener)
        return vb.root
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        if (view == null) {
            return
        }
        val vb = CellMaterialBrandListBinding.bind(view)
        val adapter = vb.rvList.adapter
        if (adapter is ItemBrandAdapter) {
            // The flag is cleared before the reset, so later binds leave the selection alone.
            // setSelection(0, 0) runs before setList, so the selection is set before the new list
            // arrives.
            if (listener.needResetPosition()) {
                listener.setNeedResetPosition(false)
                adapter.setSelection(0, 0)
            }
            adapter.setList(listener.getMaterialBrandModelList())
        }
    }

    /**
     * Each inner list from getMaterialBrandModelList is one entry for ItemBrandAdapter, and the
     * listener keeps the reset flag that updateView reads and clears.
     */
    interface BrandListListener {
        fun getMaterialBrandModelList(): List<List<MainMaterialBrand>>

        fun onBrandClick(brandIndex: Int, materialBrandModel: MainMaterialBrand)

        fun needResetPosition(): Boolean

        fun setNeedResetPosition(b: Boolean)
    }
}
