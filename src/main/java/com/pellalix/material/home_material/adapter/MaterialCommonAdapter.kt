/*
 * Binds each MaterialInfo to a recycled list row: a title, an expandable subtitle, a description,
 * a round cover image, an optional nine-grid of tag images, and a related-content strip picked by
 * item.quantity. Every click in the row goes to the ContentListener given at construction,
 * carrying fields of that row's item. The adapter's only own state is the expand flag for each
 * position. Because rows are recycled, convert sets grid and strip visibility and the copy,
 * download and share listeners on every bind.
 */
package com.pellalix.material.home_material.adapter

import android.util.SparseBooleanArray
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.material.R
import com.pellalix.material.databinding.AdapterMaterialCommonBinding
import com.pellalix.material.home_material.constant.MaterialContentType
import com.pellalix.material.home_material.view.ninegrid.NineGridViewClickAdapter
import material.content.listener.ContentListener
import app.api.business.material.model.MaterialInfo
import app.model.pair.StringPair
import app.util.colors.ColorResources
import app.util.colors.dp
import app.util.colors.sp
import image.loader.DialogUtil
import me.gujun.android.span.span

class MaterialCommonAdapter(
    val listener: ContentListener,
) : BaseQuickAdapter<MaterialInfo, BaseViewHolder>(R.layout.adapter_material_common) {

    /**
     * Keys are layout positions, not item identities. While this is null, convert skips setting
     * the subtitle altogether.
     */
    var expandedStates: SparseBooleanArray? = SparseBooleanArray()

    /**
     * Since flags are stored by position, clearing them returns every row to its default state.
     * Otherwise a flag stays with whichever item later occupies that position.
     */
    fun clearExpandedStates() {
        expandedStates?.clear()

    }

    override fun convert(holder: BaseViewHolder, item: MaterialInfo) {
        val binding = AdapterMaterialCommonBinding.bind(holder.itemView)

        binding.tvName.text = item.title
        // The current layoutPosition is passed so the subtitle reads and stores its expand flag
        // under the row's position.
        expandedStates?.let { binding.tvMaterial.setTextWithExpandState(item.subtitle, it, holder.layoutPosition) }

        binding.tvTime.text = item.description
        DialogUtil.loadImage {
            into(binding.ivLogo)
            load(item.coverUrl)
            borderWidth(0.5f.dp)
            borderColor(ColorResources.getColor(R.color.colorE5E5E5))
            cornerRadius(5f.dp)
            circleCrop(true)
            animate(false)
            timeout(100)
        }

        // Null or empty tags hide the grid, so a recycled row does not show another item's
        // images.
        binding.nineGrid.visibility = View.GONE
        item.tags?.let { tags ->
            if (tags.isNotEmpty()) {
                val infos = mutableListOf<StringPair>()
                // One pair is built per tag; second is set only when author is non-empty and
                // otherwise keeps StringPair's default. Example: tags [a, b] with author x give
                // (a, x) and (b, x).
                tags.forEach {
                    val pairStr = StringPair()
                    pairStr.first = it
                    if (item.author.isNotEmpty()) pairStr.second = item.author
                    infos.add(pairStr)
                }
                binding.nineGrid.visibility = View.VISIBLE
                binding.nineGrid.adapter = NineGridViewClickAdapter(context, infos)
            }
        }

        // 关联内容
        var name = ""
        var url = ""
        // Quantity 2 shows a product and 1 shows an activity. Any other value hides the strip,
        // leaving name and url at their empty initial values.
        when (item.quantity) {
            // 2: product
            2 -> {
                binding.slActivity.visibility = View.VISIBLE
                name = item.productModel?.productName ?: ""
                url = item.productModel?.productImage ?: ""
                binding.tvActivityPrice.text = span {
                    span("¥") { textSize = 10.sp }
                    val price = item.productModel?.price ?: ""
                    span(price) { textSize = 14.sp }
                    // The commission part is added only when profit parses to a number above zero.
                    // A null, unparsable or zero profit counts as 0.0 and is left out, so "1.5"
                    // shows but "abc" does not.
                    if ((item.productModel?.profit?.toDoubleOrNull() ?: 0.0) > 0.0) {
                        span(" ")
                        span("佣金") { textSize = 10.sp }; span("¥") { textSize = 9.sp }; span(
                            item.productModel?.profit ?: ""
                        ) { textSize = 10.sp }

                    }
                }
                binding.slActivity.setOnClickListener(onProductClick(item))

            }

            // 1: activity
            1 -> {
                binding.slActivity.visibility = View.VISIBLE
                name = item.activityModel?.activityName ?: ""
                url = item.activityModel?.logoUrl ?: ""

                binding.tvActivityPrice.text = span {
                    // A missing activity model or productNum shows as a count of 0.
                    span("${item.activityModel?.productNum ?: 0}款") {
                        textSize = 12.sp
                        textColor = ColorResources.getColor(R.color.color333333)
                    }
                    // The later !! is only reached after this non-blank check has passed for the
                    // same value.
                    if (item.activityModel?.lowDiscount.isNullOrBlank().not()) {
                        span(" ")
                        span(item.activityModel?.lowDiscount!!) {
                            textSize = 12.sp
                            textColor = ColorResources.getColor(R.color.colorFF0F27)
                        }
                    }

                }
                binding.slActivity.setOnClickListener(onActivityClick(item))
            }

            else -> {
                binding.slActivity.visibility = View.GONE
            }
        }

        // This load runs in every branch, including when the strip is hidden.
        DialogUtil.loadImage {
            into(binding.ivActivityLogo)
            load(url)
            cornerRadius(3f.dp)
            circleCrop(true)
            animate(false)
            timeout(100)
        }

        binding.tvActivityName.text = name
        binding.tvCopy.setOnClickListener(onContentClick(item))
        // With a non-empty author, the two buttons act on the single item through source and
        // author. Otherwise they pass the tags list, which may be null, for batch actions.
        if (item.author.isNotEmpty()) {
            binding.tvDownload.text = "复制链接"
            binding.tvDownload.setOnClickListener {
                listener.checkVideoId(item.source)
            }

            binding.tvShare.text = "下载视频"
            binding.tvShare.setOnClickListener {
                listener.onTypeSelected(MaterialContentType.VIDEO, "${item.author}")
            }

        } else {
            binding.tvDownload.text = "批量下载"
            binding.tvDownload.setOnClickListener {
                listener.onListSelected(item.tags)
            }

            binding.tvShare.text = "批量转发"
            binding.tvShare.setOnClickListener {
                listener.onListCleared(item.tags)
            }
        }

    }

    /**
     * 内容点击
     */
    private fun onContentClick(item: MaterialInfo) = View.OnClickListener {
        // The copy button hands the item's subtitle to the listener.
        listener.onTextCopied(item.subtitle)
    }

    private fun onProductClick(item: MaterialInfo) = View.OnClickListener {
        // A missing product model sends an empty string for both activityId and productId.
        listener.onPairCleared(
            item.productModel?.activityId ?: "",
            item.productModel?.productId ?: ""
        )

    }

    private fun onActivityClick(item: MaterialInfo) = View.OnClickListener {
        // Only the activity id is passed; the second argument is always empty here.
        listener.onTextAction(
            item.activityModel?.activityId ?: "",
            ""
        )
    }

}
