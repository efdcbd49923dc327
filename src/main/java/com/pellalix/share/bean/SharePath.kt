/*
 * Restricts Int parameters and fields annotated SharePath to the six companion constants, numbered
 * 1 to 6.
 */
package com.pellalix.share.bean

import androidx.annotation.IntDef

/**
 * Checked by lint only; source retention leaves no runtime check.
 */
@IntDef(SharePath.WECHAT, SharePath.WECHAT_ZONE, SharePath.WECHAT_FAVORITES, SharePath.SAVE,SharePath.COPY,SharePath.MORE)
@Retention(AnnotationRetention.SOURCE)
annotation class SharePath{
    companion object {
        const val WECHAT         = 1
        const val WECHAT_ZONE    = 2
        const val WECHAT_FAVORITES = 3
        const val SAVE = 4
        const val COPY = 5
       const val MORE = 6
    }
}
