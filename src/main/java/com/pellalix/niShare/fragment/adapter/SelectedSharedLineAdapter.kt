/*
 * Binds each CommonGoodsModel to a list row with an image, title, styled price and commission
 * text, and a selection icon. The CommonGoodsFilter decides the selected and excluded state, and
 * row taps go through matchesAt as in the grid adapter. Tapping the image opens a single-image
 * preview. Its download action fetches the image to a path built by ImageSaver inside a coroutine,
 * then reports the result with a toast and, on success, opens the saved file.
 */
package com.pellalix.niShare.fragment.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.api.business.CommonApi2
import app.cart.api.isInRangeOneToFour
import app.effect.load
import app.effect.setVisibleIf
import app.share.media.ImageSaver
import app.media.preview.core.MediaPreviewListener
import app.share.filter.CommonGoodsFilter
import app.util.colors.color
import app.util.colors.dp
import app.util.colors.sp

import com.allen.library.shape.ShapeButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.nishare.R
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.model.CommonGoodsModel
import com.teldavio.nideextension.mojito.showMojito

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.gujun.android.span.span

class SelectedSharedLineAdapter(private val callBack: CommonGoodsFilter) : BaseQuickAdapter<CommonGoodsModel, BaseViewHolder>(R.layout.item_selected_shared_line) {

    override fun convert(holder: BaseViewHolder, item: CommonGoodsModel) {
        val convert = holder.itemView
        convert.findViewById<ImageView>(R.id.iv_select).setImageResource(if (callBack.matches(item)) R.drawable.select_sel else R.drawable.select_nor)
        convert.findViewById<ImageView>(R.id.iv_logo).load(item.goodsImg, dimen = dp(7))
        // The logo view consumes its own clicks, so tapping the image opens the preview instead of
        // toggling the row's selection.
        convert.findViewById<ImageView>(R.id.iv_logo).setOnClickListener {
            it.showImagePreview(item)
        }
        convert.findViewById<TextView>(R.id.tv_title).text = item.goodsName.orEmpty()
        // The price is built as one spannable text. The label and the amount switch together on
        // isItemDiscount: a discounted item shows couponAfterPrice, any other item shows
        // goodsPrice. The amount is followed by goodsOriginPrice, smaller, grey and struck
        // through.
        convert.findViewById<TextView>(R.id.tv_price).text = span {
            val itemDiscount = item.itemModel
            val isItemDiscount = itemDiscount.itemDiscountModel.isItemDiscount
            span(if (isItemDiscount) "券后价¥" else "售价¥") {
                textSize = sp(13)
                textColor = color(R.color.colorC82519)
            }
            span(if (isItemDiscount) "${itemDiscount.couponAfterPrice}" else item.goodsPrice) {
                textSize = sp(18)
                textColor = color(R.color.colorC82519)
            }
            span(" ")
            span("¥" + item.goodsOriginPrice) {
                textColor = color(R.color.color999999)
                textSize = sp(12)
                textDecorationLine = "line-through"
            }
        }
        convert.findViewById<ShapeButton>(R.id.iv_status).setVisibleIf(callBack.isExcluded(item))
        convert.findViewById<TextView>(R.id.tv_commission).text = span {
            span("佣金¥ ") {
                textSize = sp(11)
            }
            span(item.commission) {
                textSize = sp(16)
            }


            // The threshold reads itemModel.doubleCommissionAmount, while the extra span prints
            // item.doubleCommission. A null or non-numeric amount becomes 0.0 and leaves only the
            // base commission. An amount of "2" gives 2.0, which adds " + " and doubleCommission
            // when the type check also passes.
            val double = item.itemModel.doubleCommissionAmount?.toDoubleOrNull() ?: 0.0
            if (item.itemModel.commissionType.isInRangeOneToFour() && double > 0.0) {
                span(" + ")
                span(item.doubleCommission) {
                    textSize = sp(16)
                }
            }
        }

        // The listener is re-set on each bind and reads the adapter position at click time. The
        // icon is redrawn only when matchesAt returns true.
        convert.setOnClickListener {
            if (callBack.matchesAt(item, holder.adapterPosition)) { //更新选中状态
                convert.findViewById<ImageView>(R.id.iv_select).setImageResource(if (callBack.matches(item)) R.drawable.select_sel else R.drawable.select_nor)
            }
        }
    }

    /**
     * Passes goodsImg in two one-element lists with start position 0. onDownload ignores its
     * position argument and always saves this item's goodsImg.
     */
    private fun View.showImagePreview(item: CommonGoodsModel) {
        this.showMojito(arrayListOf(item.goodsImg), arrayListOf(item.goodsImg), 0, object : MediaPreviewListener {
            // Left empty, so the row does not react to page changes.
            override fun onPageChanged(position: Int, max: Int) {

            }

            override fun onDownload(context: Context, position: Int) {
                val savePath = ImageSaver.buildPath(item.goodsImg)
                // GlobalScope.launch ties the download to no lifecycle, so it keeps running after
                // the preview or screen closes. The boolean from fetchFile picks the toast and
                // decides whether the saved path is opened.
                GlobalScope.launch {
                    if (CommonApi2.fetchFile(item.goodsImg, savePath)) {
                        ToastUtil.instance.showMessage("下载成功")
                        ImageSaver.openImages(context, listOf(savePath))
                    } else {
                        ToastUtil.instance.showMessage("下载失败")
                    }
                }
            }
        })
    }
}
