/*
 * Wraps common endpoints, such as file upload and download, popup and banner configuration,
 * version checks and the parameter and code lookups used for sharing, and sends each one through
 * the shared Http helper. Every request builds a new parameter map, and nothing is stored between
 * calls. getUnlimited is the only function that reads session state: it takes invite codes from
 * the stored user login model.
 */
package app.api.business

import app.session.store.SessionStore
import app.text.Base64Util
import com.pellalix.viewmodel.business.model.CommonGetUnlimitedParamResponse
import com.pellalix.viewmodel.business.model.CommonGetUnlimitedResponse
import com.pellalix.viewmodel.business.model.GetBannerConfigResponse
import com.pellalix.viewmodel.business.model.HttpResult
import com.pellalix.viewmodel.business.model.NewPopupResponse
import com.pellalix.viewmodel.business.model.UpdateResult
import com.pellalix.viewmodel.business.model.UploadResultModel
import com.pellalix.viewmodel.business.repository.http.Http
import java.io.File

object CommonApi2 {

  suspend fun uploadFile(type: String, file: File): HttpResult<UploadResultModel>? {
    // The file is read and encoded into a data URI string for the map, and the same File is also
    // passed to Http.upload, so the file contents are handled twice for each upload.
    val hashMap = hashMapOf<String, Any>(
      "type" to type,
      "base64_file" to Base64Util.fileToDataUri(file)
    )
    // The empty string in the third argument is passed as it stands. The result type is nullable,
    // so callers must handle a null return.
    return Http.upload(
      "/v1/common/upload",
      hashMap,
      "",
      file,
      UploadResultModel::class.java
    )
  }

  suspend fun getNewPopup(): HttpResult<NewPopupResponse> {
    val hashMap = HashMap<String, Any>()
    return Http.request("/v100/common/get-new-popup", hashMap, NewPopupResponse::class.java)
  }

  suspend fun getBannerConfig(): HttpResult<GetBannerConfigResponse> {
    val hashMap = HashMap<String, Any>()
    return Http.request("/v100/common/get-banner-config", hashMap, GetBannerConfigResponse::class.java)
  }

  suspend fun getUnlimitedParam(
    activityId: String,
    productId: String,
    type: Int,
    isShowLogoPage: String,
    qstr: String,
    categoryId: String = "",
    visit: String = ""
  ): HttpResult<CommonGetUnlimitedParamResponse> {
    // isStore is always "0". An empty activityId is replaced with "0", while an empty productId,
    // categoryId or visit is sent as an empty string.
    val hashMap: HashMap<String, Any> = hashMapOf(
      "isShowLogoPage" to isShowLogoPage,
      "isStore" to "0",
      "qstr" to qstr,
      "type" to type,
      "activityId" to if (activityId.isNotEmpty()) activityId else "0",
      "productId" to productId,
      "categoryId" to categoryId,
      "visit" to visit
    )
    return Http.request(
      "/v1/common/get-unlimited-param",
      hashMap,
      CommonGetUnlimitedParamResponse::class.java
    )
  }

  suspend fun fetchFile(url: String, path: String, progress: ((Long, Long) -> Unit)? = null): Boolean {
    // Hands the URL, target path and optional progress callback to Http.download and returns its
    // success flag. With no callback, progress is not reported.
    return Http.download(url, path, onProgress = progress)
  }

  suspend fun checkUpdateVersion(): HttpResult<UpdateResult>? {
    val hashMap = HashMap<String, Any>()
    return Http.request("/v100/common/check-update-ver", hashMap, UpdateResult::class.java)
  }

  suspend fun getUnlimited(
    isShowLogoPage: String, page: String
  ): HttpResult<CommonGetUnlimitedResponse> {
    // getUserLoginModel is called twice. When there is no login model, or a code is null, that
    // code becomes an empty string.
    val inviteCode = SessionStore.getUserLoginModel()?.inviteCode ?: ""
    val memberInviteCode = SessionStore.getUserLoginModel()?.memberInviteCode ?: ""
    val hashMap: HashMap<String, Any> = hashMapOf(
      "isShowLogoPage" to isShowLogoPage,
      "page" to page,
      "scene" to "u=${inviteCode}&m=${memberInviteCode}"
    )
    return Http.request(
      "/v1/common/get-unlimited",
      hashMap,
      CommonGetUnlimitedResponse::class.java
    )
  }
}
