/*
 * Parcelable wrapper around one photo Uri, with a string key constant "PhotosResult".
 */
package com.pellalix.viewmodel.business.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class YcPhoto(val uri: Uri) : Parcelable {
    companion object{
        const val KeyOfPhotosResult ="PhotosResult"
    }
}
