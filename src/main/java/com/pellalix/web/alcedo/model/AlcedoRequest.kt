package com.pellalix.web.alcedo.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Alcedo 请求协议
 */
@Keep
@Parcelize
data class AlcedoRequest(
    val method: String? = "", //调用的方法名
    val params: HashMap<String, String>? = HashMap(),//参数
    val callbackId: String? = ""//web端回调请求id
) : Parcelable
