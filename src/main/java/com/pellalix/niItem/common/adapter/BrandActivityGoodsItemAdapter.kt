/*
 * Binds brand-activity goods rows from one layout. Each row gets a square image whose size comes
 * from the listener, an optional commission view and a single price line. Commission display stays
 * off until setShowCommission(true) is called, and convert reads that flag on every bind.
 */
package com.pellalix.niItem.common.adapter

import android.view.View
import app.cart.api.isInRangeOneToFour
import image.loader.niImage
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niItem.common.cell.BrandActivityCell
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CommonBrandActivityGoodsItemCellBinding
import com.pellalix.viewmodel.business.model.VMBrandGoods
import me.gujun.android.span.span

class BrandActivityGoodsItemAdapter(
        val listener: BrandActivityCell.BrandActivityListener
) : BaseQuickAdapter<VMBrandGoods, BaseViewHolder>(R.layout.common_brand_activity_goods_item_cell) {

    /**
     * Starts false, so the commission view is hidden unless a caller turns it on.
     */
    private var showCommission : Boolean = false

    /**
     * Rows already on screen keep their old state; only rows bound after this call show the new
     * value.
     */
    fun setShowCommission(show : Boolean) {
        showCommission = show
    }
    override fun convert(helper: BaseViewHolder, item: VMBrandGoods) {
        with(item) {
            CommonBrandActivityGoodsItemCellBinding.bind(helper.itemView).apply {

                // Width and height both come from itemImageSize(), so the image is always square.
                // Assigning layoutParams back makes the view take the new size.
                ivItemImage.layoutParams = ivItemImage.layoutParams.apply {
                    width = listener.itemImageSize()
                    height =  listener.itemImageSize()
                }
                niImage {
                    setImageView(ivItemImage)
                    setImageUrl(goodImg)
                    setRadius(DimenUtils.dp(2f))
                    setFadeInTime(300)
                }

                if (showCommission) {
                    // The double commission is only offered for a positive amount and an eligible commission type
                    val hasCommission = (doubleCommission.toDoubleOrNull() ?: 0.0) > 0.0 && commissionType.isInRangeOneToFour()
                    // Text that does not parse as a number counts as 0.0 for doubleCommission. The
                    // first text holds only the base amount, and the second joins both amounts;
                    // for example, commission 1.5 and doubleCommission 0.8 give 佣 ¥ 1.5+0.8.
                    commissionView.showCommission(hasCommission, "佣金 ¥ $commission", "佣 ¥ $commission+$doubleCommission")
                    commissionView.visibility = View.VISIBLE
                } else {
                    commissionView.visibility = View.GONE
                }

                // Builds one styled line: the price in 14sp, a space, then the original price in
                // smaller struck-through text. Both values are inserted as given, with only a ¥
                // prefix added.
                val realPrice = span {
                    span("¥$price") {
                        textColor = ColorResources.skinColor2(R.color.colorC82519)
                        textSize = DimenUtils.sp(14)
                    }
                    span(" ")
                    span("¥$originPrice") {
                        textColor = ColorResources.skinColor2(R.color.color999999)
                        textSize = DimenUtils.sp(10)
                        textDecorationLine = "line-through"
                    }
                }
                realPrice.build()
                tvPrice.text = realPrice

            }

        }
    }
}
