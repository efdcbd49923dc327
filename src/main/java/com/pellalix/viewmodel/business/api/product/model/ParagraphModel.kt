/*
 * Holds one paragraph's text bodies, optional rich tags with a rendered CharSequence form, and an
 * ending with its color, so it can pass between Android components as a Parcelable.
 */
package com.pellalix.viewmodel.business.api.product.model

import androidx.annotation.Keep
import com.pellalix.viewmodel.business.api.marketing.model.RichTagModel
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * Parcelize writes every constructor property, including the var tagsCharSequence, so a value set
 * after construction is carried too; tags defaults to an empty list but still accepts null.
 */
@Keep
@Parcelize
data class ParagraphModel(
    val route: String?,
    val bodies: List<String>,
    val fetchInfo: Boolean,
    val type: String?,
    val tags: List<RichTagModel>? = listOf(),
    var tagsCharSequence: CharSequence,
    val ending: String?,
    val endingColor: String?,
    val arrowUrl: String?
) : Parcelable
