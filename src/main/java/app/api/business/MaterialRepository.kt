/*
 * Reads conference material with GET requests: the dated merge list, one activity's brand detail,
 * and one brand's material within an activity. Each call builds its own map of query values and
 * parses the body into the model class it names.
 */
package app.api.business

import com.pellalix.viewmodel.business.model.HttpResult
import com.pellalix.viewmodel.business.model.MainMaterialHeadResponse
import com.pellalix.viewmodel.business.model.MaterialBrandDetailsModel
import com.pellalix.viewmodel.business.model.MaterialListModel
import com.pellalix.viewmodel.business.repository.http.Http

object MaterialRepository {

    @JvmField
    val instance: MaterialRepository = this

    /**
     * Only activityId is sent; an empty string still goes out as an empty parameter.
     */
    suspend fun getBrandDetail(activityId: String): HttpResult<MaterialBrandDetailsModel> {
        val args = hashMapOf<String, Any>("activityId" to activityId)
        // GET requests here, unlike the POSTs in the login and pay repositories; the map becomes
        // query parameters.
        return Http.get("/v1/conference/brand-detail", args, MaterialBrandDetailsModel::class.java)
    }

    /**
     * An empty formCode sends no "date" parameter at all, rather than an empty one, leaving the
     * server to choose the date.
     */
    suspend fun getMergeList(formCode: String): HttpResult<MainMaterialHeadResponse> {
        val args = HashMap<String, Any>()
        if (formCode.isNotEmpty()) {
            // The parameter is named formCode but is sent as "date".
            args["date"] = formCode
        }
        return Http.get("/v1/conference/merge-list", args, MainMaterialHeadResponse::class.java)
    }

    /**
     * Both ids are always sent, even when empty, unlike formCode in getMergeList.
     */
    suspend fun getBrandMaterial(activityId: String, brandID: String): HttpResult<MaterialListModel> {
        // brandID is sent as "merchantId"; the request key differs from the parameter name.
        val args = hashMapOf<String, Any>("activityId" to activityId, "merchantId" to brandID)
        return Http.get("/v1/conference/brand-material", args, MaterialListModel::class.java)
    }
}
