/*
 * Shows brand wall tags, each drawn with one of five layouts chosen by the model's type value. The
 * type delegate maps a list position to that value, and the init block ties each value to a
 * layout. Binding then fills the view by type. The first three types show a fixed image and ignore
 * the item's text. The last two put the item's text into a text view. The delegate must be set
 * before layouts are added, since the add calls run on the delegate read back right after.
 */
package com.pellalix.niItem.brand.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R
import com.pellalix.viewmodel.business.model.BrandWallTagModel

class BrandWallTagAdapter : BaseDelegateMultiAdapter<BrandWallTagModel, BaseViewHolder>() {

    /**
     * These values must match the type field that the models carry, 0 to 4.
     */
    companion object {
        const val BRAND_WALL_TAG_1 = 0
        const val BRAND_WALL_TAG_2 = 1
        const val BRAND_WALL_TAG_3 = 2
        const val BRAND_WALL_TAG_4 = 3
        const val BRAND_WALL_TAG_5 = 4
    }

    init {
        setMultiTypeDelegate(BrandWallTagTypeDelegate())
        // The first three types share one image layout and differ only in the drawable chosen
        // during binding.
        getMultiTypeDelegate()
            ?.addItemType(BRAND_WALL_TAG_1, R.layout.item_brand_wall_tag_img)
            ?.addItemType(BRAND_WALL_TAG_2, R.layout.item_brand_wall_tag_img)
            ?.addItemType(BRAND_WALL_TAG_3, R.layout.item_brand_wall_tag_img)
            ?.addItemType(
                BRAND_WALL_TAG_4,
                R.layout.item_brand_wall_tag_coupon_text
            )
            ?.addItemType(
                BRAND_WALL_TAG_5,
                R.layout.item_brand_wall_tag_count_text
            )
    }

    override fun convert(holder: BaseViewHolder, item: BrandWallTagModel) {
        when (holder.itemViewType) {
            BRAND_WALL_TAG_1 -> {
                holder.itemView.apply {
                    holder.setImageResource(R.id.iv_tag, R.drawable.icon_sy_jrzd_small)
                }
            }
            BRAND_WALL_TAG_2 -> {
                holder.itemView.apply {
                    holder.setImageResource(R.id.iv_tag, R.drawable.pic_pp_rx)
                }
            }
            BRAND_WALL_TAG_3 -> {
                holder.itemView.apply {
                    holder.setImageResource(R.id.iv_tag, R.drawable.icon_sy_yjfb)
                }
            }
            // The fourth and fifth types bind the same text view and differ only in the layout
            // that holds it.
            BRAND_WALL_TAG_4 -> {
                holder.itemView.apply {
                    holder.setText(R.id.tv_text, item.text)
                }
            }
            BRAND_WALL_TAG_5 -> {
                holder.itemView.apply {
                    holder.setText(R.id.tv_text, item.text)
                }
            }
        }
    }

    class BrandWallTagTypeDelegate : BaseMultiTypeDelegate<BrandWallTagModel>() {

        /**
         * The model's own type is returned unchanged, so a model with type 3 maps to
         * BRAND_WALL_TAG_4 and is drawn with the coupon text layout.
         */
        override fun getItemType(data: List<BrandWallTagModel>, position: Int): Int {
            //根据数据
            return data[position].type
        }
    }
}
