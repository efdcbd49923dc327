/*
 * Sets the text and the line limit from the shared states. The tap listener flips this position's
 * entry and reapplies the limit straight away.
 */
package com.pellalix.material.home_material.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseBooleanArray
import androidx.appcompat.widget.AppCompatTextView

/**
 * A material's text, folded to a few lines until tapped. Whether a row is unfolded is kept in the
 * adapter's states under the row's position, so a rebound row keeps its state.
 */
class MaterialExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setTextWithExpandState(text: String, states: SparseBooleanArray, position: Int) {
        this.text = text
        // A position never stored reads as false, so rows start folded to four lines.
        maxLines = if (states.get(position)) Int.MAX_VALUE else COLLAPSED_LINES
        // The listener is replaced on every bind, so it always toggles the position bound last.
        setOnClickListener {
            states.put(position, !states.get(position))
            maxLines = if (states.get(position)) Int.MAX_VALUE else COLLAPSED_LINES
        }
    }

    companion object {
        private const val COLLAPSED_LINES = 4
    }
}
