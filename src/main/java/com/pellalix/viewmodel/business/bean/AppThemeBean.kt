/*
 * Parcelable app theme: tab bar, home and item description themes, plus an end time that decides
 * whether it shows.
 */
package com.pellalix.viewmodel.business.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Keep
@SuppressLint("ParcelCreator")
@Parcelize
data class AppThemeBean(
  val endTime: String? = "",
  val tabBar: TabBarTheme? = TabBarTheme(),
  val home: HomeTheme? = HomeTheme(),
  val itemDes: ItemDesc? = ItemDesc(),
) : Parcelable {

  fun showAppTheme(): Boolean {
    // Compared against current epoch seconds; a null or non-numeric endTime becomes 0, so the
    // theme is hidden.
    return (endTime?.toLongOrNull() ?: 0) > Date().time.div(1000)
  }
}
