/*
 * Wraps a set of content and material server endpoints as suspend functions on a stateless
 * singleton. Each function builds its own parameter map and sends it through NetRequestFacade as a
 * GET or a POST. It then switches on the ResponseString result: on Success it parses the body with
 * a new Gson into HttpResultEntity, or HttpDataEntity for the product link, using a generic Type
 * built by TypeBuilder. Parse exceptions and Failure results become a result object with code
 * "-100000", null as the third argument and false as the fourth, so callers inspect the returned
 * object instead of catching these errors. No state is shared between calls, so they need no
 * particular order.
 */
package com.pellalix.viewmodel.business.api.content

import com.google.gson.Gson
import com.pellalix.viewmodel.business.api.content.model.ActivityMaterialsEntity
import com.pellalix.viewmodel.business.api.content.model.GroupMaterialEntity
import com.pellalix.viewmodel.business.api.content.model.GroupTomorrowMaterialListEntity
import com.pellalix.viewmodel.business.api.content.model.MaterialNoticeResult
import com.pellalix.viewmodel.business.api.content.model.MaterialRobotUrl
import com.pellalix.viewmodel.business.api.content.model.MaterialTabResult
import com.pellalix.viewmodel.business.api.content.model.MaterialVidelLinkUrl
import com.pellalix.viewmodel.business.api.content.model.MaterialVideoResult
import com.pellalix.viewmodel.business.api.content.model.ProductLinkEntity
import com.pellalix.viewmodel.business.api.model.HttpDataEntity
import com.pellalix.viewmodel.business.api.model.HttpResultEntity
import com.pellalix.viewmodel.net.reflect.TypeBuilder
import net.rentarex.NetRequestFacade
import net.rentarex.response.ResponseString
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 素材相关网络请求
 */
object ContentApi {
    /**
     * 平台公告列表
     */
    suspend fun getNoticeList(pageNum: Int, pageSize: Int = 20): HttpResultEntity<MaterialNoticeResult> {

        // hashMapOf over Pairs infers HashMap<String, Int>. Because pageSize defaults to 20,
        // getNoticeList(1) sends pageNum=1 and pageSize=20.
        val map = hashMapOf(Pair("pageNum", pageNum), Pair("pageSize", pageSize))

        // Declared without a value. The return below compiles only because both when branches
        // assign it, so any new branch must assign it too.
        var fromJson: HttpResultEntity<MaterialNoticeResult>
        // Sent as a POST. The result is either Success, which carries the body, or Failure, which
        // carries a status code and an error.
        val response: ResponseString = NetRequestFacade.post("content/index/getPlatformNotices/v100", map)
        when (response) {
            is ResponseString.Success -> {
                try {
                    // Builds the parameterized type HttpResultEntity<MaterialNoticeResult>.
                    // Passing HttpResultEntity::class.java alone would erase the type argument,
                    // and Gson would fill the data field with generic maps instead of the model
                    // class.
                    val type = TypeBuilder.newInstance(HttpResultEntity::class.java)
                        .addTypeParam(MaterialNoticeResult::class.java)
                        .build()
                    // A fresh Gson with default settings is created on every call; no instance is
                    // kept on the object.
                    val gson = Gson()
                    // Reading the body is inside the try, so an exception thrown by get() falls
                    // into the same catch as a parse error.
                    val responseString: String = response.get()
                    // Malformed JSON makes Gson throw here, which the catch below turns into a
                    // local error result.
                    fromJson = gson.fromJson<HttpResultEntity<MaterialNoticeResult>>(responseString, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any exception from reading or parsing is printed and swallowed. The caller
                    // gets code "-100000", the error text, null as the third argument and false as
                    // the fourth.
                    fromJson = HttpResultEntity("-100000", "返回结果异常", null, false)
                }
            }
            is ResponseString.Failure -> {
                // The HTTP status code is put in front of the message text below.
                val responseCode = response.statusCode
                // Order matters: ConnectException is a subclass of SocketException, so it must be
                // matched before the SocketException branch, or a refused connection would get the
                // timeout text. A null error or any other type falls to else.
                val message = when (response.error) {
                    is ConnectException -> "请求失败"
                    is UnknownHostException -> "请检查网络连接"
                    is SocketTimeoutException, is SocketException -> "服务器响应超时"
                    else -> "请求失败"
                }
                // Status code and message are joined with no separator; for example, status 500
                // with a ConnectException gives "500请求失败". The code is the same "-100000" as the
                // parse-failure path, so the code alone does not tell the two apart.
                fromJson = HttpResultEntity("-100000", "${responseCode}${message}", null, false)
            }
        }
        // Exactly one of the three assignments above has run by this point.
        return fromJson
    }

    /**
     * 获取素材分类
     */
    suspend fun getMaterialTabs(): HttpResultEntity<MaterialTabResult> {
        // The explicit Map<String, Any> type is needed because an empty mapOf() gives the compiler
        // nothing to infer the types from. The GET below therefore sends no parameters.
        val map:Map<String,Any> = mapOf()
        var fromJson: HttpResultEntity<MaterialTabResult>
        val response: ResponseString = NetRequestFacade.get("content/index/tabs/v101", map)
        when (response) {
            is ResponseString.Success -> {
                try {
                    // Same wrapper, parameterized with MaterialTabResult, so the data field is
                    // parsed into the tab model.
                    val type = TypeBuilder.newInstance(HttpResultEntity::class.java)
                        .addTypeParam(MaterialTabResult::class.java)
                        .build()
                    val gson = Gson()
                    val responseString: String = response.get()
                    fromJson = gson.fromJson<HttpResultEntity<MaterialTabResult>>(responseString, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Same local fallback as the other methods: printed stack trace, code
                    // "-100000", null third argument and false fourth.
                    fromJson = HttpResultEntity("-100000", "返回结果异常", null, false)
                }
            }
            is ResponseString.Failure -> {
                val responseCode = response.statusCode
                // Same exception-to-text mapping as getNoticeList, including the rule that
                // ConnectException is checked before SocketException.
                val message = when (response.error) {
                    is ConnectException -> "请求失败"
                    is UnknownHostException -> "请检查网络连接"
                    is SocketTimeoutException, is SocketException -> "服务器响应超时"
                    else -> "请求失败"
                }
                fromJson = HttpResultEntity("-100000", "${responseCode}${message}", null, false)
            }
        }
        return fromJson
    }

    /**
     * 获取店主素材分类
     */
    suspend fun getShopKeeperTabs(): HttpResultEntity<MaterialTabResult> {
        // Empty parameter map, as in getMaterialTabs.
        val map:Map<String,Any> = mapOf()
        var fromJson: HttpResultEntity<MaterialTabResult>
        // Same request and parsing as getMaterialTabs, but against the shop keeper tab
        // endpoint; both return MaterialTabResult.
        val response: ResponseString = NetRequestFacade.get("content/index/shopTabs/v100", map)
        when (response) {
            is ResponseString.Success -> {
                try {
                    // The Type here is identical to the one in getMaterialTabs, so both endpoints
                    // must return the same JSON shape.
                    val type = TypeBuilder.newInstance(HttpResultEntity::class.java)
                        .addTypeParam(MaterialTabResult::class.java)
                        .build()
                    val gson = Gson()
                    val responseString: String = response.get()
                    fromJson = gson.fromJson<HttpResultEntity<MaterialTabResult>>(responseString, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    fromJson = HttpResultEntity("-100000", "返回结果异常", null, false)
                }
            }
            is ResponseString.Failure -> {
                val responseCode = response.statusCode
                val message = when (response.error) {
                    is ConnectException -> "请求失败"
                    is UnknownHostException -> "请检查网络连接"
                    is SocketTimeoutException, is SocketException -> "服务器响应超时"
                    else -> "请求失败"
                }
                // The failure result has the same shape as in every other method: status code
                // followed by text, under code "-100000".
                fromJson = HttpResultEntity("-100000", "${responseCode}${message}", null, false)
            }
        }
        return fromJson
    }

    /**
     * 物料中心视频列表
     */
    suspend fun getMaterialVideos(pageNum: Int, pageSize: Int = 20): HttpResultEntity<MaterialVideoResult> {

        // Same paging parameters and default page size as getNoticeList.
        val map = hashMapOf(Pair("pageNum", pageNum), Pair("pageSize", pageSize))
        var fromJson: HttpResultEntity<MaterialVideoResult>
        // Sent as a POST, like the notice list, unlike the GET used for the tab lists.
        val response: ResponseString = NetRequestFacade.post("content/index/videos/v100", map)
        when (response) {
            is ResponseString.Success -> {
                try {
                    // Parses the data field into MaterialVideoResult.
                    val type = TypeBuilder.newInstance(HttpResultEntity::class.java)
                        .addTypeParam(MaterialVideoResult::class.java)
                        .build()
                    val gson = Gson()
                    val responseString: String = response.get()
                    fromJson = gson.fromJson<HttpResultEntity<MaterialVideoResult>>(responseString, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    fromJson = HttpResultEntity("-100000", "返回结果异常", null, false)
                }
            }
            is ResponseString.Failure -> {
                val responseCode = response.statusCode
                // Socket timeouts and plain socket errors share the timeout text. A
                // ConnectException is matched first and gets the generic failure text.
                val message = when (response.error) {
                    is ConnectException -> "请求失败"
                    is UnknownHostException -> "请检查网络连接"
                    is SocketTimeoutException, is SocketException -> "服务器响应超时"
                    else -> "请求失败"
                }
                fromJson = HttpResultEntity("-100000", "${responseCode}${message}", null, false)
            }
        }
        return fromJson
    }

    /**
     * 明日素材
     */
    suspend fun getTomorrowMaterials(materialChannelCode: String): HttpResultEntity<GroupTomorrowMaterialListEntity> {

        // Built as HashMap<String, Any> and filled in afterwards; the channel code is the only
        // parameter.
        val map = HashMap<String, Any>()
        map["materialChannelCode"] = materialChannelCode

        var fromJson: HttpResultEntity<GroupTomorrowMaterialListEntity>
        // Sent as a GET with materialChannelCode as its only parameter.
        val response: ResponseString = NetRequestFacade.get("content/index/tomorrowMaterials/v100", map)
        when (response) {
            is ResponseString.Success -> {
                try {
                    // Parses the data field into GroupTomorrowMaterialListEntity.
                    val type = TypeBuilder.newInstance(HttpResultEntity::class.java)
                        .addTypeParam(GroupTomorrowMaterialListEntity::class.java)
                        .build()
                    val gson = Gson()
                    val responseString: String = response.get()
                    fromJson = gson.fromJson<HttpResultEntity<GroupTomorrowMaterialListEntity>>(responseString, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The fallback keeps this method's return type while carrying null as its
                    // third argument.
                    fromJson = HttpResultEntity("-100000", "返回结果异常", null, false)
                }
            }
            is ResponseString.Failure -> {
                val responseCode = response.statusCode
                val message = when (response.error) {
                    is ConnectException -> "请求失败"
                    is UnknownHostException -> "请检查网络连接"
                    is SocketTimeoutException, is SocketException -> "服务器响应超时"
                    else -> "请求失败"
                }
                fromJson = HttpResultEntity("-100000", "${responseCode}${message}", null, false)
            }
        }
        return fromJson
    }

    /**
     * 组物料
     */
    suspend fun getGroupMaterial(): HttpResultEntity<GroupMaterialEntity> {
        // Mutable but never filled, so the GET sends no parameters.
        val map = HashMap<String, Any>()
        var fromJson: HttpResultEntity<GroupMaterialEntity>
        val response: ResponseString = NetRequestFacade.get("content/index/groupMaterial/v100", map)
        when (response) {
            is ResponseString.Success -> {
                try {
                    // Parses the data field into GroupMaterialEntity.
                    val type = TypeBuilder.newInstance(HttpResultEntity::class.java)
                        .addTypeParam(GroupMaterialEntity::class.java)
                        .build()
                    val gson = Gson()
                    val responseString: String = response.get()
                    fromJson = gson.fromJson<HttpResultEntity<GroupMaterialEntity>>(responseString, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    fromJson = HttpResultEntity("-100000", "返回结果异常", null, false)
                }
            }
            is ResponseString.Failure -> {
                val responseCode = response.statusCode
                val message = when (response.error) {
                    is ConnectException -> "请求失败"
                    is UnknownHostException -> "请检查网络连接"
                    is SocketTimeoutException, is SocketException -> "服务器响应超时"
                    else -> "请求失败"
                }
                // The result uses the same code as a parse failure; only the message text differs.
                fromJson = HttpResultEntity("-100000", "${responseCode}${message}", null, false)
            }
        }
        return fromJson
    }

    /**
     * 获取活动素材详情
     */
    suspend fun getActivityMaterials(activityId: String): HttpResultEntity<ActivityMaterialsEntity> {
        // The activity id is the only parameter.
        val map = HashMap<String, Any>()
        map["activityId"] = activityId

        var fromJson: HttpResultEntity<ActivityMaterialsEntity>
        // Sent as a GET to the activity-materials endpoint.
        val response: ResponseString = NetRequestFacade.get("content/index/activityMaterials/v100", map)
        when (response) {
            is ResponseString.Success -> {
                try {
                    // Parses the data field into ActivityMaterialsEntity.
                    val type = TypeBuilder.newInstance(HttpResultEntity::class.java)
                        .addTypeParam(ActivityMaterialsEntity::class.java)
                        .build()
                    val gson = Gson()
                    val responseString: String = response.get()
                    fromJson = gson.fromJson<HttpResultEntity<ActivityMaterialsEntity>>(responseString, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    fromJson = HttpResultEntity("-100000", "返回结果异常", null, false)
                }
            }
            is ResponseString.Failure -> {
                val responseCode = response.statusCode
                val message = when (response.error) {
                    is ConnectException -> "请求失败"
                    is UnknownHostException -> "请检查网络连接"
                    is SocketTimeoutException, is SocketException -> "服务器响应超时"
                    else -> "请求失败"
                }
                fromJson = HttpResultEntity("-100000", "${responseCode}${message}", null, false)
            }
        }
        return fromJson
    }

    /**
     * 生成海报 token
     */
    suspend fun getGeneratePosterToken(materialType: String,
        template: String,
        activityId: String,
        productId: String,
        skipType: String): HttpResultEntity<MaterialRobotUrl> {

        // Using to pairs infers HashMap<String, String>. All five values are sent as given,
        // including empty strings; no key is left out.
        val map = hashMapOf(
            "materialType" to materialType,
            "template" to template,
            "activityId" to activityId,
            "productId" to productId,
            "skipType" to skipType
        )

        var fromJson: HttpResultEntity<MaterialRobotUrl>
        // Sent as a POST with all five poster parameters.
        val response: ResponseString = NetRequestFacade.post("content/index/generatePosterToken/v100", map)
        when (response) {
            is ResponseString.Success -> {
                try {
                    // Parses the data field into MaterialRobotUrl.
                    val type = TypeBuilder.newInstance(HttpResultEntity::class.java)
                        .addTypeParam(MaterialRobotUrl::class.java)
                        .build()
                    val gson = Gson()
                    val responseString: String = response.get()
                    fromJson = gson.fromJson<HttpResultEntity<MaterialRobotUrl>>(responseString, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    fromJson = HttpResultEntity("-100000", "返回结果异常", null, false)
                }
            }
            is ResponseString.Failure -> {
                val responseCode = response.statusCode
                val message = when (response.error) {
                    is ConnectException -> "请求失败"
                    is UnknownHostException -> "请检查网络连接"
                    is SocketTimeoutException, is SocketException -> "服务器响应超时"
                    else -> "请求失败"
                }
                // Failure result built the same way as in the other methods.
                fromJson = HttpResultEntity("-100000", "${responseCode}${message}", null, false)
            }
        }
        return fromJson
    }

    /**
     * 获取视频链接
     */
    suspend fun copyVideoLink(videoId: String): HttpResultEntity<MaterialVidelLinkUrl> {

        // The video id is the only parameter.
        val map = hashMapOf(
            "videoId" to videoId
        )

        var fromJson: HttpResultEntity<MaterialVidelLinkUrl>
        // Sent as a GET to the v101 path of the video link endpoint.
        val response: ResponseString = NetRequestFacade.get("content/video/getWxMaterialUrl/v101", map)
        when (response) {
            is ResponseString.Success -> {
                try {
                    // Parses the data field into MaterialVidelLinkUrl.
                    val type = TypeBuilder.newInstance(HttpResultEntity::class.java)
                        .addTypeParam(MaterialVidelLinkUrl::class.java)
                        .build()
                    val gson = Gson()
                    val responseString: String = response.get()
                    fromJson = gson.fromJson<HttpResultEntity<MaterialVidelLinkUrl>>(responseString, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    fromJson = HttpResultEntity("-100000", "返回结果异常", null, false)
                }
            }
            is ResponseString.Failure -> {
                val responseCode = response.statusCode
                val message = when (response.error) {
                    is ConnectException -> "请求失败"
                    is UnknownHostException -> "请检查网络连接"
                    is SocketTimeoutException, is SocketException -> "服务器响应超时"
                    else -> "请求失败"
                }
                // Failure result with status code and mapped text under code "-100000".
                fromJson = HttpResultEntity("-100000", "${responseCode}${message}", null, false)
            }
        }
        return fromJson
    }

    /**
     * 获取商品链接
     */
    suspend fun getProductLink(
        activityId: String,
        productId: String = ""
    ): HttpDataEntity<ProductLinkEntity> {
        // This is the same HashMap class used elsewhere, written with its full java.util name.
        val map = java.util.HashMap<String, Any>()
        map["activityId"] = activityId
        // The empty default decides the branch. getProductLink("a") sends activityId=a and
        // associat=1 with no productId key. getProductLink("a", "p") sends activityId=a,
        // associat=2 and productId=p.
        if (productId.isEmpty()) {
            map["associat"] = 1
        } else {
            map["associat"] = 2
            map["productId"] = productId
        }


        // Unlike every other method here, this one returns HttpDataEntity, so callers handle a
        // different wrapper type.
        var fromJson: HttpDataEntity<ProductLinkEntity>
        val response: ResponseString = NetRequestFacade.get("content/video/productLink/v100", map)
        when (response) {
            is ResponseString.Success -> {
                try {
                    // The Type is built on HttpDataEntity, so the JSON is read with that class's
                    // fields.
                    val type = TypeBuilder.newInstance(HttpDataEntity::class.java)
                        .addTypeParam(ProductLinkEntity::class.java)
                        .build()
                    val gson = Gson()
                    val responseString: String = response.get()
                    fromJson = gson.fromJson<HttpDataEntity<ProductLinkEntity>>(responseString, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The local fallback uses the HttpDataEntity constructor with the same
                    // four-argument shape as the other methods.
                    fromJson = HttpDataEntity("-100000", "返回结果异常", null, false)
                }
            }
            is ResponseString.Failure -> {
                val responseCode = response.statusCode
                // Same exception-to-text mapping as the other methods.
                val message = when (response.error) {
                    is ConnectException -> "请求失败"
                    is UnknownHostException -> "请检查网络连接"
                    is SocketTimeoutException, is SocketException -> "服务器响应超时"
                    else -> "请求失败"
                }
                // The failure result is an HttpDataEntity, keeping this method's return type
                // consistent on every path.
                fromJson = HttpDataEntity("-100000", "${responseCode}${message}", null, false)
            }
        }
        // Exactly one of the three assignments above has run by this point.
        return fromJson
    }
}
