/*
 * Immutable name and content text pair with data-class equality.
 */
package com.pellalix.popup.model

data class PopupBottomDescListModel constructor(
    val name: String,
    val content: String
) {


}
