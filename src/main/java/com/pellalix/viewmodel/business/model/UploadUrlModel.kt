/*
 * Holds two nullable URL strings, both empty by default.
 */
package com.pellalix.viewmodel.business.model

data class UploadUrlModel(
    val real_url: String? = "",
    val encrypt_url: String? = ""
)
