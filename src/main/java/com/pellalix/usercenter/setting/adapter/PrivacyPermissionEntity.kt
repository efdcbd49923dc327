/*
 * Privacy row data; by default it uses the text style with the switch off.
 */
package com.pellalix.usercenter.setting.adapter

import androidx.annotation.Keep

@Keep
data class PrivacyPermissionEntity(
    val title: String,
    val desc: String,
    val statusText: String,
    val isSwitchStyle: Boolean = false,
    val switchStatus: Boolean = false
)
