/*
 * Gives the two values that PageTracker.trackPage takes.
 */
package app.track.page

/**
 * A tracked page: its id (0 for none) and a tag telling its instances apart.
 */
interface PageInfo {
    fun getPageId(): Int

    fun getPageTag(): String
}
