/*
 * Holds the display data for one description row. Its default colours are looked up through
 * ColorResources each time an instance is built, and a zero drawable id tells the adapter to show
 * no icon.
 */
package com.pellalix.niItem.brand_detail.adapter

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import com.pellalix.niitem.R
import app.util.colors.ColorResources
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
@SuppressLint("ParcelCreator")
data class ActivityDetailsDescriptionUIModel(
    val startText: String = "",
    val startColor: Int = ColorResources.getColor2(R.color.color666666),
    val endText: String = "",
    val endColor: Int = ColorResources.getColor2(R.color.color333333),
    val endStartDrawable: Int = 0,
    val endEndDrawable: Int = 0,
    val maxLines: Int = 3,
    val onClick: () -> Unit = {}
) : Parcelable
