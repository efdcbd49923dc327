/*
 * Renders a banner in which each page shows up to three burst-sale goods. onBindView hands each
 * slot's binding and model to adapterItem, which fills image, prices, stock colours and either a
 * live countdown or the sold count and discount, then wires the clicks. Card taps and share-button
 * taps go through small helpers that log a click event with pageId, product id and the
 * TitleProvider's title, then call HomeBurstListener. The listener's isRoleNameB answer decides
 * whether commission shows, what the share button says, and whether it shares or opens details.
 */
package com.pellalix.niItem.home_index.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.CountDownHelper
import app.effect.ViewUtils
import image.loader.DialogUtil
import app.cart.api.StatusChecks
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import app.util.colors.TextViewUtils
import app.track.core.ClickTracker
import com.pellalix.niItem.home_index.cell.HomeBurstGoodsCell
import com.pellalix.nikit.view.TimeTickerView
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ItemHomeBurstBannerBinding
import com.pellalix.niitem.databinding.ItemHomeBurstBinding
import com.pellalix.viewmodel.business.api.marketing.model.HomeBurstGoodsModel
import com.pellalix.viewmodel.business.model.CountDownModel
import com.evdalin.common.utils.getBurstCountDownStyle
import com.youth.banner.adapter.BannerAdapter
import me.gujun.android.span.span

/**
 * pageId goes with every tracked click; when titleProvider is null the tracked tab name is an
 * empty string.
 */
class ItemBurstGoodsBannerAdapter(private val pageId: String, private val listener: HomeBurstGoodsCell.HomeBurstListener, private val titleProvider: TitleProvider?) :
    BannerAdapter<List<HomeBurstGoodsModel?>, ItemBurstGoodsBannerAdapter.BurstViewHolder?>(null) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BurstViewHolder {
        val binding: ItemHomeBurstBannerBinding = ItemHomeBurstBannerBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return BurstViewHolder(binding)
    }

    /**
     * A page with fewer than three models gets null for the missing slots, and adapterItem hides
     * those slots.
     */
    override fun onBindView(holder: BurstViewHolder?, data: List<HomeBurstGoodsModel?>?, position: Int, size: Int) {
        holder?.let {
            val binding: ItemHomeBurstBannerBinding = it.binding
            adapterItem(binding.item1, data?.getOrNull(0))
            adapterItem(binding.item2, data?.getOrNull(1))
            adapterItem(binding.item3, data?.getOrNull(2))
        }
    }

    private fun onItemClick(itemModel: HomeBurstGoodsModel, view: View) {
        val productId: String = itemModel.productId ?: ""
        openBurstGoodsDetail(itemModel, productId, titleProvider?.title ?: "")
    }

    /**
     * Under role B the button shares. Otherwise it opens details under a different event code from
     * the card tap, so tracking can tell the two entry points apart.
     */
    private fun onShareClick(task: HomeBurstGoodsModel, view: View) {
        if (listener.isRoleNameB()) {
            val productId: String = task.productId ?: ""
            shareBurstGoods(task, productId, titleProvider?.title ?: "")
        } else {
            val productId: String = task.productId ?: ""
            openBurstGoodsDetailFromItem(task, productId, titleProvider?.title ?: "")
        }
    }

    /**
     * A null item makes the slot INVISIBLE rather than GONE, so it keeps its space and the other
     * slots don't shift. Slot views are reused across pages, so every visual state below is set in
     * both branches.
     */
    private fun adapterItem(binding: ItemHomeBurstBinding, item: HomeBurstGoodsModel?) {
        item?.let {
            binding.root.setOnClickListener {
                onItemClick(item, it)
            }
            // Assignment replaces any paint flags the view already had with these two.
            binding.originalPriceText.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
            DialogUtil.niImage {
                into(binding.image)
                load(item.imageUrl)
                cornerRadius(DimenUtils.dp(5f))
                duration(300)
            }
            if (listener.isRoleNameB()) {
                // An empty or non-numeric doubleCommission parses to 0.0. The first argument is
                // true only for a strictly positive value: "1.5" gives true, "abc" gives false.
                val commission: Double = item.doubleCommission.toDoubleOrNull() ?: 0.0
                binding.commissionView.showCommission(0.0 < commission, item.commission, item.doubleCommission)
            } else {
                binding.commissionView.visibility = View.GONE
            }
            binding.titleText.text = item.titleStringBuilder
            val subTitle: CharSequence = item.subTitle
            binding.subtitleText.text = subTitle
            // The subtitle view is hidden when the subtitle is empty.
            ViewUtils.setVisible(binding.subtitleText, (0 < subTitle.length))
            // For saleDes "120" this shows 已抢120件.
            binding.buyNumberText.text = "已抢" + item.saleDes + "件"
            val price = item.price
            val priceSpan = span {
                span("¥") {
                    textSize = DimenUtils.sp(10)
                    textStyle = "bold"
                }
                span(price) {
                    textSize = DimenUtils.sp(20)
                    textStyle = "bold"
                }
            }
            priceSpan.build()
            binding.currentPriceText.text = priceSpan
            binding.originalPriceText.text = "¥" + item.originPrice
            TextViewUtils.setStrikeThrough(binding.originalPriceText)
            // For discount "8.5" this shows 8.5折.
            binding.saleText.text = item.discount + "折"
            if (listener.isRoleNameB()) {
                binding.shareText.text = "转发"
                TextViewUtils.setStartDrawable(binding.shareText, R.drawable.icon_zf_white)
            } else {
                binding.shareText.text = "马上抢"
                TextViewUtils.clearStartDrawable(binding.shareText)
            }
            // The listener is reassigned on every bind, so it always captures this slot's current
            // item.
            binding.shareText.setOnClickListener {
                onShareClick(item, it)
            }
            // Sold-out goods get grey (999999) on the share button and both price texts. In-stock
            // goods get the red FF0F27 back, which a reused slot needs after showing a sold-out
            // item.
            if (!item.hasStock) {
                binding.sellOutLayout.visibility = View.VISIBLE
                binding.shareText.shapeBuilder
                    ?.setShapeSolidColor(ColorResources.getColor2(R.color.color999999))
                    ?.into(binding.shareText)
                binding.hotPriceText.setTextColor(ColorResources.getColor2(R.color.color999999))
                binding.currentPriceText.setTextColor(ColorResources.getColor2(R.color.color999999))
            } else {
                binding.sellOutLayout.visibility = View.GONE
                binding.shareText.shapeBuilder
                    ?.setShapeSolidColor(ColorResources.getColor2(R.color.colorFF0F27))
                    ?.into(binding.shareText)
                binding.currentPriceText.setTextColor(ColorResources.getColor2(R.color.colorFF0F27))
                binding.hotPriceText.setTextColor(ColorResources.getColor2(R.color.colorFF0F27))
            }
            // End of the countdown: the data timestamp plus the countdown in seconds
            val delayTime: Long = CountDownHelper.currentTime() - item.dataTime
            // Both currentTime() calls cancel out, leaving roughly dataTime plus countdown in
            // milliseconds. For dataTime 1_000_000 and countdown 90, finishTime is 1_090_000.
            val finishTime: Long = CountDownHelper.currentTime() - delayTime + (item.countdown.times(1000))
            // The countdown shows only when countdown is positive and the end is still ahead.
            // Otherwise the static sale info returns.
            if (StatusChecks.isFutureTimestamp(finishTime) && 0 < item.countdown) {
                binding.buyNumberText.visibility = View.GONE
                binding.originalPriceText.visibility = View.GONE
                binding.saleText.visibility = View.GONE
                binding.countDownView.visibility = View.VISIBLE
                // This is the remaining time in milliseconds. Continuing the example, at now
                // 1_030_000 it is 60_000.
                val timestamp = finishTime - CountDownHelper.currentTime()
                binding.countDownView.startTimer(
                    timestamp,
                    CountDownTickListener(
                        binding,
                        finishTime,
                    ))
            } else {
                binding.originalPriceText.visibility = View.VISIBLE
                binding.saleText.visibility = View.VISIBLE
                binding.buyNumberText.visibility = View.VISIBLE
                // The timer is stopped before hiding, so a timer started when this slot showed
                // another item does not keep running.
                binding.countDownView.stopTimer()
                binding.countDownView.visibility = View.GONE
            }
            // Visibility is restored here because an earlier bind with a null item may have left
            // the slot INVISIBLE.
            binding.root.visibility = View.VISIBLE
        } ?: let {
            binding.root.visibility = View.INVISIBLE
        }
    }

    /**
     * Each listener is tied to one slot's binding and a fixed end time taken at bind.
     */
    private class CountDownTickListener(private val binding: ItemHomeBurstBinding, private val finishTime: Long) : TimeTickerView.TickListener {
        override fun onTick3(timestamp: Long) {
            // The text is built from the end time in seconds (1_090_000 becomes 1_090) and 0.
            // getBurstCountDownStyle does the formatting.
            val toCountDownModel: CountDownModel = CountDownHelper.toCountDownModel(finishTime / 1000, 0L)
            binding.countDownView.text = getBurstCountDownStyle(toCountDownModel)
        }

        override fun onFinish() {
            // When the timer finishes it is stopped. The slot keeps its countdown layout until it
            // is bound again.
            binding.countDownView.stopTimer()
        }
    }

    /**
     * The holder exposes the page binding so onBindView can reach its three slot bindings.
     */
    class BurstViewHolder(val binding: ItemHomeBurstBannerBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Each of these three helpers logs its own event code with pageId, product id and tab name,
     * then forwards the model to the listener. This one shares.
     */
    private fun shareBurstGoods(task: HomeBurstGoodsModel, productId: String, title: String) {
        ClickTracker.trackClick("3.44.83.0", pageId, hashMapOf("product_id" to productId, "tab_name" to title))
        listener.startBurstShare(task)
    }

    /**
     * This helper is reached from a card tap.
     */
    private fun openBurstGoodsDetail(task: HomeBurstGoodsModel, productId: String, title: String) {
        ClickTracker.trackClick("3.44.18.0", pageId, hashMapOf("product_id" to productId, "tab_name" to title))
        listener.startBurstDetails(task)
    }

    /**
     * This helper is reached from the share button when the role is not B.
     */
    private fun openBurstGoodsDetailFromItem(task: HomeBurstGoodsModel, productId: String, title: String) {
        ClickTracker.trackClick("3.44.82.0", pageId, hashMapOf("product_id" to productId, "tab_name" to title))
        listener.startBurstDetails(task)
    }

    /**
     * The title is read at click time, so tracking records whatever tab title is current then.
     */
    interface TitleProvider {
        val title: String
    }
}
