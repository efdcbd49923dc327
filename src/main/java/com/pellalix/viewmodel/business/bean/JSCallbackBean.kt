/*
 * Parcelable holder pairing a method name with string parameters; both default empty.
 */
package com.pellalix.viewmodel.business.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class JSCallbackBean(
        val method: String = "",
        val params: HashMap<String, String> = HashMap()
) : Parcelable
