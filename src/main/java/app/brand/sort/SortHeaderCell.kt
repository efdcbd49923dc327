/*
 * Renders a single-row sort bar with complex, sale and time options, taking the active option and
 * its direction from the listener each time the row is bound. The active option is drawn red and
 * bold, and the other two dark grey and normal. Sale and time carry a direction icon only while
 * active. Taps only call the listener's setters, so the look changes only once the row is bound
 * again.
 */
package app.brand.sort

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.shield.cell.ShieldBaseViewCell
import app.util.colors.getColor
import app.util.colors.setTextDrawable
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellHomeBrandActivitySortBinding

class SortHeaderCell(context: Context, val listener: SortListener) : ShieldBaseViewCell(context) {

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        return CellHomeBrandActivitySortBinding.inflate(LayoutInflater.from(context), parent, false).root
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        view ?: return
        val binding = CellHomeBrandActivitySortBinding.bind(view)

        // sortType 0 is complex, 1 is sale and 2 is time. Any other value changes no styles, so
        // the row keeps whatever colors, fonts and icons it already had.
        when (listener.sortType) {
            0 -> bindDefaultSortStyle(binding)
            // sortRule 1 picks the icon_px_sx icon and any other rule picks icon_px_jx. For
            // example, type 1 with rule 0 gives a red bold sale label with icon_px_jx, while time
            // falls back to icon_px_mr.
            1 -> bindSaleSortStyle(binding, listener.sortRule == 1)
            2 -> bindTimeSortStyle(binding, listener.sortRule == 1)
        }
        // The click listeners are set again on each bind, replacing the earlier ones.
        binding.run {
            tvComplexSort.setOnClickListener { onComplexClick(it) }
            tvSaleSort.setOnClickListener { onSaleClick(it) }
            tvTimeSort.setOnClickListener { onTimeClick(it) }
        }
    }

    /**
     * The cell is exactly one section of one row of one view type, with no divider.
     */
    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getRowCount(sectionPosition: Int): Int {
        return 1
    }

    override fun getSectionCount(): Int {
        return 1
    }

    override fun showDivider(sectionPosition: Int, rowPosition: Int): Boolean {
        return false
    }

    override fun getViewType(sectionPosition: Int, rowPosition: Int): Int {
        return 0
    }

    private fun onComplexClick(view: View) {
        listener.setComplexSort()
    }

    private fun onSaleClick(view: View) {
        listener.setSaleSort()
    }

    private fun onTimeClick(view: View) {
        listener.setTimeSort()
    }

    /**
     * Each style method sets color and font on all three labels and the icon on sale and time, so
     * the result never depends on the style bound before.
     */
    fun bindTimeSortStyle(binding: CellHomeBrandActivitySortBinding, sort: Boolean) {
        binding.run {
            tvComplexSort.setTextColor(getColor(R.color.color333333))
            tvSaleSort.setTextColor(getColor(R.color.color333333))
            tvTimeSort.setTextColor(getColor(R.color.colorFF0F27))

            tvSaleSort.setTextDrawable(R.drawable.icon_px_mr)
            if (sort) {
                tvTimeSort.setTextDrawable(R.drawable.icon_px_sx)
            } else {
                tvTimeSort.setTextDrawable(R.drawable.icon_px_jx)
            }

            tvComplexSort.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tvSaleSort.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tvTimeSort.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    /**
     * Complex sorting has no direction, so both sale and time show the icon_px_mr icon.
     */
    fun bindDefaultSortStyle(binding: CellHomeBrandActivitySortBinding) {
        binding.run {
            tvComplexSort.setTextColor(getColor(R.color.colorFF0F27))
            tvSaleSort.setTextColor(getColor(R.color.color333333))
            tvTimeSort.setTextColor(getColor(R.color.color333333))

            tvSaleSort.setTextDrawable(R.drawable.icon_px_mr)
            tvTimeSort.setTextDrawable(R.drawable.icon_px_mr)

            tvComplexSort.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tvSaleSort.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tvTimeSort.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    fun bindSaleSortStyle(binding: CellHomeBrandActivitySortBinding, sort: Boolean) {
        binding.run {
            tvComplexSort.setTextColor(getColor(R.color.color333333))
            tvSaleSort.setTextColor(getColor(R.color.colorFF0F27))
            tvTimeSort.setTextColor(getColor(R.color.color333333))
            if (sort) {
                tvSaleSort.setTextDrawable(R.drawable.icon_px_sx)
            } else {
                tvSaleSort.setTextDrawable(R.drawable.icon_px_jx)
            }
            tvTimeSort.setTextDrawable(R.drawable.icon_px_mr)

            tvComplexSort.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tvSaleSort.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tvTimeSort.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    /**
     * The cell reads sortType and sortRule but never writes them; it calls only the three setters,
     * from the taps.
     */
    interface SortListener {

        fun setSaleSort()

        fun setTimeSort()

        fun setComplexSort()

        val sortType: Int

        val sortRule: Int
    }
}
