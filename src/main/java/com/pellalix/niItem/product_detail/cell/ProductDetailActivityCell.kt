/*
 * Shows one activity line that scrolls as a marquee, and lets the page start or stop the
 * scrolling. The cell has one section only while activityInfo holds text. onViewReady and
 * updateView both store a weak reference to the text view, and onViewReady also sends taps to the
 * listener. stopMarquee and startMarquee act on whichever view that reference still holds, and do
 * nothing if none was bound or it has been cleared.
 */
package com.pellalix.niItem.product_detail.cell

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.cell.LegacyViewCell
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellProductDetailActivityBinding
import com.evdalin.common.view.MarqueeTextView
import me.gujun.android.span.span
import java.lang.ref.WeakReference

class ProductDetailActivityCell(
    context: Context,
    private val listener: ItemClickListener,
) : LegacyViewCell(context) {

    /**
     * Starts as an empty span, so the cell stays hidden until a caller assigns non-empty text.
     */
    var activityInfo = span {}

    /**
     * Held weakly so the cell does not keep the view alive, and set again on every bind so it
     * follows the current view.
     */
    private var activityTextRef: WeakReference<MarqueeTextView>? = null

    fun stopMarquee() {
        activityTextRef?.get()?.run {
            // Stopping checks isScrolling first, but startMarquee calls startScroll with no such
            // check.
            if (isScrolling()) {
                stopScroll()
            }
        }
    }

    fun startMarquee() {
        activityTextRef?.get()?.run {
            startScroll()
        }
    }

    fun interface ItemClickListener {
        fun onItemClick()
    }

    override fun getSectionCount(): Int {
        return if (activityInfo.isEmpty()) 0 else 1
    }

    override fun getLayoutResId(): Int {
        return R.layout.cell_product_detail_activity
    }

    override fun onViewReady(view: View, parent: ViewGroup?, viewType: Int) {
        super.onViewReady(view, parent, viewType)

        val binding = CellProductDetailActivityBinding.bind(view)

        activityTextRef = WeakReference(binding.tvActivity)
        binding.tvActivity.setOnClickListener {
            listener.onItemClick()
        }
    }

    override fun updateView(view: View?, sectionIndex: Int, rowIndex: Int, parent: ViewGroup?) {
        if (activityInfo.isEmpty()) return

        view ?: return

        val binding = CellProductDetailActivityBinding.bind(view)

        activityTextRef = WeakReference(binding.tvActivity)

        // Text is set only once per view, so later changes to activityInfo do not reach a view
        // that already shows text; the shown page scrolls it from then on.
        if (binding.tvActivity.text.isNotEmpty()) return
        binding.tvActivity.text = activityInfo
        binding.tvActivity.startScroll()

    }

}
