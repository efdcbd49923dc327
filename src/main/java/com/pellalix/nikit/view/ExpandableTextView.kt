/*
 * Vertical layout that wires its first TextView child and first ImageButton child after inflation:
 * the text starts at two lines, and each button tap flips a collapsed flag, lifting or restoring
 * the line limit and turning the button upside down.
 */
package com.pellalix.nikit.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A text of at most two lines with a button under it that shows the whole text and folds it back.
 * Its children are the text (expandable_text) and the button (expand_collapse).
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var collapsed = true

    init {
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Children are found by type, not by id; without a TextView the button gets no listener.
        val text = (0 until childCount).map { getChildAt(it) }.filterIsInstance<TextView>().firstOrNull() ?: return
        // Without an ImageButton the text stays at two lines.
        val button = (0 until childCount).map { getChildAt(it) }.filterIsInstance<ImageButton>().firstOrNull()
        text.maxLines = COLLAPSED_LINES
        button?.setOnClickListener {
            collapsed = !collapsed
            text.maxLines = if (collapsed) COLLAPSED_LINES else Int.MAX_VALUE
            // A 180° rotation turns the button's icon upside down while the text is expanded.
            it.rotation = if (collapsed) 0f else 180f
        }
    }

    companion object {
        private const val COLLAPSED_LINES = 2
    }
}
