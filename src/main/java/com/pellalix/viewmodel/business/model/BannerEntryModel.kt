/*
 * Parcelable banner entry holding ids, title, image, web, room and poster URLs, jump type and
 * marketing codes, all with defaults.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * A plain class rather than a data class, so equality is by reference and no copy() exists.
 */
@Parcelize
class BannerEntryModel(
        val activityId: String = "",
        val categoryId: String = "",
        val entryId: String = "",
        val imageUrl: String = "",
        val jumpType: String = "",
        val marketingId: String = "",
        val marketingStyle: Int = 0,
        val marketingType: Int = 0,
        val productId: String = "",
        val roomId: String = "",
        val roomUrl: String = "",
        val title: String = "",
        val webUrl: String = "",
        val posterUrl: String = ""
) : Parcelable
