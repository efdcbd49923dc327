/*
 * Both getters measure the view with an UNSPECIFIED spec each way, so the result is the size its
 * content asks for, with no parent limit.
 */
package app.util.colors

import android.view.View

/**
 * 未布局的 View 按内容测量出的宽高
 */
object ViewSizeUtils {

    fun getViewWidth(view: View): Int {
        measure(view)
        return view.measuredWidth
    }

    fun getViewHeight(view: View): Int {
        measure(view)
        return view.measuredHeight
    }

    private fun measure(view: View) {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
    }
}
