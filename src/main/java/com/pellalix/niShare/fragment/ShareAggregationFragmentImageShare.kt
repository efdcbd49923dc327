/*
 * Shares one image from the adapter as a poster through ShareDialog.
 */
package com.pellalix.niShare.fragment

import com.pellalix.share.ShareDialog
import com.pellalix.share.bean.ShareParams

// 分享 1 张图
fun ShareAggregationFragment.shareFirstImage() {
    val imageList = getAdapter().data
    if (imageList.isNotEmpty()) {
        // Uses the image at the current position, or the first image when that index is out of
        // range; an empty URL shares nothing.
        val imageUrl = imageList.getOrNull(getCurrentPosition()) ?: (imageList.firstOrNull() ?: "")
        if (imageUrl.isNotEmpty()) {
            val params = ShareParams().apply {
                sharePattern = 1
                shareType = 1
                shareImageUrl = imageUrl
            }
            ShareDialog.sharePoster(requireContext(), params)
        }
    }
}
