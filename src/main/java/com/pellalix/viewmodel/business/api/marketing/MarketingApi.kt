/*
 * Wraps the marketing endpoints of the backend. Each suspend function builds a query map, issues
 * one GET through NetRequestFacade, and turns the ResponseString into an HttpResultEntity of the
 * matching model type. A Success body is parsed by Gson against a parameterized type from
 * TypeBuilder, and a parse failure becomes a fallback entity instead of an exception. A Failure
 * becomes a fallback entity whose message puts the status code before a Chinese text chosen by
 * exception class. Callers get a result object in both branches and must inspect it. Only
 * getGridding reads shared state, the login model in SessionStore.
 */
package com.pellalix.viewmodel.business.api.marketing

import com.google.gson.Gson
import com.pellalix.viewmodel.business.api.marketing.model.BannerListEntity
import com.pellalix.viewmodel.business.api.marketing.model.CategoryTabResult
import com.pellalix.viewmodel.business.api.marketing.model.CopyDetailEntity
import com.pellalix.viewmodel.business.api.marketing.model.GriddingEntity
import com.pellalix.viewmodel.business.api.marketing.model.HomeActivityBrandResult
import com.pellalix.viewmodel.business.api.marketing.model.HomeBurstGoodsResult
import com.pellalix.viewmodel.business.api.marketing.model.HomeBurstTabResult
import com.pellalix.viewmodel.business.api.marketing.model.HomeDotsEntity
import com.pellalix.viewmodel.business.api.marketing.model.HomeSearchHintEntity
import com.pellalix.viewmodel.business.api.marketing.model.MainAdvertisingEntity
import com.pellalix.viewmodel.business.api.marketing.model.ShopBriefEntity
import com.pellalix.viewmodel.business.api.model.HttpResultEntity
import com.pellalix.viewmodel.net.reflect.TypeBuilder
import app.session.store.SessionStore
import net.rentarex.NetRequestFacade
import net.rentarex.response.ResponseString
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * The object has no fields, and each call creates its own request map and Gson instance, so
 * concurrent calls share nothing here. The functions differ only in path, query map and model
 * class. The Success/Failure handling is copied into each one, so any change to the error mapping
 * must be repeated in all eleven.
 */
object MarketingApi {

//    首页banner图
    suspend fun getBannerList(bannerType: String): HttpResultEntity<BannerListEntity> {
        val requestMap = hashMapOf(
            "bannerType" to bannerType
        )
        // Only this network call sits outside the try block. An exception thrown by
        // NetRequestFacade.get itself therefore reaches the caller instead of becoming a fallback
        // result. Transport errors reported as ResponseString.Failure are handled below.
        val response = NetRequestFacade.get(
            "marketing/common/banner-list/v100",
            requestMap
        )

        // Because this when is used as an expression it must be exhaustive. It compiles only while
        // Success and Failure cover every ResponseString subtype, so a new subtype would have to
        // be handled here and in every other function.
        return when (response) {
            is ResponseString.Success -> {
                try {
                    // Gson cannot recover the generic argument from HttpResultEntity::class.java
                    // alone, so the Type built here carries BannerListEntity as its type argument.
                    // With the raw class, the payload would be parsed into generic maps and would
                    // fail later, when it is read as BannerListEntity.
                    val type: Type = TypeBuilder
                        .newInstance(HttpResultEntity::class.java)
                        .addTypeParam(BannerListEntity::class.java)
                        .build()
                    // If the body is empty, Gson returns null. Because result is declared
                    // non-null, Kotlin then throws at this assignment. That case, like malformed
                    // JSON, lands in the catch below.
                    val result: HttpResultEntity<BannerListEntity> = Gson().fromJson(response.get(), type)
                    result
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Parse failures return the same -100000 first argument as network failures.
                    // Only the message, 返回结果异常 (an abnormal-result text), tells them apart. The
                    // last two positions hold null and false.
                    HttpResultEntity("-100000", "返回结果异常", null, false)
                }
            }
            is ResponseString.Failure -> {
                var message = "请求失败"
                // Order matters here. ConnectException is a subclass of SocketException, so it
                // must be tested first to keep the generic 请求失败 text. Moving the SocketException
                // branch above it would show the timeout text for refused connections.
                // SocketTimeoutException is not a SocketException, so it is listed separately. Any
                // other error keeps the initial text.
                when (response.error) {
                    is ConnectException -> {
                        message = "请求失败"
                    }
                    is UnknownHostException -> {
                        // UnknownHostException is raised when the host name cannot be resolved,
                        // and it gets the check-your-network text.
                        message = "请检查网络连接"
                    }
                    is SocketTimeoutException,
                    is SocketException -> {
                        message = "服务器响应超时"
                    }
                }
                // The status code is joined directly before the text, with no separator. For
                // example, a statusCode of 504 with a SocketTimeoutException gives the message
                // 504服务器响应超时.
                HttpResultEntity("-100000", "${response.statusCode}$message", null, false)
            }
        }
    }

    suspend fun getDots(): HttpResultEntity<HomeDotsEntity> {
        // There are no query parameters. The empty map still fills the params argument that every
        // call in this object supplies.
        val requestMap = hashMapOf<String, Any>()
        val response = NetRequestFacade.get(
            "marketing/index/dots/v100",
            requestMap
        )

        return when (response) {
            is ResponseString.Success -> {
                try {
                    val type: Type = TypeBuilder
                        .newInstance(HttpResultEntity::class.java)
                        .addTypeParam(HomeDotsEntity::class.java)
                        .build()
                    // This is the same parse path as getBannerList, with HomeDotsEntity as the
                    // type argument. Keep the class in addTypeParam in step with the declared
                    // result type: a mismatch is not caught at compile time and only fails when
                    // the data is read.
                    val result: HttpResultEntity<HomeDotsEntity> = Gson().fromJson(response.get(), type)
                    result
                } catch (e: Exception) {
                    e.printStackTrace()
                    HttpResultEntity("-100000", "返回结果异常", null, false)
                }
            }
            is ResponseString.Failure -> {
                var message = "请求失败"
                when (response.error) {
                    is ConnectException -> {
                        message = "请求失败"
                    }
                    is UnknownHostException -> {
                        message = "请检查网络连接"
                    }
                    is SocketTimeoutException,
                    is SocketException -> {
                        message = "服务器响应超时"
                    }
                }
                // Both fallback branches in this function return -100000, so a caller cannot tell
                // a transport failure from a parse failure by the first argument.
                HttpResultEntity("-100000", "${response.statusCode}$message", null, false)
            }
        }
    }

//    获取栏目分类列表
    suspend fun getCategoryTab(): HttpResultEntity<CategoryTabResult> {
        val requestMap = hashMapOf<String, Any>()
        val response = NetRequestFacade.get(
            "marketing/common/category-tab/v100",
            requestMap
        )

        return when (response) {
            is ResponseString.Success -> {
                try {
                    val type: Type = TypeBuilder
                        .newInstance(HttpResultEntity::class.java)
                        .addTypeParam(CategoryTabResult::class.java)
                        .build()
                    val result: HttpResultEntity<CategoryTabResult> = Gson().fromJson(response.get(), type)
                    result
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The exception is only printed through printStackTrace. The caller sees just
                    // the fallback entity and its message, without the cause.
                    HttpResultEntity("-100000", "返回结果异常", null, false)
                }
            }
            is ResponseString.Failure -> {
                var message = "请求失败"
                when (response.error) {
                    is ConnectException -> {
                        message = "请求失败"
                    }
                    is UnknownHostException -> {
                        message = "请检查网络连接"
                    }
                    is SocketTimeoutException,
                    is SocketException -> {
                        message = "服务器响应超时"
                    }
                }
                HttpResultEntity("-100000", "${response.statusCode}$message", null, false)
            }
        }
    }

//    获取会员分配的专区接口
    suspend fun getGridding(): HttpResultEntity<GriddingEntity> {
        // The invite code comes from the logged-in user model. With no session, userLoginModel is
        // null and an empty string is sent instead, so the request is still made rather than
        // skipped.
        val loginModel = SessionStore.userLoginModel
        val requestMap = hashMapOf(
            "memberInviteCode" to (loginModel?.memberInviteCode ?: "")
        )
        val response = NetRequestFacade.get(
            "marketing/index/gridding/v100",
            requestMap
        )

        return when (response) {
            is ResponseString.Success -> {
                try {
                    val type: Type = TypeBuilder
                        .newInstance(HttpResultEntity::class.java)
                        .addTypeParam(GriddingEntity::class.java)
                        .build()
                    // GriddingEntity is parsed the same way as every other model here. A session
                    // without an invite code changes only the query, not this handling.
                    val result: HttpResultEntity<GriddingEntity> = Gson().fromJson(response.get(), type)
                    result
                } catch (e: Exception) {
                    e.printStackTrace()
                    HttpResultEntity("-100000", "返回结果异常", null, false)
                }
            }
            is ResponseString.Failure -> {
                var message = "请求失败"
                when (response.error) {
                    is ConnectException -> {
                        message = "请求失败"
                    }
                    is UnknownHostException -> {
                        message = "请检查网络连接"
                    }
                    is SocketTimeoutException,
                    is SocketException -> {
                        message = "服务器响应超时"
                    }
                }
                HttpResultEntity("-100000", "${response.statusCode}$message", null, false)
            }
        }
    }

//    获取搜索提示词

    suspend fun getSearchHint(): HttpResultEntity<HomeSearchHintEntity> {
        // This endpoint takes no query arguments. The request differs from getShopBrief and
        // getCopyDetail only by its path.
        val requestMap = hashMapOf<String, Any>()
        val response = NetRequestFacade.get(
            "marketing/search/hint/v100",
            requestMap
        )

        return when (response) {
            is ResponseString.Success -> {
                try {
                    val type: Type = TypeBuilder
                        .newInstance(HttpResultEntity::class.java)
                        .addTypeParam(HomeSearchHintEntity::class.java)
                        .build()
                    val result: HttpResultEntity<HomeSearchHintEntity> = Gson().fromJson(response.get(), type)
                    result
                } catch (e: Exception) {
                    e.printStackTrace()
                    HttpResultEntity("-100000", "返回结果异常", null, false)
                }
            }
            is ResponseString.Failure -> {
                var message = "请求失败"
                when (response.error) {
                    is ConnectException -> {
                        message = "请求失败"
                    }
                    is UnknownHostException -> {
                        message = "请检查网络连接"
                    }
                    is SocketTimeoutException,
                    is SocketException -> {
                        message = "服务器响应超时"
                    }
                }
                HttpResultEntity("-100000", "${response.statusCode}$message", null, false)
            }
        }
    }

//    获取店铺简介

    suspend fun getShopBrief(): HttpResultEntity<ShopBriefEntity> {
        val requestMap = hashMapOf<String, Any>()
        val response = NetRequestFacade.get(
            "marketing/index/shop-brief/v100",
            requestMap
        )

        return when (response) {
            is ResponseString.Success -> {
                try {
                    val type: Type = TypeBuilder
                        .newInstance(HttpResultEntity::class.java)
                        .addTypeParam(ShopBriefEntity::class.java)
                        .build()
                    // ShopBriefEntity must match the declared result type. Gson fills only the
                    // fields whose names match JSON keys and leaves missing ones unset. That can
                    // mean null even in non-null Kotlin properties, which then fails only where
                    // such a field is read.
                    val result: HttpResultEntity<ShopBriefEntity> = Gson().fromJson(response.get(), type)
                    result
                } catch (e: Exception) {
                    e.printStackTrace()
                    HttpResultEntity("-100000", "返回结果异常", null, false)
                }
            }
            is ResponseString.Failure -> {
                var message = "请求失败"
                when (response.error) {
                    is ConnectException -> {
                        message = "请求失败"
                    }
                    is UnknownHostException -> {
                        message = "请检查网络连接"
                    }
                    is SocketTimeoutException,
                    is SocketException -> {
                        message = "服务器响应超时"
                    }
                }
                HttpResultEntity("-100000", "${response.statusCode}$message", null, false)
            }
        }
    }

//    首页获取文案详情
    suspend fun getCopyDetail(): HttpResultEntity<CopyDetailEntity> {
        val requestMap = hashMapOf<String, Any>()
        val response = NetRequestFacade.get(
            "marketing/common/copy-detail/v100",
            requestMap
        )

        return when (response) {
            is ResponseString.Success -> {
                try {
                    val type: Type = TypeBuilder
                        .newInstance(HttpResultEntity::class.java)
                        .addTypeParam(CopyDetailEntity::class.java)
                        .build()
                    // CopyDetailEntity follows the same contract: any JSON that does not fit it
                    // ends in the catch with the 返回结果异常 fallback.
                    val result: HttpResultEntity<CopyDetailEntity> = Gson().fromJson(response.get(), type)
                    result
                } catch (e: Exception) {
                    e.printStackTrace()
                    HttpResultEntity("-100000", "返回结果异常", null, false)
                }
            }
            is ResponseString.Failure -> {
                var message = "请求失败"
                when (response.error) {
                    is ConnectException -> {
                        message = "请求失败"
                    }
                    is UnknownHostException -> {
                        message = "请检查网络连接"
                    }
                    is SocketTimeoutException,
                    is SocketException -> {
                        message = "服务器响应超时"
                    }
                }
                HttpResultEntity("-100000", "${response.statusCode}$message", null, false)
            }
        }
    }

//    根据栏目id获取首页主广告出现情况
    suspend fun getMainAdvertising(categoryId: String): HttpResultEntity<MainAdvertisingEntity> {
        // categoryId is forwarded as given, with no check. getActivityBrandList sends the same key
        // name.
        val requestMap = hashMapOf(
            "categoryId" to categoryId
        )
        val response = NetRequestFacade.get(
            "marketing/index/main-advertising/v100",
            requestMap
        )

        return when (response) {
            is ResponseString.Success -> {
                try {
                    val type: Type = TypeBuilder
                        .newInstance(HttpResultEntity::class.java)
                        .addTypeParam(MainAdvertisingEntity::class.java)
                        .build()
                    val result: HttpResultEntity<MainAdvertisingEntity> = Gson().fromJson(response.get(), type)
                    result
                } catch (e: Exception) {
                    e.printStackTrace()
                    HttpResultEntity("-100000", "返回结果异常", null, false)
                }
            }
            is ResponseString.Failure -> {
                var message = "请求失败"
                when (response.error) {
                    is ConnectException -> {
                        message = "请求失败"
                    }
                    is UnknownHostException -> {
                        message = "请检查网络连接"
                    }
                    is SocketTimeoutException,
                    is SocketException -> {
                        message = "服务器响应超时"
                    }
                }
                HttpResultEntity("-100000", "${response.statusCode}$message", null, false)
            }
        }
    }

//    获取爆款栏目列表
    suspend fun getBurstTabList(
        pageSize: Int = 4
    ): HttpResultEntity<HomeBurstTabResult> {
        // hashMapOf infers HashMap<String, Int> here, because the only value is pageSize. pageSize
        // is 4 when the caller omits it.
        val requestMap = hashMapOf(
            "pageSize" to pageSize
        )
        // The map is passed by the name params here; positional passing in the other calls targets
        // the same parameter.
        val response = NetRequestFacade.get(
            "marketing/index/tab-list/v100",
            params = requestMap
        )

        return when (response) {
            is ResponseString.Success -> {
                try {
                    val type: Type = TypeBuilder
                        .newInstance(HttpResultEntity::class.java)
                        .addTypeParam(HomeBurstTabResult::class.java)
                        .build()
                    val result: HttpResultEntity<HomeBurstTabResult> = Gson().fromJson(response.get(), type)
                    result
                } catch (e: Exception) {
                    e.printStackTrace()
                    HttpResultEntity("-100000", "返回结果异常", null, false)
                }
            }
            is ResponseString.Failure -> {
                var message = "请求失败"
                when (response.error) {
                    is ConnectException -> {
                        message = "请求失败"
                    }
                    is UnknownHostException -> {
                        message = "请检查网络连接"
                    }
                    is SocketTimeoutException,
                    is SocketException -> {
                        message = "服务器响应超时"
                    }
                }
                HttpResultEntity("-100000", "${response.statusCode}$message", null, false)
            }
        }
    }

//    分页获取爆款活动表
    suspend fun getBurstGoodsList(
        type: String,
        pageNum: Int,
        pageSize: Int
    ): HttpResultEntity<HomeBurstGoodsResult> {
        // type is sent as a String, while pageNum and pageSize are sent as Ints. Nothing checks
        // their ranges, so the page numbering base and the size limits are whatever the caller
        // passes.
        val requestMap = hashMapOf(
            "type" to type,
            "pageNum" to pageNum,
            "pageSize" to pageSize
        )
        val response = NetRequestFacade.get(
            "marketing/index/hot-sale/v100",
            requestMap
        )

        return when (response) {
            is ResponseString.Success -> {
                try {
                    // This local val type shadows the String parameter named type for the rest of
                    // the try block. Any use of the parameter must come before this line, as the
                    // request map does.
                    val type: Type = TypeBuilder
                        .newInstance(HttpResultEntity::class.java)
                        .addTypeParam(HomeBurstGoodsResult::class.java)
                        .build()
                    val result: HttpResultEntity<HomeBurstGoodsResult> = Gson().fromJson(response.get(), type)
                    result
                } catch (e: Exception) {
                    e.printStackTrace()
                    HttpResultEntity("-100000", "返回结果异常", null, false)
                }
            }
            is ResponseString.Failure -> {
                var message = "请求失败"
                when (response.error) {
                    is ConnectException -> {
                        message = "请求失败"
                    }
                    is UnknownHostException -> {
                        message = "请检查网络连接"
                    }
                    is SocketTimeoutException,
                    is SocketException -> {
                        message = "服务器响应超时"
                    }
                }
                HttpResultEntity("-100000", "${response.statusCode}$message", null, false)
            }
        }
    }

    /**
     * 品牌活动
     */
    suspend fun getActivityBrandList(
        categoryId: String,
        pageNum: Int,
        pageSize: Int = 10,
        timeSort: Int,
        saleSort: Int,
    ): HttpResultEntity<HomeActivityBrandResult> {
        // isFold is fixed at 1 on every call, and callers cannot change it. pageSize defaults to
        // 10 but comes before timeSort and saleSort, so a caller who omits it must pass those two
        // by name.
        val requestMap = hashMapOf(
            "categoryId" to categoryId,
            "pageNum" to pageNum,
            "pageSize" to pageSize,
            "timeSort" to timeSort,
            "saleSort" to saleSort,
            "isFold" to 1
        )
        val response = NetRequestFacade.get(
            "marketing/common/activity-list/v100", requestMap
        )

        return when (response) {
            is ResponseString.Success -> {
                try {
                    val type: Type = TypeBuilder
                        .newInstance(HttpResultEntity::class.java)
                        .addTypeParam(HomeActivityBrandResult::class.java)
                        .build()
                    val result: HttpResultEntity<HomeActivityBrandResult> = Gson().fromJson(response.get(), type)
                    result
                } catch (e: Exception) {
                    e.printStackTrace()
                    HttpResultEntity("-100000", "返回结果异常", null, false)
                }
            }
            is ResponseString.Failure -> {
                var message = "请求失败"
                // Besides timeouts, the SocketException branch catches other socket errors, such
                // as a connection reset, which therefore also show the timeout text.
                // ConnectException never reaches it because the branch above matches first.
                when (response.error) {
                    is ConnectException -> {
                        message = "请求失败"
                    }
                    is UnknownHostException -> {
                        message = "请检查网络连接"
                    }
                    is SocketTimeoutException,
                    is SocketException -> {
                        message = "服务器响应超时"
                    }
                }
                // The message and the -100000 value match the other ten functions exactly. Callers
                // that branch on them cannot tell which endpoint or which stage failed.
                HttpResultEntity("-100000", "${response.statusCode}$message", null, false)
            }
        }
    }

}
