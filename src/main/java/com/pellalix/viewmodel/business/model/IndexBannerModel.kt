/*
 * Groups banner entries, banners and king items into one Parcelable value.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Each list defaults to empty and is never null.
 */
@Parcelize
class IndexBannerModel(
    val bannerEntryList: List<BannerEntryModel> = listOf(),
    val bannerList: List<KingModel> = listOf(),
    val kingList: List<KingModel> = listOf()
) : Parcelable
