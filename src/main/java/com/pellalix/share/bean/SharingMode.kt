/*
 * Restricts Int values annotated SharingMode to five companion constants, 1 to 5, checked by lint
 * at compile time only.
 */
package com.pellalix.share.bean

import androidx.annotation.IntDef

@IntDef(SharingMode.VIDEO,SharingMode.IMAGE,SharingMode.LINK, SharingMode.APPLITS,//分享模式
        SharingMode.POSTER)  //海报
@Retention(AnnotationRetention.SOURCE)
annotation class SharingMode {
    companion object {
        const val VIDEO: Int   = 5
        const val IMAGE: Int   = 1
        const val LINK: Int    = 2
        const val APPLITS: Int = 3
        const val POSTER: Int  = 4

    }
}
