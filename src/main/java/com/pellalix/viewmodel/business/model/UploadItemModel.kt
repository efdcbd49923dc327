/*
 * Holds a nullable list of UploadUrlModel entries that defaults to empty rather than null.
 */
package com.pellalix.viewmodel.business.model

data class UploadItemModel(
    val urls: List<UploadUrlModel>? = emptyList()
)
