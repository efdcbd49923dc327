/*
 * Shows each brand group of the shopping cart as a section, with one row per goods entry. Each row
 * holds a coupon banner, a select icon, campaign text and a nested RecyclerView of SKUs. Sections
 * come from agent.goodsInCart and rows from each group's goodsList. onCreateView builds a
 * SCBrandGoodsAdapter and stores it under the root view's hashCode, and updateView looks it up
 * again to feed it the row's data and start the agent's countdown. Clicks go through companion
 * functions to either the listener or the agent, and a complete disappearance stops that section's
 * countdown.
 */
package com.pellalix.niplaceorder.cartNew.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.cell.LegacyViewCell
import app.effect.ViewUtils
import app.util.colors.ColorResources
import com.dianping.agentsdk.framework.DividerInterface
import com.dianping.shield.entity.ExposeScope
import com.dianping.shield.entity.ScrollDirection
import com.dianping.shield.feature.CellExposedInterface
import com.dianping.shield.feature.CellMoveStatusInterface
import com.pellalix.niplaceorder.R
import com.pellalix.niplaceorder.cartNew.adapter.SCBrandGoodsAdapter
import com.pellalix.niplaceorder.cartNew.agent.SCBrandGoodsAgent
import com.pellalix.niplaceorder.databinding.ScBrandGoodsCellNewBinding
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.Goods
import com.pellalix.viewmodel.business.model.GoodsGroup
import me.gujun.android.span.span

/**
 * @description  购物车品牌富文本视图Cell
 */
class SCBrandGoodsCell(context: Context, val brandGoodsInf: BrandGoodsListener, private val agent: SCBrandGoodsAgent) :
    LegacyViewCell(context), CellMoveStatusInterface, CellExposedInterface {
    /**
     * Adapters are keyed by the root view's hashCode. The key is written in onCreateView and read
     * back in updateView, and this class never removes an entry.
     */
    private val adapters = HashMap<Int, SCBrandGoodsAdapter>()
    /**
     * Holds one value per section: the isSelected of the last row bound there. A later row in the
     * same section overwrites an earlier one.
     */
    val selectStates = HashMap<Int, Boolean>()

    override fun getLayoutResId(): Int {
        return R.layout.sc_brand_goods_cell_new
    }


    override fun dividerShowType(sectionPosition: Int): DividerInterface.ShowType {
        return DividerInterface.ShowType.MIDDLE
    }

    /**
     * 曝光范围，目前只支持视图百分比和整个Cell一起显示还是消失
     * 返回枚举值：
     * ExposeScope.PX 百分比
     * ExposeScope.COMPLETE 整个Cell一起显示还是消失
     */
    override fun getExposeScope(section: Int, row: Int): ExposeScope {
        return ExposeScope.PX
    }

    /**
     * Each goodsInCart element is cast to GoodsGroup, so any other type throws ClassCastException
     * here. A null goodsList gives zero rows.
     */
    override fun getRowCount(sectionPosition: Int): Int {
        val goodsGroup = agent.goodsInCart[sectionPosition] as GoodsGroup
        return if (goodsGroup.goodsList != null) goodsGroup.goodsList!!.size else 0
    }

    override fun getSectionCount(): Int {
        return agent.goodsInCart.size
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val v = ScBrandGoodsCellNewBinding.inflate(LayoutInflater.from(context), parent, false)
        val adapter = SCBrandGoodsAdapter(agent)
        v.rvList.run {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // bind(view) in updateView returns this same root, so the hashCode lookup there finds this
        // adapter.
        adapters[v.root.hashCode()] = adapter
        return v.root
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        if (view != null) {
            val v = ScBrandGoodsCellNewBinding.bind(view)
            val goodsGroup = agent.goodsInCart[sectionPosition] as GoodsGroup
            goodsGroup.goodsList?.get(rowPosition)?.let { goods ->
                val scTimeStamp: Long = runCatching {
                    goods.preEndTime?.toLong()
                }.getOrDefault(0L) ?: 0L

                val countingDown = scTimeStamp > System.currentTimeMillis() / 1000L
                //品牌下如果没有优惠券，并且满减规则不为一，则不显示选品领券view
                if (rowPosition == 0) {
                    if (goodsGroup.coupons.isNullOrEmpty() && goodsGroup.mutiActivity != "1")
                        ViewUtils.setVisible(v.groupCoupon, false)
                    else {
                        ViewUtils.setVisible(v.groupCoupon, true)
                        v.tvCouponTypeName.text = goodsGroup.couponTypeName ?: ""
                        v.tvCouponDesc.text = goodsGroup.couponDesc
                        // The text is "领券 >" only when the group has coupons and myCoupons is
                        // empty, which is the same case that opens the coupon dialog in
                        // onCouponClick. Every other case reads "凑单 >".
                        v.btnGetCoupon.text =
                            if (goodsGroup.coupons.isNullOrEmpty() || !goodsGroup.myCoupons.isNullOrEmpty()) "凑单 >" else "领券 >"
                        v.btnGetCoupon.setOnClickListener {
                            onCouponClick(goodsGroup, this, goods, it)
                        }
                    }
                } else
                    ViewUtils.setVisible(v.groupCoupon, false)
                //倒数计时圈不显示可点击状态
                updateSelectIcon(v, goods.isSelected, !countingDown || agent.isManageStatus())
                selectStates[sectionPosition] = goods.isSelected
                v.ivSelect.setOnClickListener {
                    onSelectClick(this, sectionPosition, rowPosition, goods, it)
                }

                v.tvBrandName.text = goods.brandName
                // The brand type label is visible only while the countdown is running.
                ViewUtils.setVisible(v.tvBrandType, countingDown)

                // apply returns the campaign, so the elvis branch runs only when campaign is null.
                // Both the null case and an empty name hide groupMj.
                goods.campaign?.apply {
                    if (name.isNullOrEmpty())
                        v.groupMj.visibility = View.GONE
                    else {
                        v.groupMj.visibility = View.VISIBLE
                        val str = span {
                            span(name!!) {
                                textColor = ColorResources.getColor2(R.color.colorC82519)
                            }
                            span("  ")
                            span("全场通用") {
                                textColor = ColorResources.getColor2(R.color.color333333)
                            }
                        }
                        // build() runs on the span before the span itself is assigned as the text.
                        v.tvMj.text = str.apply {
                            build()
                        }
                    }
                } ?: kotlin.run { v.groupMj.visibility = View.GONE }

                v.tvSee.setOnClickListener {
                    onPromoClick(this, sectionPosition, rowPosition, it)
                }
                // The adapter is null if this view did not come from this cell's onCreateView. In
                // that case the SKU list is left unchanged.
                val adapter = adapters[v.root.hashCode()]
                adapter?.also {
                    it.goodsGroup = goodsGroup
                    it.goods = goods
                    // Left swipe on SKUs is turned off while the agent is in manage status.
                    it.canLeftSwipe = !agent.isManageStatus()
                    it.setList(goods.skuList)
                }
                // The agent is asked to start the countdown for this section on every bind, using
                // this row's preEndTime and endTime and the row's countdown TextView.
                agent.onStartConDown(sectionPosition, v.tvCountDown, goods.preEndTime, goods.endTime)
            }

        }
    }

    /**
     * Checks run in a fixed order: non-clickable first, then selected, then unselected. So a
     * disabled icon never shows the selected image.
     */
    fun updateSelectIcon(v: ScBrandGoodsCellNewBinding, isSelect: Boolean, isClickable: Boolean) {
        v.ivSelect.isEnabled = isClickable
        if (!isClickable)
            v.ivSelect.setImageResource(R.drawable.icon_select_nor_pre)
        else if (isSelect)
            v.ivSelect.setImageResource(R.drawable.icon_select_sel)
        else
            v.ivSelect.setImageResource(R.drawable.icon_select_nor)
    }


    override fun onExposed(sectionIndex: Int, rowIndex: Int, exposeCount: Int) {
        LogUtil.instance.logMessage("onExposed: [" + sectionIndex + ", " + rowIndex + ", " + exposeCount + "]")
    }


    override fun onDisappear(
        scope: ExposeScope?,
        direction: ScrollDirection?,
        sectionIndex: Int,
        rowIndex: Int
    ) {
        LogUtil.instance.logMessage("onDisappear: [" + scope + ", " + direction + ", " + sectionIndex + ", " + rowIndex + "]")

        // Only a COMPLETE scope stops the section's countdown. Other scopes leave it running.
        if (scope != null && ExposeScope.COMPLETE == scope) {
            agent.removeTimeCountDown(sectionIndex)
        }
    }

    override fun onAppear(scope: ExposeScope?, direction: ScrollDirection?, section: Int, row: Int) {

    }


    /**
     * 反馈去重策略，反馈成功一次，下次触发反馈的必要时间
     */
    override fun exposeDuration(sectionIndex: Int, rowIndex: Int): Long {
        // Returns a fixed value of 1 for every section and row.
        return 1
    }

    /**
     * 反馈去重策略，反馈成功多少次后不再反馈
     */
    override fun maxExposeCount(section: Int, rowIndex: Int): Int {
        // A value of 1 limits exposure reporting to one successful report per row.
        return 1
    }

    /**
     * 反馈去重策略，反馈正确之后，曝光状态保持多久
     */
    override fun stayDuration(section: Int, row: Int): Long {
        // Returns a fixed value of 1 for every section and row.
        return 1
    }

    companion object {

        //点击显示优惠细节页面
        private fun onPromoClick(cell: SCBrandGoodsCell, sectionPosition: Int, rowPosition: Int, view: View) {
            // The view and rowPosition arguments of the click are passed straight to the
            // listener's onMJClick.
            cell.brandGoodsInf.onMJClick(sectionPosition, rowPosition)
        }

        private fun onSelectClick(
            cell: SCBrandGoodsCell,
            sectionPosition: Int,
            rowPosition: Int,
            data: Goods,
            view: View
        ) {
            cell.brandGoodsInf.onBrandSelectClick(sectionPosition, rowPosition, data)
        }

        /**
         * Branch order matters. If coupons exist and none are owned, the coupon dialog opens.
         * Otherwise, if mutiActivity is "1", the group's activityIds are gathered. Otherwise the
         * first activity id opens brand detail, or an empty string when there is none.
         */
        private fun onCouponClick(goodsGroup: GoodsGroup, cell: SCBrandGoodsCell, data: Goods, view: View) {
            when {
                //优惠券有值，并且可用的优惠券为空，则弹出优惠券列表
                !goodsGroup.coupons.isNullOrEmpty() && goodsGroup.myCoupons.isNullOrEmpty() -> {
                    cell.agent.showCouponListDialog(data)
                }
                //1，则为多重活动，点击则调用汇总品牌接口
                goodsGroup.mutiActivity == "1" -> {
                    cell.agent.gatherBrand(
                        goodsGroup.activityIds,
                        goodsGroup.couponDesc ?: ""
                    )
                }
                else -> {
                    cell.agent.goBrandDetail(goodsGroup.activityIds?.firstOrNull() ?: "")
                }
            }
        }
    }

    /**
     * Implemented by the owner passed in as brandGoodsInf. It receives the promo-detail and select
     * clicks, with positions taken from the row being bound.
     */
    interface BrandGoodsListener {
        fun onMJClick(sectionPosition: Int, rowPosition: Int)
        fun onBrandSelectClick(sectionPosition: Int, rowPosition: Int, data: Goods)
    }

}
