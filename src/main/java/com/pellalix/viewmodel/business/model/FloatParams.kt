/*
 * Parcelable entry of a key, a name and three image URLs, with a completeness check.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FloatParams(
    val key: String = "",
    val name: String = "",
    val floatingLayerUrl: String = "", //浮层
    val bannerUrl: String = "",//banner图
    val posterUrl: String = "",//海报图
) : Parcelable {
    /**
     * Needs non-empty poster, name and floating-layer URL; an empty key or banner still passes.
     */
    fun isValid(): Boolean {
        return posterUrl.isNotEmpty() && name.isNotEmpty() && floatingLayerUrl.isNotEmpty()
    }
}
