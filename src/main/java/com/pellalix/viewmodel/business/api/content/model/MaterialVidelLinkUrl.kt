/*
 * Carries an optional link URL; it defaults to empty but may also be null.
 */
package com.pellalix.viewmodel.business.api.content.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class MaterialVidelLinkUrl(
    val url: String? = ""
): Parcelable
