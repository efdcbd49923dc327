package com.pellalix.viewmodel.business.model

/**
 * Uses camelCase names (sessionId, uid) where UserLoginModel has sessionid and uuid.
 */
class UserLoginModelForJS(
    val inviteCode: String="",//会员邀请码
    val memberInviteCode: String="",//会员邀请码
    val roleName: String="",//角色:1普通用户，2代理，3vip ，4商户
    val sessionId: String="",//sessionId
    val uid: String="",//uuid
    val userName: String="",//用户名称
    val jwtToken: String="",
) {

}
