/*
 * Fetches the H5 share links and shares the first short URL as a web page through ShareDispatcher,
 * doing nothing when no URL is available.
 */
package com.pellalix.niShare.fragment

import app.share.launcher.ShareDispatcher
import com.pellalix.share.bean.ShareParams

/** 分享 H5 短链接：取第一个短链接，直接分享 web 页面 */
internal suspend fun ShareAggregationFragment.shareH5Link() {
    val res = fetchH5ShareLink()
    val realUrl = res?.item?.h5ShortUrl?.firstOrNull().orEmpty()
    if (realUrl.isEmpty()) return
    val params = ShareParams().apply {
        sharePattern = 2
        shareType = 5
        shareWebPageUrl = realUrl
    }
    ShareDispatcher().share(requireContext(), params)
}
