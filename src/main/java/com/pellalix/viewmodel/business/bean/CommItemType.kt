/*
 * Fixed set of item kinds whose ordinals follow declaration order, so DEFAULT is 0.
 */
package com.pellalix.viewmodel.business.bean

enum class CommItemType {
  DEFAULT,
  PRIVACY,
  ACCOUNT_CANCELLATION,
  USER_URL,
  PRIVACY_URL,
  Version,
}
