package com.pellalix.niShare.adapter

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class ZoomOutPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (position <= 1) {
            // Modify the default slide transition to shrink the page as well
            val scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(position))
            page.scaleX = scaleFactor
            if (position > 0)
                // A page right of centre is nudged left by twice its scale, about 1.6 to 2 px; a
                // page left of centre is nudged right by the same amount; the centred page is not
                // moved.
                page.translationX = -scaleFactor * 2
            else if (position < 0)
                page.translationX = scaleFactor * 2
            page.scaleY = scaleFactor
        } else {
            // Page is way off-screen to the right.
            page.scaleX = MIN_SCALE
            page.scaleY = MIN_SCALE
        }
    }

    companion object {
        private const val MIN_SCALE = 0.8f
    }
}
