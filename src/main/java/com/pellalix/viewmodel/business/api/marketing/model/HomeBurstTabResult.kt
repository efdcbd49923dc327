/*
 * Parcelable wrapper around tab entries; tabList defaults to empty yet may be null.
 */
package com.pellalix.viewmodel.business.api.marketing.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class HomeBurstTabResult(val tabList: List<HomeBurstTabModel>? = emptyList()) : Parcelable
