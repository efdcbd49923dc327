/*
 * Floating indicator that shows either a progress counter (progress over sum) or a go-to-top
 * button, never both. setProgressMode switches between the two, setCounts always returns to the
 * counter before writing its numbers, and reset hides both. Each method re-binds to the layout
 * inflated in init, so that inflation must happen before any of them runs.
 */
package com.pellalix.niItem.activity_detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ViewActivityDetailsIndicatorBinding
import app.effect.ViewUtils

class ActivityDetailsFloatIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_activity_details_indicator, this, true)
        reset()
    }

    /**
     * For example, setCounts(3, 20) shows "3" and "20" and hides the go-to-top button.
     */
    fun setCounts(progress: Int, sum: Int) {
        setProgressMode(false)
        val binding = ViewActivityDetailsIndicatorBinding.bind(this)
        binding.tvProgress.text = progress.toString()
        binding.tvSum.text = sum.toString()
    }

    fun setTopClickListener(listener: OnClickListener) {
        val binding = ViewActivityDetailsIndicatorBinding.bind(this)
        binding.btnGoTop.setOnClickListener(listener)
    }

    // When isProgress is true the go-to-top button is shown in place of the progress counter.
    fun setProgressMode(isProgress: Boolean) {
        val binding = ViewActivityDetailsIndicatorBinding.bind(this)
        ViewUtils.setVisible(binding.viewProgress, !isProgress)
        ViewUtils.setVisible(binding.btnGoTop, isProgress)
    }

    /**
     * Also runs from init, so nothing is visible until setCounts or setProgressMode is called.
     */
    fun reset() {
        val binding = ViewActivityDetailsIndicatorBinding.bind(this)
        ViewUtils.setVisible(binding.viewProgress, false)
        ViewUtils.setVisible(binding.btnGoTop, false)
    }
}
