/*
 * EditText that keeps a clear icon in its end compound-drawable slot: text and focus listeners
 * decide whether the icon is shown, and a touch released over that slot clears the text.
 */
package com.pellalix.nikit.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * A search box with a clear button at its end, shown while it has focus and text; a tap on the
 * button empties the box.
 */
class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Bounds are set once from lineHeight during construction; later text-size changes do not
     * resize the icon.
     */
    private val clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)?.apply {
        setBounds(0, 0, lineHeight, lineHeight)
    }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateClearIcon()
        })
        // This sets the view's only focus listener, so a focus listener set later by callers
        // replaces it and the icon stops following focus.
        setOnFocusChangeListener { _, _ -> updateClearIcon() }
    }

    private fun updateClearIcon() {
        val drawables = compoundDrawablesRelative
        val show = hasFocus() && !text.isNullOrEmpty()
        // Keeps the start, top and bottom drawables and swaps only the end slot.
        setCompoundDrawablesRelative(drawables[0], drawables[1], if (show) clearIcon else null, drawables[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Reads whatever sits in the end slot, which updateClearIcon keeps as the clear icon or
        // null.
        val icon = compoundDrawablesRelative[2]
        // The hit area is measured from the right edge: with width 600, paddingEnd 20 and a 40 px
        // icon, a release at x ≥ 540 clears the text.
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingEnd - icon.bounds.width()
        ) {
            text?.clear()
            // Returning true consumes the release, so the base EditText does not move the caret or
            // perform a click.
            return true
        }
        return super.onTouchEvent(event)
    }
}
