/*
 * Parcelable result that carries a category list and two string fields; omitted arguments default
 * to an empty list and "0".
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IndexCategoryResultModel(var categoryList: List<CategoryModel>? = emptyList(),
                                    val responseStamp: String? = "0",
                                    val preCount: String? = "0" ): Parcelable
