/*
 * Parcelable holder for a nullable list of BrandWallModel. Its parcel round trip writes and reads
 * no fields, so every unparcelled copy starts with an empty list.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcel
import android.os.Parcelable

class BrandWallSearchModel() : Parcelable{
    val list: List<BrandWallModel>? = emptyList()
    /**
     * Reads nothing from the parcel, matching writeToParcel, so the rebuilt object keeps the
     * default empty list.
     */
    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this named companion as the CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<BrandWallSearchModel> {
        override fun createFromParcel(parcel: Parcel): BrandWallSearchModel {
            return BrandWallSearchModel(parcel)
        }

        override fun newArray(size: Int): Array<BrandWallSearchModel?> {
            return arrayOfNulls(size)
        }
    }
}
