package app.track.page

import com.pellalix.viewmodel.business.log.LogUtil

/**
 * Page tracking: each page view is written to the log with its page id and tag.
 */
object PageTracker {

    fun trackPage(pageId: Int, pageTag: String) {
        LogUtil.logMessage("page $pageId $pageTag")
    }
}
