/*
 * Shows activity tags in two layouts. The delegate maps a tag whose type is 0 to view type 0, a
 * text layout, and every other type to view type 1, an image layout. The init block registers both
 * layouts under those numbers. convert then switches on the holder's view type to set text or load
 * resource as an image URL.
 */
package com.pellalix.niItem.common.adapter

import image.loader.niImage
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ItemActivityImgTagBinding
import com.pellalix.niitem.databinding.ItemActivityTextTagBinding
import com.pellalix.viewmodel.business.model.VMActivityTag

class ItemActivityTagAdapter
    : BaseDelegateMultiAdapter<VMActivityTag, BaseViewHolder>() {

    init {
        // The delegate is set first because the layouts are added through getMultiTypeDelegate().
        // If that call returned null, the safe calls would skip registration.
        setMultiTypeDelegate(ItemTypeDelegate())
        getMultiTypeDelegate()
            ?.addItemType(0, R.layout.item_activity_text_tag)
            ?.addItemType(1, R.layout.item_activity_img_tag)
    }

    override fun convert(helper: BaseViewHolder, item: VMActivityTag) {
        when (helper.itemViewType) {
            0 -> {
                with(item) {
                    ItemActivityTextTagBinding.bind(helper.itemView).apply {
                        // toString() lets resource show as text whatever its declared type.
                        tvTag.text = this@with.resource.toString()
                    }
                }
            }

            1 -> {
                with(item) {
                    ItemActivityImgTagBinding.bind(helper.itemView).apply {
                        niImage {
                            setImageView(ivTag)
                            setImageUrl(item.resource)
                            setFadeIn(true)
                            setRequestWidth(0)
                            setRequestHeight(0)
                        }
                    }
                }

            }
        }
    }

    class ItemTypeDelegate : BaseMultiTypeDelegate<VMActivityTag>() {
        override fun getItemType(data: List<VMActivityTag>, position: Int): Int {
            // Any type other than 0 falls through to the image layout; for example, type 2 gives
            // view type 1.
            if (data[position].type == 0) {
                return 0
            }
            return 1
        }
    }

    companion object
}
