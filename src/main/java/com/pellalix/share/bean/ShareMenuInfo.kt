/*
 * Mutable data holder of an integer id, integer image and name.
 */
package com.pellalix.share.bean

data class ShareMenuInfo(
        var id: Int,
        var image: Int,
        var name: String
)
