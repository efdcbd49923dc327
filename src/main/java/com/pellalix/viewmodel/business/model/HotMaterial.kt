/*
 * Parcelable record of material, type, goods details, robot and template; every field is nullable,
 * and only robot defaults to null.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HotMaterial(
    val material:String? = "",
    val type:Int? = 0,
    val goodsDetail: MaterialGoodsDetailModel? = MaterialGoodsDetailModel(),
    val robot: MaterialtRobot? = null,
    val template:String? = ""
) : Parcelable
