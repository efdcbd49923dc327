/*
 * There is no started check here, unlike ClickTracker, so page views go out even before
 * ClickTracker.start.
 */
package app.track.page

import com.obrerex.ubt.UbtManger
import com.pellalix.viewmodel.business.log.LogUtil

/**
 * Page tracking: each page view is written to the log and sent to the tracker with its page id and tag.
 */
object PageTracker {

    fun trackPage(pageId: Int, pageTag: String) {
        LogUtil.logMessage("page $pageId $pageTag")
        UbtManger.sendPageView(pageId, pageTag)
    }
}
