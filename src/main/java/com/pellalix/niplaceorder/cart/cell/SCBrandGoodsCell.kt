/*
 * Renders one brand group of cart goods per section. Each section's view holds a select icon, a
 * festival warning, a coupon button, the brand name, a full-reduction line and a nested SKU list,
 * all filled from agent.goodsInCart[section]. onCreateView makes the nested adapter and stores it
 * under the root view's hashCode, and updateView finds that adapter again through the same root. A
 * select tap writes the new flag into the Goods, its SKUs and selectedStates, refreshes the nested
 * list and then calls the listener. When a section's exposure ends with scope COMPLETE, the agent
 * removes that section's countdown.
 */
package com.pellalix.niplaceorder.cart.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.cell.LegacyViewCell
import app.effect.StringUtils
import app.effect.ViewUtils
import app.cart.api.StatusChecks
import app.util.colors.ColorResources
import com.dianping.shield.entity.ExposeScope
import com.dianping.shield.entity.ScrollDirection
import com.dianping.shield.feature.CellExposedInterface
import com.dianping.shield.feature.CellMoveStatusInterface
import com.pellalix.niplaceorder.R
import com.pellalix.niplaceorder.cart.adapter.SCBrandGoodsAdapter
import com.pellalix.niplaceorder.cart.agent.SCBrandGoodsAgent
import com.pellalix.niplaceorder.databinding.ScBrandGoodsCellBinding
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.Goods
import me.gujun.android.span.span

class SCBrandGoodsCell(context: Context, private val brandGoodsInf: BrandGoodsListener, private val agent: SCBrandGoodsAgent) : LegacyViewCell(context), CellMoveStatusInterface,
        CellExposedInterface {
    /**
     * Keyed by the inflated root's hashCode, so updateView only finds an adapter when it is handed
     * the same root object that onCreateView returned.
     */
    private val adapters: HashMap<Int, SCBrandGoodsAdapter> = HashMap()
    /**
     * Maps a section index to the selected flag it last had. It is written on every bind and on
     * every tap.
     */
    private val selectedStates: HashMap<Int, Boolean> = HashMap()
    override fun getLayoutResId(): Int {
        return R.layout.sc_brand_goods_cell
    }

    /**
     * Returns the live map rather than a copy, so callers see later changes.
     */
    fun getSelectedStates(): HashMap<Int, Boolean> {
        return selectedStates
    }

    override fun getExposeScope(section: Int, row: Int): ExposeScope {
        return ExposeScope.PX
    }

    override fun getSectionCount(): Int {
        return agent.goodsInCart.size
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val binding = ScBrandGoodsCellBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.run {
            val adapter = SCBrandGoodsAdapter(agent)
            val rl = binding.rvList
            rl.layoutManager = LinearLayoutManager(rl.context)
            rl.adapter = adapter
            // Without this entry, updateView would not set data on the SKU list and a tap would
            // not push the selection down to the SKUs.
            adapters[root.hashCode()] = adapter
            return root
        }
    }

    override fun onAppear(scope: ExposeScope?, direction: ScrollDirection?, section: Int, row: Int) {}
    override fun onDisappear(scope: ExposeScope?, direction: ScrollDirection?, section: Int, row: Int) {
        LogUtil.instance.logMessage("onDisappear: [$scope, $direction, $section, $row]")
        // A null scope is ignored, and only a COMPLETE disappearance stops the countdown; other
        // scopes just log.
        if (scope == null) return
        if (ExposeScope.COMPLETE == scope) {
            agent.removeTimeCountDown(section)
        }
    }

    override fun onExposed(section: Int, row: Int, count: Int) {
        LogUtil.instance.logMessage("onExposed: [$section, $row, $count]")
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        view?:return
        val brandGoodsCellBinding = ScBrandGoodsCellBinding.bind(view)
        brandGoodsCellBinding.run {
            val goods = agent.goodsInCart[sectionPosition]
            // A null start time becomes 0, and 0 is never in the future, so isStart is false.
            val startTime = goods.startTime?.toLong()?:0L
            // Compares against the clock in seconds, so startTime is read as epoch seconds. For
            // example, startTime 2000 at now 1500 gives isStart true, meaning the sale has not
            // begun yet.
            var isStart = (startTime > System.currentTimeMillis()/1000)
            // The icon is disabled only when the start is in the future and isNotManagerStatus is
            // true. Either a start time already reached or manager mode enables it.
            updateCheckState(this, goods.isSelected, !isStart||!(agent.isNotManagerStatus))
            // 选中状态
            selectedStates[sectionPosition] = goods.isSelected
            // The listener is replaced on every bind, so it always acts on the goods and section
            // bound last.
            ivSelect.setOnClickListener {
                goods.isSelected = !(goods.isSelected)
                selectedStates[sectionPosition] = goods.isSelected
                ivSelect.setImageResource(if (selectedStates[sectionPosition] == true) R.drawable.icon_select_sel else R.drawable.icon_select_nor)
                adapters[root.hashCode()]?.let {
                    if (goods.skuList?.isNotEmpty() == true) {
                        // Copies the group flag to each SKU, so the nested list redraws every row
                        // with the group's state.
                        goods.skuList?.forEach { sku ->
                            sku.isSelected = goods.isSelected
                        }
                    }
                    it.notifyDataSetChanged()
                }
                // Called after the local state and the nested list are updated, so the listener
                // sees the new isSelected.
                brandGoodsInf.onBrandSelectClick(sectionPosition,rowPosition,goods)
            }
            // 节日标记
            val festivalFlag = goods.festivalFlag
            // Each warning field falls back through parseColorOrDefault or to an empty string.
            // This way, missing marking data never leaves stale text from a recycled view.
            if (StatusChecks.hasFlag(festivalFlag?.flag)) {
                val marking = StatusChecks.createMarking(festivalFlag?.flag, festivalFlag?.format)
                warningView.subtitle = marking.iconText ?: ""
                warningView.subtitleColor = ColorResources.parseColorOrDefault(marking.iconTextColor)
                warningView.subtitleShape = ColorResources.parseColorOrDefault(marking.iconBgColor)
                warningView.title = marking.content ?: ""
                warningView.titleColor = ColorResources.parseColorOrDefault(marking.contentColor)
                warningView.containerColor = ColorResources.parseColorOrDefault(marking.bgColor)
                warningView.visibility = View.VISIBLE
            } else {
                warningView.visibility = View.GONE
            }

            // 优惠券
            ViewUtils.setVisible(btnGetCoupon, StringUtils.isTruthy(goods.hasCoupon))
            // Attached even when the button is hidden.
            btnGetCoupon.setOnClickListener {
                agent.showCouponListDialog(goods)
            }
            // 品牌相关
            tvBrandName.text = goods.brandName
            // The brand-type tag shows only while the start time is still in the future.
            ViewUtils.setVisible(tvBrandType, isStart)
            //满减
            val campaign =goods.campaign
            if (campaign == null){
                groupMj.visibility = View.GONE
            } else {
                val name = campaign.name
                // Both a null name and an empty name hide the full-reduction group.
                if (name == null || name.isEmpty()){
                    groupMj.visibility = View.GONE
                } else {
                    // 满减信息
                    groupMj.visibility = View.VISIBLE
                    val span = span {
                        span(name){ textColor = ColorResources.getColor(R.color.colorC82519) }
                        span("  ")
                        span("全场通用"){ textColor = ColorResources.getColor(R.color.color333333) }
                    }
                    span.build()
                    tvMj.text = span
                }
            }
            // Set on every bind, even when the full-reduction group is hidden.
            tvSee.setOnClickListener {
                brandGoodsInf.onMJClick(sectionPosition,rowPosition)
            }

            val adapter = adapters[root.hashCode()]
            adapter?.let {
                it.selectedGoods = goods
                // SKU rows can be swiped only while isNotManagerStatus is true.
                it.swipeEnabled = agent.isNotManagerStatus
                it.setList(goods.skuList)
            }
            // 倒计时
            agent.onStartConDown(sectionPosition,tvCountDown,goods.startTime,goods.endTime)
        }
    }

    /**
     * Disabled takes priority: the grey icon is shown whatever the checked flag is.
     */
    fun updateCheckState(checkCellBinding: ScBrandGoodsCellBinding, checked: Boolean, enabled: Boolean) {
        // 选中状态
        checkCellBinding.ivSelect.isEnabled = enabled
        if (!enabled) {
            checkCellBinding.ivSelect.setImageResource(R.drawable.icon_select_nor_pre)
        } else {
            if (checked) {
                checkCellBinding.ivSelect.setImageResource(R.drawable.icon_select_sel)

            } else {
                checkCellBinding.ivSelect.setImageResource(R.drawable.icon_select_nor)
            }
        }
    }

    /**
     * Carries taps out of the cell, with the section and row of the tapped group.
     */
    interface BrandGoodsListener{
        fun onMJClick(section:Int,row:Int)
        fun onBrandSelectClick(section:Int,row:Int,goods:Goods)
    }

    /**
     * The exposure duration, the maximum exposure count and the stay duration are each fixed at 1
     * for every section and row.
     */
    override fun exposeDuration(section: Int, row: Int): Long {
        return 1
    }

    override fun maxExposeCount(section: Int, row: Int): Int {
        return 1
    }

    override fun stayDuration(section: Int, row: Int): Long {
        return 1
    }
}
