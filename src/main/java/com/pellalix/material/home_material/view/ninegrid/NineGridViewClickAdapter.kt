/*
 * Turns a grid tap into a preview call on the tapped view.
 */
package com.pellalix.material.home_material.view.ninegrid

import android.content.Context
import app.model.pair.StringPair
import com.teldavio.nideextension.startPreview

/**
 * The grid's images: first is the image, second (when set) the video it stands for. A tap opens
 * the full-screen preview of all images at the tapped one, or plays the tapped image's video.
 */
class NineGridViewClickAdapter(val context: Context, val imageInfo: List<StringPair>) {

    fun onImageItemClick(view: NineGridView, index: Int) {
        val video = imageInfo[index].second
        // If the tapped image has a non-empty video, only that video is previewed, at index 0.
        // Otherwise all images open at the tapped index, with null firsts mapped to empty strings
        // so positions stay aligned.
        if (!video.isNullOrEmpty()) {
            view.startPreview(context, 0, listOf(video))
        } else {
            view.startPreview(context, index, imageInfo.map { it.first ?: "" })
        }
    }
}
