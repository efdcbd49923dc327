/*
 * Parcelable callback payload for the web side, turned into JSON text by toString.
 */
package com.pellalix.web.alcedo.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Alcedo 回调协议
 */
@Keep
@Parcelize
data class AlcedoResponse(
    val status: String,
    val msg: String = "",
    val result: String = "{}"
) : Parcelable {

    override fun toString(): String {
        // result goes in unquoted, so the defaults give {"status":"x","message":"","data":{}}.
        return "{\"status\":\"$status\",\"message\":\"$msg\",\"data\":$result}"
    }

}
