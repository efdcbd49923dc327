/*
 * A centered popup shows a download's title, hint, progress bar, progress text and button, using
 * values taken from a DownloadDialogBuilder. doAfterShow fills every view once the popup is shown
 * and wires the button to the builder's cancel listener. The public setters can later update one
 * view each, looking it up again by id.
 */
package com.pellalix.popup.tip_dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.ContentLoadingProgressBar
import app.core.progress.DownloadDialogBuilder
import com.allen.library.SuperButton
import com.pellalix.popup.BaseCenterPopupView
import com.pellalix.popup.R

/**
 * Lint is silenced because the constructor also takes the builder, unlike the standard view
 * constructors.
 */
@SuppressLint("ViewConstructor")
class DownloadProgressView(
    context: Context,
    private val dialogBuilder: DownloadDialogBuilder
) : BaseCenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_download_progress

    override fun doAfterShow() {
        super.doAfterShow()
        setTitle(dialogBuilder.title)
        setHint(dialogBuilder.hint)
        setProgress(dialogBuilder.progress)
        setButtonText(dialogBuilder.buttonText)
        setProgressText(dialogBuilder.progressText)

        findViewById<SuperButton>(R.id.bt).setOnClickListener {
            // With no cancel listener set, clicking does nothing; the listener receives the
            // builder itself.
            dialogBuilder.cancelListener?.invoke(dialogBuilder)
        }
    }

    fun setHint(hint: String) {
        findViewById<AppCompatTextView>(R.id.tv_hint).text = hint
    }

    fun setProgressText(progressText: String) {
        findViewById<AppCompatTextView>(R.id.tv_progress).text = progressText
    }

    fun setTitle(title: String) {
        findViewById<AppCompatTextView>(R.id.tv_title).text = title
    }

    fun setProgress(progress: Int) {
        findViewById<ContentLoadingProgressBar>(R.id.progress_horizontal).progress = progress
    }

    fun setButtonText(btText: String) {
        findViewById<SuperButton>(R.id.bt).text = btText
    }
}
