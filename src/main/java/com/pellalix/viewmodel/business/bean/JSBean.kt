/*
 * Describes a call through a method name, callback, class and string-keyed parameters.
 */
package com.pellalix.viewmodel.business.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The backticks let the Kotlin keyword class serve as a property name.
 */
@Parcelize
data class JSBean(
    val method: String? = "",
    val callback: String? = "",
    val `class`: String? = "",
    val params: HashMap<String, String>? = HashMap()
) : Parcelable
