/*
 * A text view that runs a countdown in one-second steps and forwards each tick and the finish to
 * the last listener given to startTimer; it sets no text itself.
 */
package com.pellalix.nikit.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TimeTickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var listener: TickListener? = null

    private var timer: TickerTimer? = null

    /**
     * 开始计时
     * @param millisOn 倒计时时长（毫秒）
     */
    fun startTimer(millisOn: Long, listener: TickListener) {
        this.listener = listener
        // Cancels any running countdown first so two timers never call the same listener; a
        // non-positive duration leaves none running and calls no callback.
        timer?.cancel()
        if (millisOn <= 0) return
        timer = TickerTimer(millisOn, 1000).apply {
            start()
        }
    }

    /**
     * 停止计时
     */
    fun stopTimer() {
        timer?.cancel()
    }

    /**
     * Inner so that its callbacks read the view's current listener field.
     */
    inner class TickerTimer(
        millisOn: Long,
        millisInterval: Long
    ) : CountDownTimer(millisOn, millisInterval) {

        override fun onTick(millisUntilFinished: Long) {
            listener?.onTick3(millisUntilFinished = millisUntilFinished)
        }

        override fun onFinish() {
            listener?.onFinish()
        }
    }

    interface TickListener {
        fun onTick3(millisUntilFinished: Long)

        fun onFinish()
    }

}
