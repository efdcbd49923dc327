/*
 * Renders the order-confirmation list as sections of goods, with one row per brand group in each
 * good. Each row shows the logo, name, SKU list, delivery and freight-insurance options, a remark
 * field and an optional coupon footer. All data is read from agent.confirmGoodsInfoResult, so
 * section counts, row counts and bound content follow whatever that result holds when the list
 * asks. User actions go back through the agent: insurance toggles, remark edits, and the delivery
 * and coupon dialogs. Remark listeners are tracked per view in remarkWatchers, so a recycled row
 * can drop its old listener before it binds a new group.
 */
package makesure.brand.cell

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.WeakHashMap
import androidx.recyclerview.widget.LinearLayoutManager
import com.dianping.agentsdk.framework.DividerInterface
import com.pellalix.niplaceorder.R
import com.pellalix.niplaceorder.databinding.CellMakeSureBrandV2Binding
import com.pellalix.niplaceorder.makeSureV2.adapter.MakeSureBrandAdapter
import com.pellalix.niplaceorder.makeSureV2.agent.MakeSureBrandAgent
import com.pellalix.popup.model.PopupBottomDescListModel
import com.pellalix.viewmodel.business.log.LogUtil
import app.cart.api.StatusChecks
import app.cell.LegacyViewCell
import app.core.sheet.ContentSheet
import app.effect.loadImage
import app.effect.showOrHide
import app.util.colors.DimenUtils
import app.util.colors.clearDrawable
import app.util.colors.parseColorOrDefault
import app.util.colors.setDrawable

class MakeSureBrandCell2(context: Context, val agent: MakeSureBrandAgent) : LegacyViewCell(context) {
    /**
     * Format string with one %s slot, filled with the group's refundDeliverFee when the rules
     * sheet is shown.
     */
    val refundRuleFormat =
        "1、返还金额标准\n运费返还金额为每笔订单%s元。\n\n2、运费宝返还次数\n若同一个订单发生多次退货退款，只返还一次费；\n若多个订单使用同一个包裹寄回的，只返还一次运费.\n\n3、运费返还时间\n买家申请售后并填写正确的寄回商品的物流单号后，运费将在商家确认收货后立即打款至您的微信零钱；\n\n4、运费宝生效时间\n运费宝将在商家发货后立即生效，若在商家发货前申请退款，运费宝购买金额将一并原路返还"
    /**
     * Keyed by the remark EditText; weak keys let an entry go away once its row view is no longer
     * strongly referenced.
     */
    private val remarkWatchers = WeakHashMap<View, TextWatcher>()

    override fun getSectionCount(): Int {
        // One section per good; a null result or a null good list gives zero sections.
        return agent.confirmGoodsInfoResult?.goodList?.size ?: 0
    }

    override fun getRowCount(sectionPosition: Int): Int {
        // get(sectionPosition) is not bounds-checked, so the position must lie within the count
        // returned by getSectionCount.
        val size = agent.confirmGoodsInfoResult?.goodList?.get(sectionPosition)?.groupList?.size
        return size ?: 0
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        // Every row view gets its own SKU adapter, which updateView later finds by casting
        // rvList.adapter.
        val binding = CellMakeSureBrandV2Binding.inflate(LayoutInflater.from(context), parent, false)
        binding.rvList.run {
            layoutManager = LinearLayoutManager(context)
            //适配器
            adapter = MakeSureBrandAdapter(agent.isSeckill)
        }
        return binding.root
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        if (view == null) return
        val groupCount = getRowCount(sectionPosition)
        // For example, with three groups in a section only row 2 is last, so only it may carry the
        // coupon footer.
        val isLastRow = rowPosition == groupCount - 1
        val binding = CellMakeSureBrandV2Binding.bind(view)
        val goodList = agent.confirmGoodsInfoResult?.goodList
        // A row bound while the result is empty keeps its old content, and the !! lookups below
        // rely on this check and on the counts above.
        if (goodList.isNullOrEmpty()) {
            return
        }
        val good = agent.confirmGoodsInfoResult!!.goodList!![sectionPosition]
        val group = agent.confirmGoodsInfoResult!!.goodList!![sectionPosition].groupList!![rowPosition]
        val groupCoupon = agent.confirmGoodsInfoResult!!.goodList!![sectionPosition].groupCoupon
        val couponGroupId = agent.confirmGoodsInfoResult!!.goodList!![sectionPosition].couponGroupId
        binding.ivBrandLogo.loadImage(group.logoUrl, radius = DimenUtils.dpToPxFloat(8), crossFadeDuration = 300)
        binding.tvBrandName.text = group.brandName
        (binding.rvList.adapter as? MakeSureBrandAdapter)?.setList(group.skuList?.toMutableList() ?: mutableListOf())
        binding.tvCourierValue.text = group.deliverPrice.toString()
        if (group.deliverInstructions.isNullOrEmpty()) {
            binding.tvDispatchTitle.showOrHide(false)
            binding.tvDispatchInfo.showOrHide(false)
        } else {
            binding.tvDispatchTitle.showOrHide(true)
            binding.tvDispatchInfo.showOrHide(true)
            binding.tvDispatchInfo.text = group.deliverInstructions
            binding.tvDispatchInfo.setOnClickListener {
                // Opens a one-entry description list whose body is this group's delivery
                // instructions.
                agent.startDeliverDialog(arrayListOf(PopupBottomDescListModel("快递到家", group.deliverInstructions!!)))
            }
        }
        binding.tvTransFeeDesc.text = "退货可返还${group.refundDeliverFee}元"
        binding.tvTransFeeDesc.setOnClickListener {
            val sheet = ContentSheet(context)
            sheet.show("运费宝规则说明", String.format(refundRuleFormat, group.refundDeliverFee))
        }
        // Only the string "1" makes insurance selectable. Any other value, including a null brand,
        // shows the remark text with a transparent drawable and no click action.
        if (group.freightInsuranceBrand?.isBuyFreightInsurance == "1") {
            binding.tvTransFeeValue.text = "¥${group.freightInsuranceFee}"
            binding.tvTransFeeValue.setDrawable(if (agent.viewModel.isFreightInsuranceSelected(group)) R.drawable.icon_select_sel else R.drawable.icon_select_nor)
            binding.tvTransFeeValue.setOnClickListener {
                // The icon is re-read from the view model after the toggle instead of being
                // flipped locally, so it shows whatever state the agent stored.
                agent.toggleTransStatus(group)
                binding.tvTransFeeValue.setDrawable(if (agent.viewModel.isFreightInsuranceSelected(group)) R.drawable.icon_select_sel else R.drawable.icon_select_nor)
            }
        } else {
            binding.tvTransFeeValue.text = group.freightInsuranceBrand?.isBuyFreightInsuranceRemark
            binding.tvTransFeeValue.setDrawable(android.R.color.transparent)
            binding.tvTransFeeValue.setOnClickListener(null)
        }
        // The watcher from this view's previous bind is removed before a new one is added, so only
        // the currently bound group receives remark updates.
        remarkWatchers[binding.tvOrderDescValue]?.let { binding.tvOrderDescValue.removeTextChangedListener(it) }
        val remarkWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Each edit sends the full text to the agent under the group's activityId, or
                // under an empty string when the id is null.
                agent.updateMarkText(group.activityId ?: "", editable.toString())
            }
        }
        binding.tvOrderDescValue.addTextChangedListener(remarkWatcher)
        remarkWatchers[binding.tvOrderDescValue] = remarkWatcher
        // The watcher is already attached at this point, so both setText calls below also report
        // the restored or empty text back through updateMarkText.
        if (agent.markMap[group.activityId].isNullOrEmpty()) {
            binding.tvOrderDescValue.setText("")
        } else {
            binding.tvOrderDescValue.setText(agent.markMap[group.activityId])
            // Moves the cursor to the end of the restored remark.
            binding.tvOrderDescValue.setSelection(agent.markMap[group.activityId]!!.length)
        }

        LogUtil.instance.logMessage("updateView: [marketingTag -> ${group.marketingTag ?: ""}]")
        // The coupon footer appears at most once per good, on its last group row, and only when
        // the good has a discount description. That row also loses its bottom padding.
        if (isLastRow && !good.discountDesc.isNullOrEmpty()) {
            binding.root.setPadding(0, 0, 0, 0)
            // A couponGroupActivitys value of "1" selects the cross-session label; any other value
            // selects the single-session label.
            binding.tvCoupon.text = if (good.couponGroupActivitys == "1") "跨场优惠" else "本场优惠"
            binding.tvCoupon.visibility = View.VISIBLE
            binding.btnCoupon.visibility = View.VISIBLE
            binding.vLine.visibility = View.VISIBLE
            // Without coupon groups the footer still shows the discount text, but it has no arrow
            // and is not clickable.
            if (good.groupCoupon.isNullOrEmpty()) {
                binding.btnCoupon.setOnClickListener(null)
                binding.btnCoupon.clearDrawable()
            } else {
                binding.btnCoupon.setOnClickListener {
                    agent.showCouponDialog(couponGroupId ?: "", groupCoupon!!)
                }
                binding.btnCoupon.setDrawable(R.drawable.arrow)
            }
            binding.btnCoupon.text = good.discountDesc ?: ""
        } else {
            binding.btnCoupon.visibility = View.GONE
            binding.tvCoupon.visibility = View.GONE
            binding.vLine.visibility = View.GONE
            // Rows without the footer get 15dp of bottom padding. Padding is reset on every bind
            // because row views are reused.
            binding.root.setPadding(0, 0, 0, DimenUtils.dpToPx(15))
        }

        // The festival banner is shown only when StatusChecks accepts the flag, and each of its
        // colour strings goes through parseColorOrDefault.
        if (StatusChecks.isMarkingFlag(group.festivalFlag?.flag)) {
            val makeMarking = StatusChecks.buildMarking(group.festivalFlag?.flag, group.festivalFlag?.format)
            binding.warningView.run {
                setSubtitle(makeMarking.iconText ?: "")
                setSubtitleColor(parseColorOrDefault(makeMarking.iconTextColor))
                setSubtitleShape(parseColorOrDefault(makeMarking.iconBgColor))
                setTitle(makeMarking.content ?: "")
                setTitleColor(parseColorOrDefault(makeMarking.contentColor))
                setContainerColor(parseColorOrDefault(makeMarking.bgColor))
            }
            binding.warningView.visibility = View.VISIBLE
        } else {
            binding.warningView.visibility = View.GONE
        }
    }

    override fun dividerShowType(sectionPosition: Int): DividerInterface.ShowType {
        // Every section uses the MIDDLE divider type, and every row gets a 10dp divider offset.
        return DividerInterface.ShowType.MIDDLE
    }

    override fun dividerOffset(sectionPosition: Int, rowPosition: Int): Int {
        return DimenUtils.dpToPx(10)
    }
}
