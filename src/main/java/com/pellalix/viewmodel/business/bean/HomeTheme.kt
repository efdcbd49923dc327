/*
 * Bundles the theme settings for each home-screen section into one Parcelable value, and each
 * section defaults to its own newly constructed theme object.
 */
package com.pellalix.viewmodel.business.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Explicit nulls still pass the defaults, so readers must null-check every section.
 */
@SuppressLint("ParcelCreator")
@Parcelize
@Keep
data class HomeTheme(
    val banner: BannerTheme? = BannerTheme(),
    val categoryBar: CategoryBarTheme? = CategoryBarTheme(),
    val flipCard: FlipCardTheme? = FlipCardTheme(),
    val navBar: NavBarTheme? = NavBarTheme(),
    val vajraPosition: VajraPositionTheme? = VajraPositionTheme(),
    val capsuleBanner: CapsuleBannerTheme? = CapsuleBannerTheme()
) : Parcelable
