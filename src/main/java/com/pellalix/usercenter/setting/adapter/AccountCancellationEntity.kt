/*
 * Holds a cancellation reason; isSelect is mutable so selection can toggle.
 */
package com.pellalix.usercenter.setting.adapter

import androidx.annotation.Keep

@Keep
data class AccountCancellationEntity(
    var isSelect: Boolean,
    val reason: String
)
