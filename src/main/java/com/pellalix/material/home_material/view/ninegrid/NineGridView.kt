/*
 * Setting adapter rebuilds the child image views from imageInfo. Each view loads its first string
 * and reports taps with its index. onMeasure and onLayout then place the views as square cells in
 * rows of three, with equal gaps.
 */
package com.pellalix.material.home_material.view.ninegrid

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import image.loader.DialogUtil

/**
 * Up to nine of a material's images in rows of three (one image alone is shown larger); the
 * adapter supplies the images and handles taps.
 */
class NineGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * Gap between cells: 4 dp converted to pixels.
     */
    private val spacing = (4 * resources.displayMetrics.density).toInt()

    var adapter: NineGridViewClickAdapter? = null
        set(value) {
            field = value
            removeAllViews()
            // Images past the ninth are dropped; a null first loads an empty string.
            value?.imageInfo?.take(9)?.forEachIndexed { index, pair ->
                addView(AppCompatImageView(context).apply {
                    scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
                    DialogUtil.loadImage { into(this@apply); load(pair.first ?: "") }
                    setOnClickListener { value.onImageItemClick(this@NineGridView, index) }
                })
            }
            requestLayout()
        }

    /**
     * Cell side: with width 300 and spacing 8, three cells take (300 - 16) / 3 = 94 each. A single
     * image gets 300 * 2 / 3 = 200.
     */
    private fun cellSize(width: Int) = if (childCount == 1) width * 2 / 3 else (width - 2 * spacing) / 3

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val size = cellSize(width)
        // Rows are rounded up: 4 images give (4 + 2) / 3 = 2 rows.
        val rows = (childCount + 2) / 3
        for (i in 0 until childCount) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY))
        }
        // Height is the rows of cells plus the gaps between them, and 0 with no images. For
        // example, 2 rows of 94 with one gap of 8 give 196.
        setMeasuredDimension(width, if (rows == 0) 0 else rows * size + (rows - 1) * spacing)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val size = cellSize(r - l)
        for (i in 0 until childCount) {
            // Cell i sits in column i % 3 and row i / 3, so index 6 starts a third row at the
            // left.
            val left = (i % 3) * (size + spacing)
            val top = (i / 3) * (size + spacing)
            getChildAt(i).layout(left, top, left + size, top + size)
        }
    }
}
