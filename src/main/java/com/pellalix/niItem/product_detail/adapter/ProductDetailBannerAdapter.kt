/*
 * Fills a carousel banner with image URLs, giving video items a cover-image layout and all other
 * items a plain cropped ImageView. getItemViewType turns the banner position into a data index and
 * asks the VideoChecker whether that index is a video, returning 1 if so and 0 otherwise.
 * onCreateHolder builds the holder that matches that type. onBindView then loads the URL into the
 * cover view or the image view, resized to width 700.
 */
package com.pellalix.niItem.product_detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.effect.ImageLoader
import com.pellalix.niitem.R
import com.youth.banner.adapter.BannerAdapter

class ProductDetailBannerAdapter(private val context: Context, mDatas: List<String>, private val transform: VideoChecker) :
    BannerAdapter<String, RecyclerView.ViewHolder>(mDatas) {
    override fun onBindView(holder: RecyclerView.ViewHolder?, data: String, position: Int, size: Int) {
        // A null holder is skipped, so nothing is bound for that position.
        if (holder == null) return
        if (holder is PDBannerVideoHolder) {
            // 直接加载封面
            ImageLoader.loadResizedImage(holder.coverView, data, width = 700)
        } else if (holder is PDBannerViewHolder) {
            ImageLoader.loadResizedImage(holder.imageView, data, width = 700)
        }
    }

    override fun getItemViewType(position: Int): Int {
        position.apply {
            // getRealPosition turns the adapter position into an index of the data list, so
            // VideoChecker is asked about data indexes, not raw banner positions.
            val realposition = getRealPosition(this)
            var type = 0
            if (transform.isVideo(realposition)) {
                // The value 1 must match the viewType check in onCreateHolder; any other value
                // falls through to the plain image holder.
                type = 1
            }
            return type
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            // The view is inflated with no parent, so its layout params are set by hand right
            // after.
            val view: View = LayoutInflater.from(context).inflate(R.layout.item_video_banner, null)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return PDBannerVideoHolder(view)
        } else {
            val imageView = ImageView(context)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return PDBannerViewHolder(imageView)
        }
    }

    inner class PDBannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    inner class PDBannerVideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The item_video_banner layout must contain an ImageView with id iv_cover, because
         * onBindView loads the cover into it.
         */
        val coverView: ImageView = itemView.findViewById(R.id.iv_cover)
    }

    interface VideoChecker {
        fun isVideo(position: Int): Boolean
    }
}
