/*
 * Pages hot products through a carousel that appears endless, where each page is a list of up to
 * three HotProductListModel entries drawn in three fixed slots. Adapter positions run up to
 * Integer.MAX_VALUE, and onBindViewHolder, getItem and getItemViewType all reduce them modulo the
 * data size. Each slot's price, commission, sold-out state, title tags and click target are set in
 * bindItem. Role checks and navigation are delegated to the BurstTypeCell.BurstListener given at
 * construction.
 */
package com.pellalix.niItem.home.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cart.api.isInRangeOneToFour
import app.cart.api.isToday
import app.effect.load
import app.effect.visibleIf
import text.tag.TitleSpanUtils
import app.util.colors.ColorResources
import app.util.colors.dp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niItem.home.cell.BurstTypeCell
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ItemBurstBinding
import com.pellalix.niitem.databinding.ItemBurstViewPagerBinding
import com.pellalix.viewmodel.business.model.HotProductListModel

class ItemBurstViewPagerAdapter(private val listener: BurstTypeCell.BurstListener) : BaseQuickAdapter<
        List<HotProductListModel>,
        ItemBurstViewPagerAdapter.ViewHolder>(
    R.layout.item_burst_view_pager
) {
    // Endless paging: adapter positions wrap around the data.
    override fun getItemCount(): Int = if (data.isEmpty()) 0 else Integer.MAX_VALUE

    /**
     * Wraps the position before the base class binds it. For example, with 3 pages, position 7
     * binds page 7 % 3 = 1.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position % data.size)
    }

    override fun getItemViewType(position: Int): Int {
        // The divisor falls back to 1 when there are no headers or pages, so the modulo never
        // divides by zero.
        val c = headerLayoutCount + data.size
        return super.getItemViewType(position % (if (c <= 0) 1 else c))
    }

    /**
     * A page shorter than three entries gets null from getOrNull, and bindItem hides that slot.
     */
    override fun convert(holder: ViewHolder, item: List<HotProductListModel>) {
        val binding = holder.binding
        bindItem(binding.item1, item.getOrNull(0))
        bindItem(binding.item2, item.getOrNull(1))
        bindItem(binding.item3, item.getOrNull(2))
    }

    /**
     * Must wrap the same way as onBindViewHolder. Calling it with empty data divides by zero, but
     * getItemCount is then 0.
     */
    override fun getItem(position: Int): List<HotProductListModel> {
        val pos = position % data.size
        return data[pos]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemBurstViewPagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Every visible field is reassigned on each call, so a recycled slot never keeps values from
     * the product it showed before.
     */
    fun bindItem(binding: ItemBurstBinding, model: HotProductListModel?) {
        if (model == null) {
            binding.root.visibility = View.INVISIBLE

        } else {
            binding.root.setOnClickListener {
                listener.startBurstDetails(model)
            }
            // Assigning the flags replaces any others on this paint with strike-through plus
            // anti-aliasing.
            binding.originalPriceText.paintFlags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            binding.image.load(model.imageUrl, corner = 4f.dp, fadeDuration = 300)
            // Commission is shown only when listener.isRoleNameB() is true. Otherwise all three
            // commission views are gone.
            if (listener.isRoleNameB()) {
                // A commissionType passing isInRangeOneToFour shows the combined text. For
                // example, a price of 5 and a double amount of 2 give "佣 ¥ 5+2" and the tag image.
                // Any other type shows the single commission line.
                if (model.commissionType.isInRangeOneToFour()) {
                    binding.commissionText.visibility = View.GONE
                    binding.commissionDoubleText.text =
                        "佣 ¥ " + model.commissionPrice + "+" + model.doubleCommissionAmount
                    binding.doubleCommissionLayout.visibility = View.VISIBLE
                    binding.doubleCommissionTagImage.visibility = View.VISIBLE
                } else {
                    binding.commissionText.text = "佣金 ¥ " + model.commissionPrice
                    binding.commissionText.visibility = View.VISIBLE
                    binding.doubleCommissionLayout.visibility = View.GONE
                    binding.doubleCommissionTagImage.visibility = View.GONE
                }
            } else {
                binding.commissionText.visibility = View.GONE
                binding.doubleCommissionLayout.visibility = View.GONE
                binding.doubleCommissionTagImage.visibility = View.GONE
            }
            // The today tag and the space-padded marketing tag are each empty when they don't
            // apply. TitleSpanUtils draws both in front of the product name.
            val tag =
                if (model.activityStartTime.isToday()) "newTag  " else ""
            val ac = if (model.marketingTag.isNullOrEmpty()) {
                ""
            } else {
                " " + model.marketingTag + " "
            }
            TitleSpanUtils.setTagText(context, binding.titleText, tag, ac, model.name)
            binding.subtitleText.apply {
                val subtitle = model.subtitle ?: ""
                text = subtitle
                visibleIf(subtitle.isNotEmpty())
            }
            // A null field prints nothing inside its template. For example, saleNum 12 gives
            // "已抢12件", and a null saleNum gives "已抢件".
            binding.buyNumberText.text = "已抢${model.saleNum ?: ""}件"
            binding.currentPriceText.text = "¥${model.price ?: ""}"
            binding.originalPriceText.text = "¥${model.markedPrice ?: ""}"
            binding.saleText.text = "${model.discount ?: ""}折"
            if (listener.isRoleNameB()) {
                binding.burstDetailsText.text = "转发赚钱"
            } else {
                binding.burstDetailsText.text = "马上抢"
            }
            binding.root.visibility = View.VISIBLE
            // A saleStatus of "1" shows the sold-out overlay and greys the button and prices with
            // CCCCCC. Every other value uses C82519. In both cases the button still opens the
            // product details.
            if ("1" == model.saleStatus) {
                binding.sellOutLayout.visibility = View.VISIBLE
                // The shape builder may be null. In that case the button keeps its previous fill.
                binding.burstDetailsText.shapeBuilder?.run {
                    setShapeSolidColor(ColorResources.getColor2(R.color.colorCCCCCC))
                    into(binding.burstDetailsText)
                }
                binding.burstDetailsText.setOnClickListener {
                    listener.startBurstDetails(model)
                }
                binding.hotPriceText.setTextColor(ColorResources.getColor2(R.color.colorCCCCCC))
                binding.currentPriceText.setTextColor(ColorResources.getColor2(R.color.colorCCCCCC))
            } else {
                binding.sellOutLayout.visibility = View.GONE
                // The button's click listener is set in both branches, so a recycled view always
                // opens the product it shows.
                binding.burstDetailsText.shapeBuilder?.run {
                    setShapeSolidColor(ColorResources.getColor2(R.color.colorC82519))
                    into(binding.burstDetailsText)
                }
                binding.burstDetailsText.setOnClickListener {
                    listener.startBurstDetails(model)
                }
                binding.hotPriceText.setTextColor(ColorResources.getColor2(R.color.colorC82519))
                binding.currentPriceText.setTextColor(ColorResources.getColor2(R.color.colorC82519))
            }
        }
    }

    /**
     * Holds the page binding, so convert reaches the three slot bindings directly.
     */
    class ViewHolder(val binding: ItemBurstViewPagerBinding) : BaseViewHolder(binding.root)
}
