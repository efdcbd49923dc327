/*
 * Shares the adapter's poster at the current position through the poster dialog, and uses the
 * first poster when that position has none.
 */
package com.pellalix.niShare.fragment

import com.pellalix.share.ShareDialog
import com.pellalix.share.bean.ShareParams

/** 分享海报弹窗：使用当前选中的海报图 URL，取不到时使用第一张 */
internal fun ShareAggregationFragment.sharePosterImageDialog() {
    val posterList = getAdapter().data
    if (posterList.isEmpty()) return

    // An out-of-range position falls back to the first item. orEmpty applies only to that
    // fallback, so a missing value ends in the empty check below.
    val currentPoster = posterList.getOrNull(getCurrentPosition())
        ?: posterList.firstOrNull()
        .orEmpty()
    if (currentPoster.isEmpty()) return

    val params = ShareParams().apply {
        sharePattern = 1
        shareType = 1
        shareImageUrl = currentPoster
    }
    ShareDialog.sharePoster(requireContext(), params)
}
