package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

//--------------分享商品的数据信息--------------
@Keep
@Parcelize
@SuppressLint("ParcelCreator")
data class ShareShopH5ResultEntity(
        val item: ItemResponse? = ItemResponse()
) : Parcelable
