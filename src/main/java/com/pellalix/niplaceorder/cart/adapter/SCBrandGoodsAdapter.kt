/*
 * Binds each SKU of one selected goods group into a cart row with a checkbox, image, price,
 * quantity stepper, swipe-to-delete panel, coupon strip and service tags. Row taps go through the
 * companion's static handlers to the ItemActionListener supplied by the host, which owns quantity
 * changes and deletions. Selection is the one state changed here: ticking a SKU flips its flag and
 * recomputes the group's flag from its sibling SKUs before the listener is told. The checkbox is
 * enabled or not according to the group's start time and the listener's manage mode.
 */
package com.pellalix.niplaceorder.cart.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout
import com.pellalix.niplaceorder.R
import com.pellalix.niplaceorder.databinding.ScBrandGoodsItemCellBinding
import com.pellalix.popup.bottom_sheet.CouponAcceptDialog
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.Goods
import com.pellalix.viewmodel.business.model.Sku
import app.effect.clearImage
import app.effect.loadImage
import app.util.colors.DimenUtils
import me.gujun.android.span.span

class SCBrandGoodsAdapter(private val goodsItemInf: ItemActionListener)
    : BaseQuickAdapter<Sku, BaseViewHolder>(R.layout.sc_brand_goods_item_cell) {

    /**
     * The group whose start time gates selection and whose flag is recomputed on ticks; setting it
     * does not rebind rows.
     */
    var selectedGoods: Goods? = null
        set(value) {
            field = value
        }

    var swipeEnabled = true
        set(value) {
            field = value
            // Resets the swipe layout's cached open menu before every row is rebound, so no row
            // stays open after swiping is switched off.
            EasySwipeMenuLayout.getViewCache()?.resetStatus()
            notifyDataSetChanged()
        }


    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Releases the image when a row is recycled; a row that only left the window and comes back
        // keeps it.
        ScBrandGoodsItemCellBinding.bind(holder.itemView).apply {
            ivGoods.clearImage()
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: Sku,
    ) {
        ScBrandGoodsItemCellBinding.bind(holder.itemView).run {
        // The click handlers report this position as it was at bind time.
        val position = holder.layoutPosition
        root.setCanLeftSwipe(swipeEnabled)
        // Both times are in seconds; a missing group or start time counts as 0, so the goods are
        // treated as started.
        val startTime = selectedGoods?.startTime?.toLong() ?: 0L
        val currentTime = System.currentTimeMillis() / 1000

        // Goods not yet started get a disabled checkbox only in manage mode; e.g. start 2000 s,
        // now 1000 s, not managing still leaves it enabled.
        val isUndev = startTime > currentTime
        // 更新选中状态
        updateSelectState(this, item.isSelected, !isUndev||!goodsItemInf.isManageStatus())

        // 勾选值更新
        ivSelect.setOnClickListener {
            onSelectClick(item, this@SCBrandGoodsAdapter, this, position, it)
        }

        // 图片
        ivGoods.loadImage(
            item.imageThumUrl,
            cornerRadius = DimenUtils.dpToPx(7.5F),
            fadeDuration = 300
        )

        ivGoods.setOnClickListener {
            onGoodsClick(this@SCBrandGoodsAdapter, position, item, it)
        }

        // 品牌
        tvBrandName.text = item.name ?: ""

        // sku
        tvSku.text = item.productAttrValues ?: ""

        // price
        span {
            // The currency sign is drawn smaller (13sp) than the amount (19sp); a null price shows
            // the sign alone.
            span("¥") {
                textSize = DimenUtils.spToPx(13)
            }

            span(item.price ?: "") {
                textSize = DimenUtils.spToPx(19)
            }
        }.apply {
            tvPrice.text = build()
        }

        // Exactly 1 gets the first icon; a missing or non-numeric quantity counts as 0 and gets
        // the other icon.
        if (1 == (item.buyNum?.toIntOrNull() ?: 0)) {
            ivLess.setImageResource(R.drawable.icon_jian)
        } else {
            ivLess.setImageResource(R.drawable.icon_jian_black_b)
        }
        ivLess.setOnClickListener {
            handleLessClick(this@SCBrandGoodsAdapter, position, item, it)
        }
        // A missing quantity is shown as 1.
        tvNum.text = item.buyNum ?: "1"
        ivPlus.setOnClickListener {
            handlePlusClick(this@SCBrandGoodsAdapter, position, item, it)
        }
        // Decrement is enabled only above 1; a null quantity counts as 1, and a non-numeric one
        // throws and lands in the catch, so both disable it.
        ivLess.isEnabled = try {
            (item.buyNum?.toInt() ?: 1) > 1
        } catch (e: Exception) {
            false
        }
        flRight.setOnClickListener {
            handleDeleteClick(this@SCBrandGoodsAdapter, position, item, it)
        }

        // The coupon strip depends only on singleCoupon being present; a missing coupon price
        // shows as an empty string.
        if(item.singleCoupon == null){
            llItemDiscountCoupon.visibility = View.GONE
        }else{
            tvAfterCouponPrice.setText("券后价 ¥${item.singleCouponPrice ?: ""}")
            tvItemDiscountCoupon.text = "商品券 >"
            tvItemDiscountCoupon.setOnClickListener {
                onCouponClick(this@SCBrandGoodsAdapter,  item, it)
            }
            llItemDiscountCoupon.visibility = View.VISIBLE
        }
        // 服务标签
        val freight = item.freightInsurance
        // Tags are hidden for a null or empty list; otherwise a mutable copy is passed to the tag
        // view.
        if (freight == null || freight.isEmpty()) {
            stvTag.visibility = View.GONE
        } else {
            stvTag.visibility = View.VISIBLE
            stvTag.setServiceTag(freight.toMutableList())
        }


        }
    }

    // 更新选择框状态
    fun updateSelectState(
        rootView: ScBrandGoodsItemCellBinding,
        isSelect: Boolean,
        isEnable: Boolean,
    ) {
        // The disabled image wins over the selected flag, so a selected SKU in a disabled row
        // still shows as not selectable.
        rootView.ivSelect.isEnabled = isEnable
        if (!isEnable) {
            // 不可选
            rootView.ivSelect.setImageResource(R.drawable.icon_select_nor_pre)
        } else if (isSelect) {
            // 有选中
            rootView.ivSelect.setImageResource(R.drawable.icon_select_sel)
        } else {
            // 未选中
            rootView.ivSelect.setImageResource(R.drawable.icon_select_nor)
        }
    }

    companion object {
        private fun onSelectClick(
            item: Sku,
            adapter: SCBrandGoodsAdapter,
            rootView: ScBrandGoodsItemCellBinding,
            position: Int,
            v: View,
        ) {
            // Changes the shared Sku model in place; the adapter is not notified, so only this
            // row's checkbox is redrawn here.
            item.isSelected = !item.isSelected
            // 更新选择框状态
            adapter.updateSelectState(rootView, item.isSelected, true)

            rootView.ivSelect.setImageResource(
                if (item.isSelected) R.drawable.icon_select_sel
                else R.drawable.icon_select_nor
            )

            if (item.isSelected) {
                adapter.selectedGoods?.apply {
                    // The group is selected only when none of its SKUs is unselected; a null SKU
                    // list leaves it false. E.g. three SKUs with two ticked stay false until the
                    // third is ticked.
                    isSelected = skuList?.filterNot { good -> good.isSelected }?.isEmpty() ?: false
                    LogUtil.logMessage("good selc $isSelected")
                }
            }
            else
            {
                adapter.selectedGoods?.apply {
                    // Unticking any SKU clears the group's flag.
                    isSelected = false
                }
            }
            // Called after both flags change, so the listener sees the new selection state.
            adapter.goodsItemInf.onGoodsSelectClick(position, item)
        }

        private fun onGoodsClick(adapter: SCBrandGoodsAdapter, position: Int, item: Sku, view: View) {
            adapter.goodsItemInf.onGoodsItemClick(position, item)
        }

        private fun onCouponClick(adapter: SCBrandGoodsAdapter,  item: Sku, view: View) {
            // Opens the coupon dialog from the adapter's context instead of going through the
            // listener; missing ids are passed as empty strings.
            val dialog = CouponAcceptDialog(adapter.context,item.activityId ?: "",item.productId ?: "",1)
            dialog.show()
        }

        private fun handleLessClick(adapter: SCBrandGoodsAdapter, position: Int, item: Sku, view: View) {
            adapter.goodsItemInf.onLessClick(position, item)
        }

        private fun handlePlusClick(adapter: SCBrandGoodsAdapter, position: Int, item: Sku, view: View) {
            adapter.goodsItemInf.onPlusClick(position, item)
        }

        private fun handleDeleteClick(adapter: SCBrandGoodsAdapter, position: Int, item: Sku, v: View) {
            // Hands the current group to the host together with the SKU.
            adapter.goodsItemInf.onDeleteClick(position, item, adapter.selectedGoods)
        }
    }

    /**
     * Implemented by the host; isManageStatus is read on every bind.
     */
    interface ItemActionListener {
        fun isManageStatus() : Boolean
        fun onGoodsSelectClick(position: Int, item: Sku)
        fun onGoodsItemClick(position: Int, item: Sku)
        fun onLessClick(position: Int, item: Sku)
        fun onPlusClick(position: Int, item: Sku)
        fun onDeleteClick(
            position: Int,
            item: Sku,
            selectedGoods: Goods?,
        )
    }
}
