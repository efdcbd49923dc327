package app.media.preview.core

import android.content.Context

/**
 * What a media preview (the Mojito gallery) reports to the page that opened it: a download or a
 * share asked for the picture at a position, and the page shown (position out of totalSize).
 */
interface MediaPreviewListener {
    fun onDownload(context: Context, position: Int)

    fun onShare(context: Context, position: Int) {}

    fun onPageChanged(totalSize: Int, position: Int)
}
