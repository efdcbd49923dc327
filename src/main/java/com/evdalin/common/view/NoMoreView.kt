package com.evdalin.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evdalin.common.databinding.ViewNoMoreDataBinding

/**
 * The "no more" line under the last page of a list.
 */
class NoMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = ViewNoMoreDataBinding.inflate(LayoutInflater.from(context), this, true)
}
