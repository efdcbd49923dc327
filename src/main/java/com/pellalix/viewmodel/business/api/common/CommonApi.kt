/*
 * Downloads a URL to a local path through NetRequestFacade with empty headers and parameters. It
 * passes the optional progress callback along unchanged and converts the result with toEntity.
 */
package com.pellalix.viewmodel.business.api.common

import app.network.toEntity
import com.pellalix.viewmodel.business.api.model.HttpDownloadResultEntity
import net.rentarex.NetRequestFacade

object CommonApi {

    suspend fun simpleDownload(
        url: String,
        path: String,
        progress: ((Long, Long) -> Unit)? = null
    ): HttpDownloadResultEntity {
        val headers = HashMap<String, String>()
        val parameters = HashMap<String, String>()
        val result = NetRequestFacade.requestWithProgress(url, path, headers, parameters, progress)
        return result.toEntity()
    }
}
