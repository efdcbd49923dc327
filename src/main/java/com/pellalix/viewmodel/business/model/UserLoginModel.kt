package com.pellalix.viewmodel.business.model

/**
 * Unlike UserLoginModelForJS, role_name is mutable and the field names differ, so mapping between
 * the two is by hand.
 */
class UserLoginModel(
    val inviteCode: String="",//会员邀请码
    val memberInviteCode: String="",//会员邀请码
    var role_name:String="",//用户角色:1 1普通用户 2新的等级 3vip:
    val sessionid: String="",
    val uuid: String="",
) {

}
