/*
 * Shows each string of a list as a tag row in a quick adapter; every row is inflated through its
 * generated view binding, so the holder keeps that binding and convert only writes the string into
 * the tag's text view.
 */
package com.pellalix.niplaceorder.shoppingcart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niplaceorder.R
import com.pellalix.niplaceorder.databinding.ItemShoppingCartItemTagBinding

class ShoppingCartItemTagAdapter:
    BaseQuickAdapter<String, ShoppingCartItemTagAdapter.ViewHolder>(R.layout.item_shopping_cart_item_tag) {
    override fun convert(holder: ViewHolder, item: String) {
        holder.binding.tvTag.text = item
    }

    /**
     * Overridden so the holder wraps the binding instead of the layout id given to the base
     * constructor; attach is false because the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemShoppingCartItemTagBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        val binding: ItemShoppingCartItemTagBinding
    ): BaseViewHolder(binding.root)

}
