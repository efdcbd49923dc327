/*
 * Wraps the user-center server endpoints for coupons, addresses, real-name identities, SMS codes,
 * account binding, the token, the profile and shared config as suspend functions on one object.
 * Each function packs its arguments into a fresh HashMap keyed by the server's parameter names. It
 * then passes the path, that map and the expected response class to Http.request. Most calls use
 * Http.request's default for the fourth argument, while getToken, getUserDetail, getCommonInfo and
 * getArea pass one explicitly. Only getUserDetail and getCommonInfo have side effects: after a
 * successful reply they write to SessionStore, so code that reads SessionStore afterwards must
 * await them first.
 */
package com.pellalix.viewmodel.business.api

import app.cart.state.CacheOptions
import app.cart.state.CartCountdownState
import app.session.store.SessionStore
import com.pellalix.viewmodel.business.model.AddAddressResponse
import com.pellalix.viewmodel.business.model.AddUserInfoResponse
import com.pellalix.viewmodel.business.model.AddressListResultModel
import com.pellalix.viewmodel.business.model.AreaResultModel
import com.pellalix.viewmodel.business.model.CouponCenterModel
import com.pellalix.viewmodel.business.model.DynamicConfigModel
import com.pellalix.viewmodel.business.model.HttpResult
import com.pellalix.viewmodel.business.model.MyCouponListModel
import com.pellalix.viewmodel.business.model.RealNameListModel
import com.pellalix.viewmodel.business.model.ReceptCouponResponse
import com.pellalix.viewmodel.business.model.ResolutionAddressItemModel
import com.pellalix.viewmodel.business.model.UserInfoResultModel
import com.pellalix.viewmodel.business.model.UserTokenModel
import com.pellalix.viewmodel.business.repository.http.Http

object UserCenterApi {

    /**
     * A plain static field, so Java callers can write UserCenterApi.instance and get the same
     * singleton as the object itself.
     */
    @JvmField
    val instance: UserCenterApi = this

    /**
     * 领取全部优惠券
     */
    suspend fun acceptAllCoupon(
        couponIds: String
    ): HttpResult<Any> {
        // The ids arrive as a single String and are sent unchanged, with no splitting or
        // validation here; acceptCoupon uses the same key.
        val params = hashMapOf<String, Any>(
            "couponIds" to couponIds
        )
        // Typed as Any because the reply body is not modelled, so callers can rely only on the
        // success state of the HttpResult.
        return Http.request<Any>(
            "/v100/coupon/accept-all-coupon",
            params,
            Any::class.java
        )
    }

    /**
     * 领取单张优惠券
     */
    suspend fun acceptCoupon(
        couponIds: String
    ): HttpResult<ReceptCouponResponse> {
        val params = hashMapOf<String, Any>(
            "couponIds" to couponIds
        )
        // The request is identical to acceptAllCoupon's, but the reply is parsed into
        // ReceptCouponResponse instead of Any.
        return Http.request<ReceptCouponResponse>(
            "/v100/coupon/accept-coupon",
            params,
            ReceptCouponResponse::class.java
        )
    }

    suspend fun getAddressList(
        keyWords: String
    ): HttpResult<AddressListResultModel> {
        // An empty keyWords is still sent as an empty string, because the map always contains the
        // key.
        val params = hashMapOf<String, Any>(
            "keyWords" to keyWords
        )
        return Http.request<AddressListResultModel>(
            "/v100/my/address-list",
            params,
            AddressListResultModel::class.java
        )
    }
    /**
     * 解析地址
     */
    suspend fun resolveAddress(
        address: String
    ): HttpResult<ResolutionAddressItemModel> {
        // The whole free-text address goes in one field, and the server's split-up result comes
        // back as a single ResolutionAddressItemModel.
        val params = hashMapOf<String, Any>(
            "address" to address
        )
        return Http.request<ResolutionAddressItemModel>(
            "/v100/my/address-participle",
            params,
            ResolutionAddressItemModel::class.java
        )
    }

    /**
     * 删除地址
     */
    suspend fun deleteAddress(
        addressId: String
    ): HttpResult<Any> {
        // The id is sent as a String, matching the addressId that editAddress sends.
        val params = hashMapOf<String, Any>(
            "addressId" to addressId
        )
        return Http.request<Any>(
            "/v100/my/del-address",
            params,
            Any::class.java
        )
    }

    /**
     * 设置为默认实名认证信息
     */
    suspend fun setDefaultUserInfo(
        userInfoId: String
    ): HttpResult<Any> {
        val params = hashMapOf<String, Any>(
            "userInfoId" to userInfoId
        )
        return Http.request<Any>(
            "/v100/my/edit-default-user-info",
            params,
            Any::class.java
        )
    }

    /**
     * 发送短信验证码
     */
    suspend fun sendSmsCode(
        phone: String
    ): HttpResult<Any> {
        // The type is fixed at "5" here. sendVerificationCode lets the caller choose the type and
        // posts to /v100/sms/get-code, whose path differs from this one only in spelling, so keep
        // the two apart when editing.
        val params = hashMapOf<String, Any>(
            "type" to "5",
            "phone" to phone
        )
        return Http.request<Any>(
            "/v100/sms/getCode",
            params,
            Any::class.java
        )
    }

    suspend fun getAllCoupons(
        pageNum: Int,
        pageSize: Int = 20
    ): HttpResult<CouponCenterModel> {
        // Example: getAllCoupons(3) sends pageNum=3 and pageSize=20, because pageSize falls back
        // to its default when omitted.
        val params = hashMapOf<String, Any>(
            "pageNum" to pageNum,
            "pageSize" to pageSize
        )
        return Http.request<CouponCenterModel>(
            "/v100/coupon/get-all-coupon",
            params,
            CouponCenterModel::class.java
        )
    }
    /**
     * 获取我的优惠券
     */
    suspend fun fetchMyCouponList(
        status: Int
    ): HttpResult<MyCouponListModel> {
        val params = hashMapOf<String, Any>(
            "status" to status
        )
        // This method has the same status parameter and MyCouponListModel result as
        // getMyCouponList and fetchMySingleCoupon, and differs only in its path. Choosing the
        // right one is left to the caller.
        return Http.request<MyCouponListModel>(
                "/v1/coupon/fetchMyCoupon",
                params,
                MyCouponListModel::class.java
            )
    }
    //查询兑换券
    suspend fun fetchMySingleCoupon(
        status: Int
    ): HttpResult<MyCouponListModel> {
        val params = hashMapOf<String, Any>(
            "status" to status
        )
        return Http.request<MyCouponListModel>(
            "/v1/coupon/fetchMySingleCoupon",
            params,
            MyCouponListModel::class.java
        )
    }
    /**
     * 获取我的优惠券
     */
    suspend fun getMyCouponList(
        status: Int
    ): HttpResult<MyCouponListModel> {
        val params = hashMapOf<String, Any>(
            "status" to status
        )
        return Http.request<MyCouponListModel>(
            "/v100/coupon/get-my-coupon",
            params,
            MyCouponListModel::class.java
        )
    }

    /**
     * 获取账号 token
     */
    suspend fun getToken(): HttpResult<UserTokenModel> {
        val params = hashMapOf<String, Any>()
        // This request passes CacheOptions with the cache disabled, unlike
        // most calls here, which use the default from Http.request.
        return Http.request<UserTokenModel>(
            "/v1/user/get-token",
            params,
            UserTokenModel::class.java,
            CacheOptions().apply { setEnabled(false) }
        )
    }

    /**
     * 用户详情
     */
    suspend fun getUserDetail(
        cartCountdownState: CartCountdownState
    ): HttpResult<UserInfoResultModel> {
        val params = hashMapOf<String, Any>()
        // The caller's CartCountdownState is forwarded as the fourth argument. CacheOptions can
        // also be passed here, since getCommonInfo uses it as a default of this type.
        val result = Http.request<UserInfoResultModel>(
            "/v100/my/detail",
            params,
            UserInfoResultModel::class.java,
            cartCountdownState
        )
        if (result.isSuccess) {
            // result.result may be null even on success, in which case userInfo is null too.
            val userInfo = result.result?.item
            val loginModel = SessionStore.getUserLoginModel()
            // If the item or its level is null, role_name becomes "0". For example, a null level
            // yields "0". When no login model is stored, both the assignment and the save are
            // skipped.
            loginModel?.role_name = userInfo?.level ?: "0"
            // The save runs after the field is changed, so the stored copy includes the new
            // role_name.
            loginModel?.let { SessionStore.saveUserLogin(it) }
        }
        // The result is returned whether or not it succeeded, and on failure SessionStore is left
        // untouched.
        return result
    }

    /**
     * 微信绑定
     */
    suspend fun bindWechat(
        code: String
    ): HttpResult<Any> {
        val params = hashMapOf<String, Any>(
            "code" to code
        )
        return Http.request<Any>(
            "/v100/user/wechat",
            params,
            Any::class.java
        )
    }

    /**
     * 绑定手机号
     */
    suspend fun bindPhone(
        phone: String,
        vcode: String
    ): HttpResult<Any> {
        val params = hashMapOf<String, Any>(
            "phone" to phone,
            "vcode" to vcode
        )
        return Http.request<Any>(
            "/v100/user/bind-phone",
            params,
            Any::class.java
        )
    }
    //获取动态配置
    suspend fun getCommonInfo(
        cartCountdownState: CartCountdownState = CacheOptions(Int.MAX_VALUE)
    ): HttpResult<DynamicConfigModel> {
        val params = hashMapOf<String, Any>()
        // By default this call passes CacheOptions(Int.MAX_VALUE), while getArea defaults to
        // CacheOptions(20). Either can be overridden by the caller.
        val result = Http.request<DynamicConfigModel>(
            "/v100/common/get-info",
            params,
            DynamicConfigModel::class.java,
            cartCountdownState,
        )
        if (result.isSuccess) {
            // Only a non-null config from a successful reply is saved. A failed or empty reply
            // leaves SessionStore unchanged.
            result.result?.let { SessionStore.saveCommonInfo(it) }
        }
        return result
    }
    //获取地区
    suspend fun getArea(
        cartCountdownState: CartCountdownState = CacheOptions(20)
    ): HttpResult<AreaResultModel> {
        val params = hashMapOf<String, Any>()
        // Unlike getCommonInfo, this call writes nothing to SessionStore, so callers must keep the
        // area data themselves if needed.
        return Http.request<AreaResultModel>(
            "/v100/common/get-area",
            params,
            AreaResultModel::class.java,
            cartCountdownState
        )
    }
    /**
     * 添加地址
     */
    suspend fun addAddress(
        name: String,
        phone: String,
        provId: String,
        cityId: String,
        districtId: String,
        address: String,
        isDefault: String,
        orderGroupNo:String = ""
    ): HttpResult<AddAddressResponse> {
        // orderGroupNo is always included, even when it keeps its default empty string, so the
        // server always receives the key.
        val params = hashMapOf<String, Any>(
            "name" to name,
            "phone" to phone,
            "provId" to provId,
            "cityId" to cityId,
            "districtId" to districtId,
            "address" to address,
            "isDefault" to isDefault,
            "orderGroupNo" to orderGroupNo,
        )
        return Http.request<AddAddressResponse>(
            "/v100/my/add-address",
            params,
            AddAddressResponse::class.java
        )
    }
    /**
     * 编辑地址
     */
    suspend fun editAddress(
        name: String,
        phone: String,
        provId: String,
        cityId: String,
        districtId: String,
        address: String,
        addressId: String,
        isDefault: String
    ): HttpResult<Any> {
        // Unlike addAddress, this sends addressId, omits orderGroupNo and discards the reply body
        // as Any.
        val params = hashMapOf<String, Any>(
            "name" to name,
            "phone" to phone,
            "provId" to provId,
            "cityId" to cityId,
            "districtId" to districtId,
            "address" to address,
            "addressId" to addressId,
            "isDefault" to isDefault,
        )
        return Http.request<Any>(
            "/v100/my/edit-address",
            params,
            Any::class.java
        )
    }

    /**
     * 发送验证码
     */
    suspend fun sendVerificationCode(
        phone: String,
        type: String
    ): HttpResult<Any> {
        // The type is passed through unchecked, so its allowed values depend on the server alone.
        val params = hashMapOf<String, Any>(
            "phone" to phone,
            "type" to type,
        )
        return Http.request<Any>(
            "/v100/sms/get-code",
            params,
            Any::class.java
        )
    }


    /**
     * 获取实名认证身份帐号
     */
    suspend fun getRealNameList(): HttpResult<RealNameListModel> {
        val params = hashMapOf<String, Any>()
        return Http.request<RealNameListModel>(
            "/v100/my/get-user-info-list",
            params,
            RealNameListModel::class.java
        )
    }

    /**
     * 添加身份
     */
    suspend fun addUserInfo(
        realname: String,
        idNo: String,
        isDefault: Int
    ): HttpResult<AddUserInfoResponse> {
        // isDefault is an Int here, while the address methods send it as a String, so the two
        // cannot share a value without conversion.
        val params = hashMapOf<String, Any>(
            "realname" to realname,
            "idNo" to idNo,
            "isDefault" to isDefault
        )
        return Http.request<AddUserInfoResponse>(
            "/v100/my/add-user-info",
            params,
            AddUserInfoResponse::class.java
        )
    }

}
