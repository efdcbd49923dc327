/*
 * Shows a row of sort options and keeps the chosen option as an integer code in sortIndex.
 * refreshSortStyle stores a code, restyles the four text views to match it and reinstalls the
 * click handlers. A tap only changes sortIndex and calls the listener, which then reads sortIndex.
 * The highlight stays as it was until refreshSortStyle is called again. Codes 2 and 3 form a
 * direction pair for the sale entry, and 4 and 5 for the price entry.
 */
package com.pellalix.niItem.activity_detail.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.colors.ColorResources
import app.util.colors.TextViewUtils
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ViewActivityDetailsSortBinding

class ActivitySortFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Codes in use are 1 for tvComplexSort, 2 and 3 for tvSaleSort, 4 and 5 for tvPriceSort, and 7
     * for tvCommissionSort.
     */
    var sortIndex = 1
    /**
     * Receives only a signal, so it must read sortIndex to learn the new code.
     */
    var sortFilterListener: OnSortFilterListener? = null

    init {
        // Inflates into this view itself, which is why ViewActivityDetailsSortBinding.bind(this)
        // finds the children in every later call.
        LayoutInflater.from(context).inflate(R.layout.view_activity_details_sort, this)
    }

    fun refreshSortStyle(sort: Int) {
        sortIndex = sort
        // Bound afresh on each call, because no binding is kept in a field.
        val binding = ViewActivityDetailsSortBinding.bind(this)
        // A code outside 1–5 and 7 matches no branch and leaves the previous styling in place.
        when (sortIndex) {
            1 -> setComplexSortStyle(binding)

            // Code 2 passes true and gets icon_px_sx on the sale entry, while code 3 gets
            // icon_px_jx.
            2, 3 -> applySaleSortStyle(binding, sortIndex == 2)

            4, 5 -> applyPriceSortStyle(binding, sortIndex == 4)

            7 -> setCommissionSortStyle(binding)
        }
        // Each refresh replaces these listeners, so only the latest set is active.
        binding.tvComplexSort.setOnClickListener {
            // Tapping the entry that is already active returns without notifying.
            if (sortIndex == 1) return@setOnClickListener
            sortIndex = 1
            sortFilterListener?.onSortChanged()
        }
        binding.tvSaleSort.setOnClickListener {
            // From 3 a tap gives 2, and from 2 it gives 3. From any other code it gives 3, so the
            // first tap on sales yields 3.
            if (sortIndex == 2 || sortIndex == 3) {
                sortIndex = if (sortIndex != 2) {
                    2
                } else {
                    3
                }
            } else {
                sortIndex = 3
            }
            sortFilterListener?.onSortChanged()
        }
        binding.tvPriceSort.setOnClickListener {
            if ((sortIndex == 4 || sort == 5)) {
                // Whichever branch runs, a tap from 4 gives 5, and a tap from any other code gives
                // 4.
                sortIndex = if (sortIndex == 4) {
                    5
                } else {
                    4
                }
            } else {
                sortIndex = 4
            }
            sortFilterListener?.onSortChanged()
        }
        binding.tvCommissionSort.setOnClickListener {
            if (sortIndex == 7) return@setOnClickListener
            sortIndex = 7
            sortFilterListener?.onSortChanged()
        }
    }

    /**
     * Changes visibility only. GONE frees the entry's space, and sortIndex is left unchanged even
     * if it holds 7.
     */
    fun setCommissionSort(isShow: Boolean) {
        if (isShow) {
            ViewActivityDetailsSortBinding.bind(this).tvCommissionSort.visibility = View.VISIBLE
        } else {
            ViewActivityDetailsSortBinding.bind(this).tvCommissionSort.visibility = View.GONE
        }
    }

    /**
     * Each style method sets all four text colours and typefaces plus both direction icons, so the
     * result never depends on the previous style. The active entry gets colorFF0F27 and bold, and
     * the rest get color333333 and normal.
     */
    private fun setComplexSortStyle(binding: ViewActivityDetailsSortBinding) {
        binding.tvComplexSort.setTextColor(ColorResources.getColor(R.color.colorFF0F27))
        binding.tvSaleSort.setTextColor(ColorResources.getColor(R.color.color333333))
        binding.tvPriceSort.setTextColor(ColorResources.getColor(R.color.color333333))
        binding.tvCommissionSort.setTextColor(ColorResources.getColor(R.color.color333333))
        TextViewUtils.setDrawableEnd(binding.tvSaleSort, R.drawable.icon_px_mr)
        TextViewUtils.setDrawableEnd(binding.tvPriceSort, R.drawable.icon_px_mr)
        binding.tvComplexSort.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        binding.tvSaleSort.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        binding.tvPriceSort.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        binding.tvCommissionSort.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
    }

    /**
     * The commission entry has no direction icon, so the sale and price icons both reset to
     * icon_px_mr.
     */
    private fun setCommissionSortStyle(binding: ViewActivityDetailsSortBinding) {
        binding.tvComplexSort.setTextColor(ColorResources.getColor(R.color.color333333))
        binding.tvSaleSort.setTextColor(ColorResources.getColor(R.color.color333333))
        binding.tvPriceSort.setTextColor(ColorResources.getColor(R.color.color333333))
        binding.tvCommissionSort.setTextColor(ColorResources.getColor(R.color.colorFF0F27))
        TextViewUtils.setDrawableEnd(binding.tvSaleSort, R.drawable.icon_px_mr)
        TextViewUtils.setDrawableEnd(binding.tvPriceSort, R.drawable.icon_px_mr)
        binding.tvComplexSort.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        binding.tvSaleSort.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        binding.tvPriceSort.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        binding.tvCommissionSort.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
    }

    /**
     * ascFirst picks only the sale icon, and the price entry resets to icon_px_mr.
     */
    fun applySaleSortStyle(binding: ViewActivityDetailsSortBinding, ascFirst: Boolean) {
        binding.tvComplexSort.setTextColor(ColorResources.getColor(R.color.color333333))
        binding.tvSaleSort.setTextColor(ColorResources.getColor(R.color.colorFF0F27))
        binding.tvPriceSort.setTextColor(ColorResources.getColor(R.color.color333333))
        binding.tvCommissionSort.setTextColor(ColorResources.getColor(R.color.color333333))
        if (ascFirst) {
            TextViewUtils.setDrawableEnd(binding.tvSaleSort, R.drawable.icon_px_sx)
        } else {
            TextViewUtils.setDrawableEnd(binding.tvSaleSort, R.drawable.icon_px_jx)
        }
        TextViewUtils.setDrawableEnd(binding.tvPriceSort, R.drawable.icon_px_mr)
        binding.tvComplexSort.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        binding.tvSaleSort.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        binding.tvPriceSort.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        binding.tvCommissionSort.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
    }

    fun applyPriceSortStyle(binding: ViewActivityDetailsSortBinding, asc: Boolean) {
        binding.tvComplexSort.setTextColor(ColorResources.getColor(R.color.color333333))
        binding.tvSaleSort.setTextColor(ColorResources.getColor(R.color.color333333))
        binding.tvPriceSort.setTextColor(ColorResources.getColor(R.color.colorFF0F27))
        binding.tvCommissionSort.setTextColor(ColorResources.getColor(R.color.color333333))
        TextViewUtils.setDrawableEnd(binding.tvSaleSort, R.drawable.icon_px_mr)
        if (asc) {
            TextViewUtils.setDrawableEnd(binding.tvPriceSort, R.drawable.icon_px_sx)
        } else {
            TextViewUtils.setDrawableEnd(binding.tvPriceSort, R.drawable.icon_px_jx)
        }
        binding.tvComplexSort.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        binding.tvSaleSort.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        binding.tvPriceSort.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        binding.tvCommissionSort.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
    }

    interface OnSortFilterListener {
        fun onSortChanged()
    }
}
