/*
 * Draws the sort header above the brand activity list, with three tappable sort labels. The
 * listener owns all sort state. updateHeaderView reads sortIndex to choose which label is
 * highlighted, reads saleSort or timeSort to choose that label's arrow icon, and then wires each
 * label to the matching listener setter. The cell never changes the state itself, so a tap shows
 * up only after the listener updates its values and the header is bound again.
 */
package app.brand.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.colors.ColorResources
import app.util.colors.setDrawableRight
import com.pellalix.niItem.common.cell.BrandActivityCell
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellBrandActivitySortBinding

/**
 * 品牌活动列表的排序表头：综合、销量、时间
 */
class BrandSortCell2(context: Context, private val listener: BrandSortListener) : BrandActivityCell(context, listener) {

    /**
     * Only section 0 gets the header, and only when the activity list is nonempty, so an empty
     * list shows no sort bar.
     */
    override fun hasHeaderForSection(sectionPostion: Int): Boolean {
        return sectionPostion == 0 && listener.brandActivityList.isNullOrEmpty().not()
    }

    override fun onCreateHeaderView(parent: ViewGroup?, headerViewType: Int): View {
        val binding = CellBrandActivitySortBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun updateHeaderView(view: View?, sectionPostion: Int, parent: ViewGroup?) {
        // super runs first, so the base class binds the header before the labels are restyled
        // here.
        super.updateHeaderView(view, sectionPostion, parent)

        if (view == null) {
            return
        }
        val binding = CellBrandActivitySortBinding.bind(view)
        // sortIndex 0 highlights the combined label, 1 the sales label and 2 the time label. For
        // sales and time, a value of 1 in saleSort or timeSort selects the asc icon. Any other
        // index leaves the recycled view as it was last drawn.
        when (listener.sortIndex) {
            0 -> {
                bindDefaultSort(binding)
            }
            1 -> {
                bindSaleSort(binding, 1 == listener.saleSort)
            }
            2 -> {
                bindTimeSort(binding, 1 == listener.timeSort)
            }
            else -> {}
        }
        binding.tvComplexSort.setOnClickListener {
            listener.setComplexSort()
        }
        binding.tvSaleSort.setOnClickListener {
            listener.setSaleSort()
        }
        binding.tvTimeSort.setOnClickListener {
            listener.setTimeSort()
        }
    }

    /**
     * Each bind method sets all three text colors and both arrow icons, so no styling from a
     * previous sort survives; tvComplexSort never gets an icon.
     */
    private fun bindDefaultSort(binding: CellBrandActivitySortBinding) {
        binding.tvComplexSort.setTextColor(ColorResources.getColor2(R.color.colorC82519))
        binding.tvSaleSort.setTextColor(ColorResources.getColor2(R.color.color333333))
        binding.tvTimeSort.setTextColor(ColorResources.getColor2(R.color.color333333))
        binding.tvSaleSort.setDrawableRight(R.drawable.icon_px_mr)
        binding.tvTimeSort.setDrawableRight(R.drawable.icon_px_mr)
    }

    private fun bindTimeSort(binding: CellBrandActivitySortBinding, asc: Boolean) {
        binding.tvComplexSort.setTextColor(ColorResources.getColor2(R.color.color333333))
        binding.tvSaleSort.setTextColor(ColorResources.getColor2(R.color.color333333))
        binding.tvTimeSort.setTextColor(ColorResources.getColor2(R.color.colorC82519))
        binding.tvSaleSort.setDrawableRight(R.drawable.icon_px_mr)
        if (asc) {
            binding.tvTimeSort.setDrawableRight(R.drawable.icon_px_sx)
        } else {
            binding.tvTimeSort.setDrawableRight(R.drawable.icon_px_jx)
        }
    }

    private fun bindSaleSort(binding: CellBrandActivitySortBinding, asc: Boolean) {
        binding.tvComplexSort.setTextColor(ColorResources.getColor2(R.color.color333333))
        binding.tvSaleSort.setTextColor(ColorResources.getColor2(R.color.colorC82519))
        binding.tvTimeSort.setTextColor(ColorResources.getColor2(R.color.color333333))
        if (asc) {
            binding.tvSaleSort.setDrawableRight(R.drawable.icon_px_sx)
        } else {
            binding.tvSaleSort.setDrawableRight(R.drawable.icon_px_jx)
        }
        binding.tvTimeSort.setDrawableRight(R.drawable.icon_px_mr)
    }

    override fun hasTopDividerForHeader(sectionPosition: Int) = false
    override fun hasBottomDividerForHeader(sectionPosition: Int) = false

    /**
     * saleSort and timeSort are only compared against 1, and every other value draws the non-asc
     * icon.
     */
    interface BrandSortListener : BrandActivityCell.BrandActivityListener {
        val saleSort: Int
        val timeSort: Int
        val sortIndex: Int
        fun setComplexSort()
        fun setSaleSort()
        fun setTimeSort()
    }
}
