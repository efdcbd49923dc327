/*
 * Renders the order-confirmation brand cards: each section is one entry of the agent's
 * confirmGoodsInfoResult.goodList and each row is one brand group in that entry's groupList.
 * onCreateView builds the card shell and its SKU list once, and updateView rebinds every part for
 * the current section and row. The per-row choices (freight-insurance tick, note text, selected
 * coupon) are kept in maps on MakeSureBrandAgent rather than in the views, so they survive view
 * recycling. Taps go through the private companion helpers, which either open a sheet directly or
 * hand the work back to the agent.
 */
package com.pellalix.niplaceorder.make_sure_order.cell

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dianping.agentsdk.framework.DividerInterface
import com.pellalix.niplaceorder.R
import com.pellalix.niplaceorder.databinding.CellMakeSureBrandBinding
import com.pellalix.niplaceorder.make_sure_order.adapter.MakeSureBrandAdapter
import com.pellalix.niplaceorder.make_sure_order.agent.MakeSureBrandAgent
import com.pellalix.popup.bottom_sheet.BottomDescListDialog
import com.pellalix.popup.model.PopupBottomDescListModel
import com.pellalix.viewmodel.business.model.ConfirmGoodsGroup
import com.pellalix.viewmodel.business.model.GroupCoupon
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import app.cell.LegacyViewCell
import app.effect.ImageLoader
import app.effect.ViewUtils
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import app.util.colors.TextViewUtils
import app.core.sheet.ContentSheet
import app.cart.api.StatusChecks
import me.gujun.android.span.span

/**
 * 确认下单中品牌Cell
 */
class MakeSureBrandCell(context: Context, private val agent: MakeSureBrandAgent) :
    LegacyViewCell(context) {

    /**
     * An empty or missing groupList gives 0 rows, so updateView is never asked to bind a section
     * with no brands.
     */
    override fun getRowCount(sectionPosition: Int): Int {
        return agent.confirmGoodsInfoResult?.goodList?.get(sectionPosition)?.groupList?.takeIf { it.isNotEmpty() }?.size
            ?: 0
    }

    /**
     * One section per goodList entry, and none while the result is null.
     */
    override fun getSectionCount(): Int {
        return agent.confirmGoodsInfoResult?.goodList?.size ?: 0
    }

    fun getAgent(): MakeSureBrandAgent {
        return agent
    }

    /**
     * The adapter and the item decoration are attached once per inflated view. updateView finds
     * this adapter again through the cast and only swaps its list.
     */
    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val binding = CellMakeSureBrandBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        binding.rvList.layoutManager = LinearLayoutManager(binding.rvList.context)
        binding.rvList.adapter = MakeSureBrandAdapter(agent.isSecKill)
        // A transparent 18dp divider works only as vertical spacing between SKU rows.
        binding.rvList.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(binding.rvList.context).size(
                DimenUtils.dpToPx(
                    18
                )
            ).colorResId(android.R.color.transparent).build()
        )
        return binding.root
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, recycledCell: ViewGroup?) {
        if (view == null) {
            return
        }
        // Re-binds the view inflated in onCreateView, so the same view IDs are available again.
        val binding = CellMakeSureBrandBinding.bind(view)
        val mapValue = getAgent().confirmGoodsInfoResult?.goodList
        if (mapValue.isNullOrEmpty()) return // 商品为空时不更新

        // The non-null assertion relies on getRowCount returning 0 for a null groupList, so no row
        // reaches here for such a section.
        val brandResult = mapValue[sectionPosition].groupList!!
        val orderValue = brandResult[rowPosition]

        // During a sec-kill order the coupon list is forced empty, which hides the coupon button
        // further down.
        val couponList = if (getAgent().isSecKill) listOf() else mapValue[sectionPosition].groupCoupon
        val couponGroupId = mapValue[sectionPosition].couponGroupId

        // 品牌信息
        ImageLoader.load(
            binding.ivBrandLogo,
            orderValue.logoUrl,
            radius = DimenUtils.dpToPx(8),
            duration = 300
        )

        binding.tvBrandName.text = orderValue.brandName

        // 商品列表
        (binding.rvList.adapter as? MakeSureBrandAdapter)?.apply {
            setList(orderValue.skuList?.toMutableList() ?: mutableListOf())
        }

        // 品牌配送费 + 说明
        binding.tvCourierValue.text = "${orderValue.deliverPrice}"
        // The dispatch title and its info show or hide together, depending on whether delivery
        // instructions exist.
        if (orderValue.deliverInstructions.isNullOrEmpty()) {
            ViewUtils.setVisible(binding.tvDispatchTitle, false)
            ViewUtils.setVisible(binding.tvDispatchInfo, false)
        } else {
            ViewUtils.setVisible(binding.tvDispatchTitle, true)
            ViewUtils.setVisible(binding.tvDispatchInfo, true)
            binding.tvDispatchInfo.setOnClickListener {
                showDeliverDialog(
                    this, orderValue, it
                )
            }
            // The non-null assertion holds because this branch runs only when the instructions are
            // non-empty.
            binding.tvDispatchInfo.text = orderValue.deliverInstructions!!
            binding.tvDispatchInfo.setOnClickListener {
                showGuaranteeDialog(
                    orderValue, this, it
                )
            }
        }

        // 运费险
        val insuranceFee = orderValue.freightInsuranceFee?.toFloatOrNull() ?: 0f
        // A null or unparseable fee becomes 0f, so "abc" and "0.00" both hide the insurance row.
        // When the row is hidden, the card gets 15dp of bottom padding in its place.
        if (insuranceFee <= 0f) {
            ViewUtils.setVisible(binding.tvTransFeeDesc, false)
            ViewUtils.setVisible(binding.tvTransFeeValue, false)
            ViewUtils.setVisible(binding.tvTransFee, false)
            binding.root.setPadding(0, 0, 0, DimenUtils.dpToPxInt(15))
        } else {
            binding.root.setPadding(0, 0, 0, 0)
            ViewUtils.setVisible(binding.tvTransFeeDesc, true)
            ViewUtils.setVisible(binding.tvTransFeeValue, true)
            ViewUtils.setVisible(binding.tvTransFee, true)
            binding.tvTransFeeDesc.text = "退货可返还" + orderValue.refundDeliverFee + "元"
            binding.tvTransFeeDesc.setOnClickListener {
                showFreightRuleDialog(
                    this, orderValue, it
                )
            }

            // Only the exact string "1" counts as purchasable; any other value shows the remark
            // text instead.
            if (orderValue.freightInsuranceBrand?.isBuyFreightInsurance == "1") {
                binding.tvTransFeeValue.text = "¥" + orderValue.freightInsuranceFee

                // The key joins section and row, so section 0 row 2 gives "0,2". The same format
                // is used in toggleTransItem.
                val mapKey = "$sectionPosition,$rowPosition"
                val id =
                    if (getAgent().selectedTransItemMap.containsKey(mapKey)) R.drawable.icon_select_sel
                    else R.drawable.icon_select_nor

                TextViewUtils.setEndDrawable(binding.tvTransFeeValue, id)

                // The closure captures this bind's section and row. It is replaced on every
                // rebind, so a recycled view never toggles an old position.
                binding.tvTransFeeValue.setOnClickListener {
                    toggleTransItem(
                        this, sectionPosition, rowPosition, orderValue, it
                    )
                }
            } else {
                // Clearing the drawable and the listener stops a recycled view from keeping the
                // tick icon or tap action of a purchasable row.
                binding.tvTransFeeValue.text = orderValue.freightInsuranceBrand?.isBuyFreightInsuranceRemark
                TextViewUtils.setEndDrawable(binding.tvTransFeeValue, android.R.color.transparent)
                binding.tvTransFeeValue.setOnClickListener(null)
            }
        }

        // 基础留言
        (binding.tvOrderDescValue.tag as? TextWatcher)?.let { binding.tvOrderDescValue.removeTextChangedListener(it) }
        // The previous watcher is kept in the view's tag and removed just above. Without that, a
        // recycled EditText would keep writing into another brand's note.
        val markWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                getAgent().updateMarkText(orderValue.activityId ?: "", s.toString())
            }
        }
        // The watcher is added before setText below, so restoring the text fires afterTextChanged
        // and writes the same value back to the agent.
        binding.tvOrderDescValue.tag = markWatcher
        binding.tvOrderDescValue.addTextChangedListener(markWatcher)
        // Notes are stored per activityId, so rows that share an activityId also share a note.
        if (getAgent().markMap[orderValue.activityId].isNullOrEmpty()) {
            binding.tvOrderDescValue.setText("")
        } else {
            binding.tvOrderDescValue.setText(getAgent().markMap[orderValue.activityId] as CharSequence?)
            // Puts the cursor at the end of the restored note.
            binding.tvOrderDescValue.setSelection(getAgent().markMap[orderValue.activityId]!!.length)
        }

        // 品牌优惠券
        if (couponList.isNullOrEmpty()) {
            binding.btnCoupon.setVisibility(View.GONE)
            binding.tvCoupon.setVisibility(View.GONE)
        } else {
            // couponGroupId and couponList are captured from this bind, and a tap passes them to
            // the agent's coupon dialog.
            binding.btnCoupon.setOnClickListener { showCouponList(this, couponGroupId, couponList, it) }
            binding.btnCoupon.setVisibility(View.VISIBLE)
            binding.tvCoupon.setVisibility(View.VISIBLE)

            var couponText: CharSequence = ""
            // groupSelectInstanceIdMap holds the chosen coupon for each group. With no entry, the
            // button reads " 不使用优惠券".
            val selectedInstance = agent.groupSelectInstanceIdMap[couponGroupId]
            if (selectedInstance == null) {

                couponText = span {
                    span(" 不使用优惠券") {
                        textColor = ColorResources.getColor2(R.color.color333333)
                    }
                }
            } else {

                // 优惠券信息
                val selected = selectedInstance.selected
                // A totalAmount of 100 and an amount of 10 give "满100减10". Null fields leave empty
                // gaps instead of "null".
                val couponInfo = "满${selected.totalAmount ?: ""}减${selected.amount ?: ""}"

                // This reads the same map entry as selectedInstance, so reducedAmount is the
                // selected coupon's amount.
                val usedCoupon = agent.groupSelectInstanceIdMap[couponGroupId]
                val reducedAmount = usedCoupon?.selected?.amount ?: ""

                couponText = span {
                    if (couponInfo.isNotEmpty()) {
                        // Example result: " 已选择满100减10, 共优惠10元", with only the "10元" part coloured
                        // colorC82519.
                        span(
                            " 已选择"
                        )
                        span(
                            couponInfo
                        )
                        span(
                            ", 共优惠"
                        )
                        span(
                            "${reducedAmount}元"
                        ) {
                            textColor = ColorResources.getColor2(R.color.colorC82519)
                        }
                    }
                }
            }

            binding.btnCoupon.setText(couponText)
        }

        // 节日营销
        if (StatusChecks.isInRangeOneToThree(orderValue.festivalFlag?.flag)) {
            // The marking built from the festival flag and format supplies every text and colour
            // below. Colour strings go through parseColorOrDefault, so a missing colour falls back
            // to a default.
            val marking = StatusChecks.buildMarking(
                orderValue.festivalFlag?.flag, orderValue.festivalFlag?.format
            )
            binding.warningView.setSubtitle(marking.iconText ?: "")
            binding.warningView.setSubtitleColor(ColorResources.parseColorOrDefault(marking.iconTextColor))
            binding.warningView.setSubtitleShape(ColorResources.parseColorOrDefault(marking.iconBgColor))
            binding.warningView.setTitle(marking.content ?: "")
            binding.warningView.setTitleColor(ColorResources.parseColorOrDefault(marking.contentColor))
            binding.warningView.setContainerColor(ColorResources.parseColorOrDefault(marking.bgColor))
            binding.warningView.setVisibility(View.VISIBLE)
        } else {
            // Hidden explicitly so a recycled view does not keep the banner from another row.
            binding.warningView.setVisibility(View.GONE)
        }
    }

    /**
     * Every row gets the same 10dp divider offset.
     */
    override fun dividerOffset(sectionPosition: Int, rowPosition: Int): Int {
        return DimenUtils.dpToPxInt(10)
    }

    override fun dividerShowType(sectionPosition: Int): DividerInterface.ShowType {
        return DividerInterface.ShowType.MIDDLE
    }

    // 运费险规则
    private val refundRuleFormat: String = "1、返还金额标准" +
            "\n运费返还金额为每笔订单%s元。" +
            "\n\n2、运费宝返还次数" +
            "\n若同一个订单发生多次退货退款，只返还一次费；" +
            "\n若多个订单使用同一个包裹寄回的，只返还一次运费." +
            "\n\n3、运费返还时间" +
            "\n买家申请售后并填写正确的寄回商品的物流单号后，运费将在商家确认收货后立即打款至您的微信零钱；" +
            "\n\n4、运费宝生效时间" +
            "\n运费宝将在商家发货后立即生效，若在商家发货前申请退款，运费宝购买金额将一并原路返还"

    /**
     * The helpers take the cell as a parameter because the companion has no instance of its own.
     * Being inside the class, they can still read the private agent and refundRuleFormat.
     */
    companion object {
        // 配送说明弹窗
        private fun showDeliverDialog(cell: MakeSureBrandCell, orderValue: ConfirmGoodsGroup, view: View) {
            // The non-null assertion relies on the dispatch info being tappable only when
            // instructions are non-empty.
            cell.agent.startDeliverDialog(
                arrayListOf(PopupBottomDescListModel("快递到家", orderValue.deliverInstructions!!))
            )
        }

        // 基础保障弹窗
        private fun showGuaranteeDialog(orderValue: ConfirmGoodsGroup, cell: MakeSureBrandCell, view: View) {
            // The sheet lists a single item, the delivery instructions, with "" in place of null.
            val deliveryList: MutableList<PopupBottomDescListModel> = ArrayList()
            deliveryList.add(
                PopupBottomDescListModel("快递到家", orderValue.deliverInstructions ?: "")
            )
            val dialog = BottomDescListDialog(cell.context)
            dialog.setTitle("基础保障")
            dialog.addItems(deliveryList)
            dialog.setConfirmText("完成")
            dialog.show()
        }

        // 运费宝规则
        private fun showFreightRuleDialog(
            cell: MakeSureBrandCell, orderValue: ConfirmGoodsGroup, view: View
        ) {
            // refundDeliverFee fills the format's single %s, which is the per-order refund amount.
            val content = String.format(cell.refundRuleFormat, orderValue.refundDeliverFee)
            ContentSheet(cell.context).show("运费宝规则说明", content)
        }

        // 运费选中/未选中
        private fun toggleTransItem(
            cell: MakeSureBrandCell, sectionPosition: Int, rowPosition: Int, orderValue: ConfirmGoodsGroup, view: View
        ) {
            // The agent flips the state for this key first; the map is then read again to decide
            // which icon to show.
            cell.getAgent().updateTransStatus("$sectionPosition,$rowPosition", orderValue)
            val selected = cell.agent.selectedTransItemMap.containsKey("$sectionPosition,$rowPosition")
            (view as? TextView)?.let {
                // Only the tapped view's icon is updated, so the cell does not need a full rebind
                // for the tick to change.
                TextViewUtils.setEndDrawable(
                    it, if (selected) R.drawable.icon_select_sel else R.drawable.icon_select_nor
                )
            }
        }

        // 品牌优惠券
        private fun showCouponList(cell: MakeSureBrandCell, couponGroupId: String?, couponList: List<GroupCoupon>?, it: View) {
            // A null group ID becomes "" and a null list becomes empty before they reach the
            // agent.
            cell.getAgent().showCouponDialog(couponGroupId ?: "", couponList.orEmpty())
        }
    }
}
