/*
 * Scroll container for a promotion share poster: it inflates the poster layout into itself, adds
 * spacing to the image grid, and refuses touch events so it never scrolls by hand. Callers read
 * the binding to fill the poster and read the content height to size it.
 */
package com.pellalix.share.view.share

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.ScrollView
import app.util.colors.DimenUtils
import com.pellalix.share.databinding.ViewPromotionSharePosterBinding
import com.evdalin.common.view.GridDividerItemDecoration

class PromotionSharePosterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ScrollView(context, attrs, defStyle) {
    val binding: ViewPromotionSharePosterBinding =
        ViewPromotionSharePosterBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Callers can read this value but cannot set it; nothing in this class assigns it, so it stays
     * 0.
     */
    var mTouchSlop = 0
        private set
    var downY = 0
    var scroll = false

    // Touch events are never consumed by this view
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    init {
        // Both spacing arguments are 3.5dp truncated to whole pixels, e.g. 7px at density 2, or
        // 5.25 truncated to 5px at density 1.5.
        binding.imgList.addItemDecoration(
            GridDividerItemDecoration(DimenUtils.dpToPx(3.5f).toInt(), DimenUtils.dpToPx(3.5f).toInt(), 0)
        )
    }

    /**
     * Returns 0 until a measure pass has run, so call it only after the view has been measured.
     */
    fun getContentMeasureHeight(): Int {
        return binding.contentLayout.measuredHeight
    }
}
