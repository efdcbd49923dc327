/*
 * Implemented by whatever reacts to a one-page-at-a-time list. Release and selection carry the
 * page position, so per-page work can be tied to them.
 */
package app.pager.view.listener

/**
 * Page events of a list that shows one page at a time: the first layout, a page leaving the
 * screen (isNext: the list moved forward) and a page settling (isBottom: it is the last one).
 */
interface PageSelectedListener {
    fun onInit()

    fun onPageRelease(isNext: Boolean, position: Int)

    fun onPageSelected(position: Int, isBottom: Boolean)
}
