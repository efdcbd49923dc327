/*
 * A page opening a preview implements this; only onPageChanged and onDownload must be written.
 */
package app.media.preview.core

import android.content.Context

/**
 * What a media preview reports to the page that opened it: page changes, and the download and
 * share actions the user picks for the shown item.
 */
interface MediaPreviewListener {
    /**
     * PreviewPageCallback calls this with the gallery's position and page count.
     */
    fun onPageChanged(position: Int, total: Int)

    fun onDownload(context: Context, position: Int)

    /**
     * The body is empty by default, so handling share is optional.
     */
    fun onShare(context: Context, position: Int) {}
}
