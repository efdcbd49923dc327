/*
 * Shows coupon rows in three layouts, chosen per item by CouponTypeDelegate from multiType. Only
 * the normal and brand layouts get the item's text; default rows keep whatever their layout
 * defines.
 */
package com.pellalix.niItem.product_detail.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ItemBrandDiscountCouponBinding
import com.pellalix.niitem.databinding.ItemItemDiscountCouponBinding

class ItemDetailCouponAdapter : BaseDelegateMultiAdapter<ItemCouponUIModel, BaseViewHolder>() {

    init {
        // The delegate is set first so that the getter below returns it and the layouts register
        // on it.
        setMultiTypeDelegate(CouponTypeDelegate())
        getMultiTypeDelegate()
            ?.addItemType(TYPE_DEFAULT, R.layout.item_default_coupon)
            ?.addItemType(TYPE_NORMAL, R.layout.item_item_discount_coupon)
            ?.addItemType(TYPE_BRAND, R.layout.item_brand_discount_coupon)
    }

    companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_NORMAL = 1
        const val TYPE_BRAND = 2
    }

    override fun convert(holder: BaseViewHolder, item: ItemCouponUIModel) {
        val itemView = holder.itemView
        when (holder.itemViewType) {
            TYPE_NORMAL -> {
                // The binding is looked up again on each bind rather than cached in the holder.
                val binding = ItemItemDiscountCouponBinding.bind(itemView)
                binding.tvCoupon.text = item.text
            }
            TYPE_BRAND -> {
                val binding = ItemBrandDiscountCouponBinding.bind(itemView)
                binding.tvCoupon.text = item.text
            }
        }
    }
}
