/*
 * Binds each hot product model from the listener's list into its own section of a list cell,
 * filling an inflated CellBurstItemBinding with image, tagged title, price, discount, sale state
 * and presale state. The listener supplies the data and the role flag. It also receives exposure
 * callbacks, share clicks and countdown requests. updateView reads burstList by section index, so
 * the list must match getSectionCount whenever the list is redrawn.
 */
package com.pellalix.nicommon.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.cell.LegacyViewCell
import app.effect.load
import app.effect.setVisible
import app.cart.api.isInRangeOneToFour
import app.cart.api.isToday
import app.cart.api.isValidTimestamp
import app.util.colors.ColorResources
import app.util.colors.clearDrawable
import app.util.colors.setStartDrawable
import app.util.colors.setStrikeThrough
import app.util.colors.toDp
import app.util.colors.toDpF
import text.tag.TitleSpanUtils
import com.dianping.shield.entity.ExposeScope
import com.dianping.shield.entity.ScrollDirection
import com.dianping.shield.feature.CellMoveStatusInterface
import com.pellalix.nicommon.R
import com.pellalix.nicommon.databinding.CellBurstItemBinding
import com.pellalix.viewmodel.business.model.HotProductListModel
import me.gujun.android.span.span

class BurstItemCell(context: Context, val listener: BurstItemListener) :
    LegacyViewCell(context),CellMoveStatusInterface {

    /**
     * The host implements this interface. burstList is indexed by section, and startCountDown is
     * handed the start-time text view to drive.
     */
    interface BurstItemListener {
        val burstList: List<HotProductListModel>
        val isRoleNameB:Boolean
        fun startCountDown(itemId: Long, startTime: AppCompatTextView, stopPromotionTime: Long, endTime: Long)
        fun onDisappear(itemId: Long)
        fun onAppear(itemId:Long)
        fun share(model: HotProductListModel)
    }
    /**
     * There is one section per product, so sectionIndex picks the model in updateView. An empty
     * list yields no sections.
     */
    override fun getSectionCount() = listener.burstList.size

    /**
     * Appearance is reported only for the PX scope, while disappearance waits for the COMPLETE
     * scope. Both pass the id from getItemId for the same section and row.
     */
    override fun onAppear(exposeScope: ExposeScope?, direction: ScrollDirection?, sectionIndex: Int, rowIndex: Int) {
        if (ExposeScope.PX == exposeScope) {
            listener.onAppear(getItemId(sectionIndex, rowIndex))
        }
    }

    override fun onDisappear(exposeScope: ExposeScope?, direction: ScrollDirection?, sectionIndex: Int, rowIndex: Int) {
        if (ExposeScope.COMPLETE == exposeScope) {
            listener.onDisappear(getItemId(sectionIndex, rowIndex))
        }
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val binding =
            CellBurstItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    /**
     * Only the first section has a header (see hasHeaderForSection), so this spacer appears once,
     * above the list, with no dividers.
     */
    override fun onCreateHeaderView(parent: ViewGroup?, headerViewType: Int): View = createSpacerView(10)


    override fun hasHeaderForSection(sectionIndex: Int) = sectionIndex == 0


    override fun hasTopDividerForHeader(sectionIndex: Int) = false


    override fun hasBottomDividerForHeader(sectionIndex: Int) = false


    /**
     * Every view property set here is set on both sides of each branch. This matters if a bound
     * view is shown again for a different product: a branch that set only one state would leave
     * the previous item's visibility or colour behind.
     */
    override fun updateView(view: View?, sectionIndex: Int, rowIndex: Int, parent: ViewGroup?) {
        if (view == null) return
        val binding = CellBurstItemBinding.bind(view)
        val guideModel = listener.burstList[sectionIndex]
        binding.ivImage.load(
            url  = guideModel.imageUrl ?: "",
            corner = 4f.toDpF(),
            fadeDuration = 250,
        )

        // Role B sees a share label with an icon plus the commission block. Other roles get a
        // plain buy label with the drawable cleared and the commission hidden.
        if(listener.isRoleNameB){
            binding.tvShare.text = "转发"
            binding.tvShare.setStartDrawable(R.drawable.icon_zf_white)
            binding.commissionView.showCommission(
                guideModel.commissionType.isInRangeOneToFour(),
                guideModel.commissionPrice ?: "",
                guideModel.doubleCommissionAmount?:""
            )
            binding.commissionView.visibility = View.VISIBLE
        }else{
            binding.tvShare.text = "马上抢"
            binding.tvShare.clearDrawable()
            binding.commissionView.visibility = View.GONE
        }

        // Each tag is passed as an empty string when absent. For example, a marketingTag of "Hot"
        // becomes " Hot ", and a null or empty tag becomes "".
        val newTag =
            if (guideModel.activityStartTime.isToday()) "newTag  " else ""

        val tag = if (guideModel.marketingTag.isNullOrEmpty()) {
            ""
        } else {
            " ${guideModel.marketingTag} "
        }
        TitleSpanUtils.setTagText(
            view.context,
            binding.tvTitle,
            newTag,//new
            tag,//营销
            guideModel.name
        )
        val subTitle = (guideModel.subtitle ?: "")
        binding.tvSubtitle.text = subTitle
        // A null subtitle becomes "", which hides the subtitle view.
        binding.tvSubtitle.setVisible(subTitle.length>0)
        binding.tvBuyNumber.text = ("已抢${guideModel.saleNum ?: ""}件")
        // The currency sign is drawn at 10 and the amount at 20, both bold. A null price leaves
        // only the sign.
        val priceSpan = span {
            span("¥") {
                textSize = 10.toDp()
                textStyle = "bold"
            }
            span(guideModel.price ?: "") {
                textSize = 20.toDp()
                textStyle = "bold"
            }
        }
        priceSpan.build()
        binding.tvPrice.text = priceSpan

        binding.tvMarketPrice.text = ("¥" + (guideModel.markedPrice ?: ""))
        binding.tvMarketPrice.setStrikeThrough()
        binding.tvDiscount.text = "${guideModel.discount ?: ""}" + "折"
        // Only a saleStatus of exactly "1" shows the sold-out overlay and greys the button and
        // prices. Null or any other value uses the red styling.
        if ("1" == guideModel.saleStatus) {
            binding.flSellOut.visibility = View.VISIBLE
            binding.tvShare.shapeBuilder?.setShapeSolidColor(ColorResources.getColor2(R.color.colorCCCCCC))?.into(binding.tvShare)
            binding.tvHotPrice.setTextColor(ColorResources.getColor2(R.color.colorCCCCCC))
            binding.tvPrice.setTextColor(ColorResources.getColor2(R.color.colorCCCCCC))
        } else {
            binding.flSellOut.visibility = View.GONE
            binding.tvShare.shapeBuilder?.setShapeSolidColor(ColorResources.getColor2(R.color.colorFF0F27))?.into(binding.tvShare)
            binding.tvHotPrice.setTextColor(ColorResources.getColor2(R.color.colorFF0F27))
            binding.tvPrice.setTextColor(ColorResources.getColor2(R.color.colorFF0F27))
        }

        // Presale mode requires both isPre "1" and a start time that passes isValidTimestamp. It
        // swaps the market price, discount and sales count for the start-time view.
        if ("1" == guideModel.isPre && guideModel.activityStartTime.isValidTimestamp()) {
            binding.tvMarketPrice.visibility = View.GONE
            binding.tvDiscount.visibility = View.GONE
            binding.tvBuyNumber.visibility = View.GONE
            binding.tvStartTime.visibility = View.VISIBLE
        } else {
            binding.tvMarketPrice.visibility = View.VISIBLE
            binding.tvDiscount.visibility = View.VISIBLE
            binding.tvBuyNumber.visibility = View.VISIBLE
            binding.tvStartTime.visibility = View.GONE
        }
        binding.tvShare.setOnClickListener { listener.share(guideModel) }

        // The countdown is requested on every bind, whatever the branch above. A null or
        // non-numeric activityStartTime gives 0L, and the end time is always 0L.
        listener.startCountDown(
            getItemId(sectionIndex, rowIndex),
            binding.tvStartTime,
            guideModel.activityStartTime?.toLongOrNull() ?: 0L,
            0L
        )

    }
}
