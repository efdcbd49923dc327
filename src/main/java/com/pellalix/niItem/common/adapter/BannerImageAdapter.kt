/*
 * Supplies banner pages that each show one image: onCreateHolder builds a full-size ImageView in
 * code, and onBindView loads the page's string source into it with 4dp rounded corners and a 700
 * ms fade-in.
 */
package com.pellalix.niItem.common.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.colors.DimenUtils
import app.effect.loadImage
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter(val context: Context) : BannerAdapter<String, BannerImageAdapter.BannerViewHolder>(null) {
    override fun onBindView(holder: BannerViewHolder?, data: String?, position: Int, size: Int) {
        holder?.apply {
            // A null holder is skipped, while the string is passed to loadImage as is, even when
            // it is null.
            imageView.loadImage(data, radius = DimenUtils.dp(4), fadeInTime = 700)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // CENTER_INSIDE keeps the whole image visible and never enlarges it, so a small image
            // leaves empty margins on the page.
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        })
    }

    inner class BannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
