package com.pellalix.share.view.share

/**
 * The shown tab handlers map H5 to the shop H5 tab and MINI to the mini-program tab.
 */
enum class ShareTabType {
  H5, MINI;
}
