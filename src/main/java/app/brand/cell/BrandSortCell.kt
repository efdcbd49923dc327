/*
 * Draws a bar of three sort choices from a layout resource, forwards each tap to SortListener and
 * leaves the visual state to the caller. onViewReady wires the taps and caches the three text
 * views in one SortViewHolder. The highlight methods then recolor those cached views: the chosen
 * option gets one color, the others another, and its arrow icon is picked by direction. Call the
 * highlight methods only after onViewReady, because the holder's fields are lateinit and throw
 * until they are set.
 */
package app.brand.cell

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.cell.LegacyViewCell
import app.util.colors.ColorResources
import app.util.colors.setDrawableRes
import com.pellalix.niitem.R

class BrandSortCell(
    context: Context, val listener: SortListener
) : LegacyViewCell(context) {

    /**
     * shouldShow gates the whole cell; the three sort callbacks take no arguments, so any
     * direction state lives outside this cell.
     */
    interface SortListener {
        fun saleSort()
        fun complexSort()
        fun timeSort()
        fun shouldShow(): Boolean
    }

    override fun onViewReady(targetView: View, parent: ViewGroup?, cellPosition: Int) {
        super.onViewReady(targetView, parent, cellPosition)

        targetView.apply {
            findViewById<AppCompatTextView>(R.id.tv_complex_sort).apply {
                setOnClickListener {
                    listener.complexSort()
                }
            }

            findViewById<AppCompatTextView>(R.id.tv_sale_sort).apply {
                setOnClickListener {
                    listener.saleSort()
                }
            }
            findViewById<AppCompatTextView>(R.id.tv_time_sort).apply {
                setOnClickListener {
                    listener.timeSort()
                }
            }

            // One holder is shared by the whole cell, so it refers to whichever view ran
            // onViewReady last.
            holder.complexSortView = findViewById(R.id.tv_complex_sort)
            holder.saleSortView = findViewById(R.id.tv_sale_sort)
            holder.timeSortView = findViewById(R.id.tv_time_sort)
        }
    }

    override fun getLayoutResId() = R.layout.cell_brand_activity_sort

    class SortViewHolder {
        lateinit var complexSortView: AppCompatTextView
        lateinit var saleSortView: AppCompatTextView
        lateinit var timeSortView: AppCompatTextView
    }

    private val holder = SortViewHolder()

    /**
     * Nothing is rebound here; the views change only through the highlight methods.
     */
    override fun updateView(targetView: View?, section: Int, cellPosition: Int, pool: ViewGroup?) {
    }

    override fun getSectionCount(): Int {
        // Returning 0 hides the bar; the row count is left to LegacyViewCell.
        return if (listener.shouldShow()) 1 else 0
    }

    /**
     * isUp picks the sale arrow icon. The time view is reset to icon_px_mr, the same icon
     * highlightComplexSort uses, and the complex view's icon is left untouched.
     */
    fun highlightSaleSort(isUp: Boolean) {
        holder.complexSortView.setTextColor(ColorResources.getColor2(R.color.color333333))
        holder.saleSortView.setTextColor(ColorResources.getColor2(R.color.colorC82519))
        holder.timeSortView.setTextColor(ColorResources.getColor2(R.color.color333333))
        if (isUp) {
            holder.saleSortView.setDrawableRes(R.drawable.icon_px_sx)
        } else {
            holder.saleSortView.setDrawableRes(R.drawable.icon_px_jx)
        }
        holder.timeSortView.setDrawableRes(R.drawable.icon_px_mr)
    }

    /**
     * Both views that carry arrows are reset to the same icon, because this method takes no
     * direction.
     */
    fun highlightComplexSort() {
        holder.complexSortView.setTextColor(ColorResources.getColor2(R.color.colorC82519))
        holder.saleSortView.setTextColor(ColorResources.getColor2(R.color.color333333))
        holder.timeSortView.setTextColor(ColorResources.getColor2(R.color.color333333))
        holder.saleSortView.setDrawableRes(R.drawable.icon_px_mr)
        holder.timeSortView.setDrawableRes(R.drawable.icon_px_mr)
    }

    fun highlightTimeSort(isUp: Boolean) {
        holder.complexSortView.setTextColor(ColorResources.getColor2(R.color.color333333))
        holder.saleSortView.setTextColor(ColorResources.getColor2(R.color.color333333))
        holder.timeSortView.setTextColor(ColorResources.getColor2(R.color.colorC82519))
        holder.saleSortView.setDrawableRes(R.drawable.icon_px_mr)
        if (isUp) {
            holder.timeSortView.setDrawableRes(R.drawable.icon_px_sx)
        } else {
            holder.timeSortView.setDrawableRes(R.drawable.icon_px_jx)
        }

    }
}
