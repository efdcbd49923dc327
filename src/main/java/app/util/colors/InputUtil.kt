/*
 * Hides the soft keyboard for a set of views. Each non-null view loses focus, and the input method
 * is asked to hide the keyboard for that view's window. The Fragment and hideKeyboard forms all
 * reach the Context version.
 */
package app.util.colors

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * 收起软键盘
 */
object InputUtil {

    fun hideSoftInput(context: Context?, views: List<View?>) {
        // A null context, or a context with no input method service, returns without touching the
        // views.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        views.forEach { view ->
            view?.clearFocus()
            view?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
        }
    }

    fun hideSoftInput(fragment: Fragment, views: List<View?>) = hideSoftInput(fragment.context, views)

    fun hideKeyboard(context: Context?, views: List<View?>) = hideSoftInput(context, views)

    fun hideKeyboard(fragment: Fragment, views: List<View?>) = hideSoftInput(fragment.context, views)
}
