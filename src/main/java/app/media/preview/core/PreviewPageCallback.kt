/*
 * Adapts the mojito gallery's cover-loader hook to MediaPreviewListener and forwards only page
 * changes.
 */
package app.media.preview.core

import androidx.fragment.app.FragmentActivity
import net.mikaelzero.mojito.interfaces.ActivityCoverLoader
import net.mikaelzero.mojito.interfaces.IMojitoFragment

/**
 * Passes the gallery's page changes on to the preview listener.
 */
class PreviewPageCallback(private val listener: MediaPreviewListener) : ActivityCoverLoader {
    /**
     * Nothing is added to the activity; this class is used for pageChange alone.
     */
    override fun attach(activity: FragmentActivity) {}

    override fun pageChange(fragment: IMojitoFragment, totalSize: Int, position: Int) {
        // The gallery passes totalSize before position, and the listener takes them the other way
        // round.
        listener.onPageChanged(position, totalSize)
    }
}
