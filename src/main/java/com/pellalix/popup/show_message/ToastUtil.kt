/*
 * Shows short Toasty-styled toasts, centered on screen and built against the application-wide
 * context. Each public method launches a coroutine on this object's main-thread scope, builds the
 * toast there and hands it to showCentered, so callers on any thread return at once.
 */
package com.pellalix.popup.show_message

import android.view.Gravity
import android.widget.Toast
import app.core.AppContext
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * MainScope pairs Dispatchers.Main with a SupervisorJob, so one failing launch does not cancel
 * later toasts.
 */
object ToastUtil : CoroutineScope by MainScope() {

    val instance get() = this

    fun showNormal(msg: String) {
        launch {
            val toast = Toasty.normal(AppContext.appContext, msg, Toast.LENGTH_SHORT)
            showCentered(toast)
        }
    }

    fun showMessage(msg: String) {
        // Launches twice, so the toast appears one main-thread dispatch after showNormal runs.
        launch { showNormal(msg) }
    }

    fun showSuccess(msg: String) {
        launch {
            val toast = Toasty.success(AppContext.appContext, msg, Toast.LENGTH_SHORT, true)
            showCentered(toast)
        }
    }

    fun showError(msg: String) {
        launch {
            val toast = Toasty.error(AppContext.appContext, msg, Toast.LENGTH_SHORT, true)
            showCentered(toast)
        }
    }

    private fun showCentered(toast: Toast) {
        toast.run {
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }
}
