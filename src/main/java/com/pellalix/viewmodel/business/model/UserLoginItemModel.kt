/*
 * Non-parcelable wrapper for one UserLoginModel; item is null unless given.
 */
package com.pellalix.viewmodel.business.model

class UserLoginItemModel(
val item:UserLoginModel?=null
)
