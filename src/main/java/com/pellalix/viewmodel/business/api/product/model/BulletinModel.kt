/*
 * Immutable parcelable value pairing a bulletin title with its paragraphs.
 */
package com.pellalix.viewmodel.business.api.product.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Paragraphs default to an empty list but may still be null.
 */
@Keep
@Parcelize
data class BulletinModel(
    val title: String,
    val paragraphs: List<ParagraphModel>? = emptyList()
) : Parcelable
