/*
 * Parcelable banner data with a banner list and shop and category text; every field defaults to
 * null, so a partial payload still builds.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BannerInfo(
        val banner:List<String> ?= null,
        val categoryName:String ?= null,
        val description:String ?= null,
        val poster : String ?= null,
        val shopName:String ?= null
):Parcelable
