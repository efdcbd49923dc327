/*
 * Wraps a Spec with a mutable select flag that is false unless given, and is Parcelable.
 */
package com.pellalix.viewmodel.business.bean

import android.os.Parcelable
import com.pellalix.viewmodel.business.model.Spec
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SummariesSpecModel(var select: Boolean = false, val spec: Spec) : Parcelable
