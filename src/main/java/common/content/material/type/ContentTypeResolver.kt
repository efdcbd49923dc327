/*
 * resolve maps a type number to a MaterialContentType or to null, and fromType and the two list
 * methods build on it. The list methods read each entry's type text through toIntOrNull, so a type
 * such as "x" counts as unknown.
 */
package common.content.material.type

import com.pellalix.material.home_material.constant.MaterialContentType
import com.pellalix.viewmodel.business.api.content.model.ContentEntity

/**
 * Material content types as the gateway numbers them: 1 text, 2 image, 3 video, 6 robot item and
 * 7 robot poster (both shown as their poster image); other numbers are no known type.
 */
object ContentTypeResolver {

    fun resolve(type: Int?): MaterialContentType? = when (type) {
        1 -> MaterialContentType.TEXT
        2 -> MaterialContentType.IMAGE
        3 -> MaterialContentType.VIDEO
        6, 7 -> MaterialContentType.POSTER
        else -> null
    }

    /** The type a row is shown as: an unknown type is shown as text. */
    fun fromType(type: Int?): MaterialContentType = resolve(type) ?: MaterialContentType.TEXT

    /** The media of a list (image and video urls, posters' images), in list order, for previews. */
    fun resolve(list: List<ContentEntity>): List<String> = contentsOf(list).map {
        // Posters give their posterImage; every other kept entry gives its content, with null
        // content as "".
        if (resolve(it.type?.toIntOrNull()) == MaterialContentType.POSTER) it.posterImage else it.content ?: ""
    }

    /** The entries of a list that can be selected, downloaded and forwarded: images, videos and posters. */
    fun contentsOf(list: List<ContentEntity>): List<ContentEntity> = list.filter {
        // Keeps types 2, 3, 6 and 7; text and unknown types are dropped, e.g. "1" and "x".
        resolve(it.type?.toIntOrNull()).let { type -> type != null && type != MaterialContentType.TEXT }
    }
}
