/*
 * Shows brand-activity goods as list rows, each with an image, a commission view and a price text.
 * When a view holder is created, its image view is made square at imageSize pixels, and convert
 * then fills each row from its HomeActivityBrandGoodsModel. showCommission is fixed when the
 * adapter is built. roleId can change at any time through setRoleId, but it is read only while a
 * row is being bound.
 */
package com.pellalix.niItem.home_index.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.nicommon.view.HomeCommissionView
import com.pellalix.niitem.R
import com.pellalix.viewmodel.business.api.marketing.model.HomeActivityBrandGoodsModel
import image.loader.DialogUtil
import app.util.colors.DimenUtils
import app.cart.api.StatusChecks

class ItemHomeBrandActivityGoodsAdapter(val imageSize: Int, val showCommission: Boolean) :
    BaseQuickAdapter<HomeActivityBrandGoodsModel, BaseViewHolder>(R.layout.item_home_brand_activity_goods) {
    /**
     * Holds "0" until setRoleId is called, and a null argument also resets it to "0".
     */
    private var roleId = "0"
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Sizing happens once per holder, not on every bind, because a recycled holder keeps the
        // layout params it was given.
        viewHolder.getViewOrNull<AppCompatImageView>(R.id.iv_item_image)?.let {
            it.layoutParams = it.layoutParams.apply {
                width = imageSize
                height = imageSize
            }
        }
    }

    /**
     * Nothing is notified here, so rows already on screen keep their old commission state until
     * they are bound again.
     */
    fun setRoleId(roleId: String?) {
        this.roleId = roleId ?: "0"
    }

    override fun convert(holder: BaseViewHolder, item: HomeActivityBrandGoodsModel) {
        holder.getViewOrNull<AppCompatImageView>(R.id.iv_item_image)?.let { imageView ->
            DialogUtil.loadImage {
                target(imageView)
                url(item.imageUrl)
                radius(DimenUtils.dpToPx(5f))
                duration(300)
            }
        }
        // doublePrice is parsed on every bind, and text that is not a number counts as 0.0. For
        // example, "12.5" passes the price check but "abc" makes the first argument false.
        holder.getViewOrNull<HomeCommissionView>(R.id.commission_view)?.let { commissionView ->
            if (showCommission) {
                // Commission is only shown for a matching role and a positive price
                commissionView.showCommission(
                    StatusChecks.isInRangeOneToFour(
                        roleId
                    ) && (item.doublePrice.toDoubleOrNull() ?: 0.0) > 0,
                    item.commission, item.doublePrice
                )
            } else {
                // GONE rather than INVISIBLE, so the hidden view takes no space in the row.
                commissionView.visibility = View.GONE
            }
        }
        // The price arrives already styled as priceSpannable, and nothing is formatted here.
        holder.getViewOrNull<AppCompatTextView>(R.id.tv_price)?.let { txt ->
            txt.text = item.priceSpannable
        }
    }
}
