/*
 * Parcelable holder for one marking's text, icon and colour values.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable and has a default, so an instance can be built with no arguments.
 */
@Parcelize
data class VMMarking(
    val type: String? = "",
    val content: String? = "",
    val contentColor: String? = "",
    val iconText: String? = "",
    val iconTextColor: String? = "",
    val iconBgColor: String? = "",
    val bgColor: String? = ""
) : Parcelable
