/*
 * Carries one logged-in agent's ids, invite codes, profile and session data as a single parcelable
 * value.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Every field except userId is required and non-null, while userId alone may be null and defaults
 * to an empty string when omitted.
 */
@Parcelize
data class AgentLoginModel(
        val agentId: Long, //agencyId
        val avatarUrl: String,
        val customerId: Long,
        val inviteCode: String,
        val inviteCustomerId: Long,
        val loginFlag: Long,
        val memberInviteCode: String,
        val nickname: String,
        val phone: String,
        val roleName: String,
        val sessionId: String,
        val uuid: String,
        val userId: String? = "" // memberId
) :Parcelable
