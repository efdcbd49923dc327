/*
 * Pairs a label with a drawable resource id checked by @DrawableRes.
 */
package com.pellalix.popup.model

import androidx.annotation.DrawableRes

data class PopupBottomGirdModel constructor(
    val text: String,
    @DrawableRes val drawableId: Int
) {


}
