/*
 * Binds one cart Sku per row: select box, thumbnail, name, attributes, list price, an estimated
 * final price, a quantity stepper and a delete area revealed by left swipe. Every tap is passed to
 * the GoodsItemInf given by the host, which also says whether a row is selected and whether manage
 * mode is on, so the adapter keeps no selection state. The goods and goodsGroup fields are shared
 * by all rows: goods gives the pre-sale end time and both are handed back on delete, so the host
 * should set them before rows are bound.
 */
package com.pellalix.niplaceorder.cartNew.adapter

import app.util.colors.dp
import app.util.colors.dp2px
import app.effect.clearImage
import app.effect.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout
import com.pellalix.niplaceorder.R
import com.pellalix.niplaceorder.databinding.ScBrandGoodsItemCellNewBinding
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.model.Goods
import com.pellalix.viewmodel.business.model.GoodsGroup
import com.pellalix.viewmodel.business.model.Sku
import me.gujun.android.span.span

/** 商品条目 Adapter */
class SCBrandGoodsAdapter(private val goodsItemInf: GoodsItemInf) :
    BaseQuickAdapter<Sku, BaseViewHolder>(R.layout.sc_brand_goods_item_cell_new, null) {

    /**
     * Every callback gets the layoutPosition captured when the row was last bound.
     */
    interface GoodsItemInf {
        fun onDeleteClick(position: Int, model: Sku, goods: Goods?, goodsGroup: GoodsGroup?)
        fun isManageStatus(): Boolean
        fun onGoodsItemClick(position: Int, sku: Sku)
        fun onGoodsSelectClick(position: Int, sku: Sku)
        fun isSkuSelected(cartId: String): Boolean
        fun onPlusClick(position: Int, sku: Sku)
        fun onLessClick(position: Int, sku: Sku)
    }

    /** 是否允许左滑 */
    var canLeftSwipe: Boolean = true
        set(value) {
            field = value
            // 收起已打开的滑动菜单后刷新列表
            EasySwipeMenuLayout.getViewCache()?.resetStatus()
            notifyDataSetChanged()
        }

    /**
     * Its preEndTime is parsed as epoch seconds; for the pre-sale check, a missing or unparsable
     * value counts as 0, meaning already ended.
     */
    var goods: Goods? = null
    var goodsGroup: GoodsGroup? = null

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Clearing the image when the view is recycled stops it from showing the previous item's
        // picture.
        val binding = ScBrandGoodsItemCellNewBinding.bind(holder.itemView)
        clearImage(binding.ivGoods)
    }

    override fun convert(holder: BaseViewHolder, item: Sku) {
        val binding = ScBrandGoodsItemCellNewBinding.bind(holder.itemView)
        // Click listeners close over this value, so they report the position at bind time.
        val adapterPosition = holder.layoutPosition
        binding.root.setCanLeftSwipe(canLeftSwipe)
        // Seconds, to match preEndTime.
        val nowTime = System.currentTimeMillis() / 1000
        val isPreEndTimeOK = binding.run {
            (goods?.preEndTime?.toLongOrNull() ?: 0) > nowTime
        }

        // A null cartId is looked up as an empty string.
        val cartId = item.cartId ?: ""
        // The select box is disabled only while the pre-sale end is still ahead and manage mode is
        // on. Example: preEndTime 2000 and now 1000 in manage mode gives a disabled icon.
        binding.bindSelectState(
            selected = goodsItemInf.isSkuSelected(cartId),
            enabled = !isPreEndTimeOK || !goodsItemInf.isManageStatus()
        )
        binding.ivSelect.setOnClickListener { v ->
            this.goodsItemInf.onGoodsSelectClick(adapterPosition, item)
        }
        loadImage(binding.ivGoods, item.imageThumUrl, radius = dp2px(7.5f), duration = 300)
        binding.ivGoods.setOnClickListener { this.goodsItemInf.onGoodsItemClick(adapterPosition, item) }

        binding.tvBrandName.text = item.name ?: ""
        binding.tvSku.text = item.productAttrValues ?: ""
        //普通价格
        val price = span {
            span("¥ ") {
                textSize = 12.dp
            }
            span(item.price ?: "") { textSize = 16.dp }
        }
        price.build()
        binding.tvPrice.text = price
        //预估到手价格
        binding.tvReducePrice.text = if (goodsItemInf.isSkuSelected(cartId)) {
            if (item.realPrice.isNullOrEmpty()) {
                span(" ") {
                    textSize = 16.dp
                    textStyle = "bold"
                }
            } else {
                span {
                    span("预估到手价¥ ") { textSize = 12.dp }
                    span(item.realPrice ?: "") {
                        textSize = 16.dp
                        textStyle = "bold"
                    }
                }
            }

        } else span(" ") {
            textSize = 16.dp
            textStyle = "bold"
        }

        // An unparsable buyNum counts as 0, so it is never above the minimum.
        val buyNum = item.buyNum?.toIntOrNull() ?: 0
        val minBuyNum = item.getMinBuyNum()
        // At or below the minimum the minus icon turns grey. Example: min 3 and buyNum 3 gives the
        // grey icon, and tapping it shows the minimum-purchase toast.
        if (minBuyNum >= buyNum) {
            binding.ivLess.setImageResource(R.drawable.icon_jian)
        } else {
            binding.ivLess.setImageResource(R.drawable.icon_jian_black_b)
        }
        binding.ivLess.setOnClickListener { v ->
            minBuyNum.let { min ->
                buyNum.handleLessClick(min, this@SCBrandGoodsAdapter, adapterPosition, item)
            }
        }
        // Shows the raw string, falling back to "1", even though the checks above treat a null
        // buyNum as 0.
        binding.tvNum.text = item.buyNum ?: "1"
        binding.ivPlus.setOnClickListener { v -> this.goodsItemInf.onPlusClick(adapterPosition, item) }

        // Passes the adapter-level goods and goodsGroup, the same for every row.
        binding.flRight.setOnClickListener { v ->
            this@SCBrandGoodsAdapter.goodsItemInf.onDeleteClick(adapterPosition, item, goods, goodsGroup)
        }
    }

    /** 获取最小购买数量 */
    private fun Sku.getMinBuyNum(): Int {
        // An absent, unparsable, zero or negative value becomes 1.
        val minBuyNum = buyMinNum?.toIntOrNull() ?: 1
        return if (minBuyNum < 1) 1 else minBuyNum
    }

    /** 减少数量：当前数量不高于起购数量时提示，否则回调 */
    private fun Int.handleLessClick(min: Int, adapter: SCBrandGoodsAdapter, adapterPosition: Int, item: Sku) {
        // Only shows a toast at or below the minimum; otherwise the host performs the decrement.
        if (min >= this) {
            ToastUtil.showMessage("该商品${min}件起购")
        } else adapter.goodsItemInf.onLessClick(adapterPosition, item)
    }

    private fun ScBrandGoodsItemCellNewBinding.bindSelectState(selected: Boolean, enabled: Boolean) {
        ivSelect.isEnabled = enabled
        // The disabled icon takes priority over the selected one.
        when {
            !enabled -> ivSelect.setImageResource(R.drawable.icon_select_nor_pre)
            selected -> ivSelect.setImageResource(R.drawable.icon_select_sel)
            else -> ivSelect.setImageResource(R.drawable.icon_select_nor)
        }
    }
}
