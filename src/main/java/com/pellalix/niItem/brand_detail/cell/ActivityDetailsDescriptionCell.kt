/*
 * Renders one activity-detail cell in a sectioned list: service tags, a service row that opens a
 * bottom sheet, a welfare list whose items open dialogs, an optional warning banner, and a coupon
 * or marketing-tag strip. The cell keeps no copy of the details and asks the Listener for them on
 * every count and update call. onCreateView sets up the layout managers, dividers and adapters
 * once, and updateView later reaches those adapters through safe casts and fills them, so it
 * relies on views built by onCreateView. Coupon taps, routes and the welfare loop hookup go back
 * to the host through Listener.
 */
package com.pellalix.niItem.brand_detail.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.pellalix.niItem.brand_detail.adapter.ActivityDetailsDescriptionAdapter
import com.pellalix.niItem.brand_detail.adapter.ActivityDetailsDescriptionUIModel
import com.pellalix.nicommon.view.CommonServiceTagAdapter
import com.pellalix.niItem.brand_detail.adapter.ActivityDetailsWelfareAdapter
import com.pellalix.niItem.brand_detail.agent.ActivityDetailDescriptionAgent
import com.pellalix.niItem.product_detail.adapter.ProductDetailCouponAdapter
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellActivityDetailsDescriptionBinding
import com.pellalix.popup.bottom_sheet.BottomDescListDialog
import com.pellalix.popup.model.PopupBottomDescListModel
import com.pellalix.popup.show_message.NormalDialog
import com.pellalix.viewmodel.business.model.ActivityDetailRepsonse
import com.pellalix.viewmodel.business.model.CouponSimpleInfo
import com.pellalix.viewmodel.business.model.WelfareListAlertDataModel
import com.pellalix.viewmodel.business.model.WelfareListModel
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import app.cell.LegacyViewCell
import app.cart.api.StatusChecks
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import me.gujun.android.span.span

/**
 * <pre>
 *     desc   : 活动信息
 * </pre>
 */
class ActivityDetailsDescriptionCell(
    context: Context,
    val listener: Listener
) : LegacyViewCell(context) {

    /**
     * Host contract: supplies the details and handles actions raised by this cell.
     */
    interface Listener {

        /**
         * A null result hides the whole cell through the section and row counts.
         */
        fun getActivityDetails(): ActivityDetailRepsonse?

        fun getCoupons()

        /**
         * Receives only non-empty router strings, from the welfare dialog's confirm button.
         */
        fun startRoute(route: String)

        /**
         * Called once per created view, with the welfare adapter passed as the loop listener.
         */
        fun configLoopListener(loopListener: ActivityDetailDescriptionAgent.LoopListener)
    }

    /**
     * Null details give zero sections and rows, so nothing renders; otherwise there is exactly one
     * section with one row.
     */
    override fun getSectionCount(): Int {
        return if (listener.getActivityDetails() == null) {
            0
        } else {
            1
        }
    }

    override fun getRowCount(sectionPosition: Int): Int {
        return if (listener.getActivityDetails() == null) {
            0
        } else {
            1
        }
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * Always type 0, which matches the single type reported by getViewTypeCount.
     */
    override fun getViewType(sectionPosition: Int, rowPosition: Int): Int {
        return 0
    }


    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val binding = CellActivityDetailsDescriptionBinding.inflate(LayoutInflater.from(context), parent, false)

        binding.recyclerViewTag.also {
            // Row direction with wrap lets tags flow onto new lines instead of scrolling sideways.
            val flexboxLayoutManager = FlexboxLayoutManager(it.context).also {
                it.flexDirection = FlexDirection.ROW
                it.justifyContent = JustifyContent.FLEX_START
                it.flexWrap = FlexWrap.WRAP
                it.alignItems = AlignItems.FLEX_START
            }
            it.layoutManager = flexboxLayoutManager

            it.adapter = CommonServiceTagAdapter()
            //配置规格
            val size = DimenUtils.dpToPxRounded(10)
            // A transparent divider of 10dp, rounded to whole pixels, acts only as spacing between
            // tags.
            val dividerItemDecoration0: HorizontalDividerItemDecoration.Builder =
                HorizontalDividerItemDecoration.Builder(it.context).also {
                    it.colorResId(android.R.color.transparent)
                    it.size(size)
                }
            it.addItemDecoration(dividerItemDecoration0.build())
        }

        binding.layoutWelfare.recyclerView.also {
            it.layoutManager = LinearLayoutManager(it.context)
            //配置规格
            val size = DimenUtils.dpToPx(6)
            val dividerItemDecoration0: HorizontalDividerItemDecoration.Builder =
                HorizontalDividerItemDecoration.Builder(it.context).also {
                    it.size(size)
                    it.colorResId(android.R.color.transparent)
                }
            it.addItemDecoration(dividerItemDecoration0.build())
            // Both the adapter's constructor callback and the item click below open the same
            // welfare dialog; the click path skips items whose alertData is null.
            val da = ActivityDetailsWelfareAdapter { model ->
                showWelfareDialog(it.context, model)
            }
            it.adapter = da
            listener.configLoopListener(da)
            da.setOnItemClickListener { _, _, position ->
                val item = da.data[position] as WelfareListModel
                item.alertData?.also { alertData ->
                    showWelfareDialog(it.context, alertData)
                }
            }
        }

        binding.recyclerViewDescription.also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = ActivityDetailsDescriptionAdapter()
        }

        binding.recyclerViewCoupons.also {
            // Horizontal coupon strip; the 5dp transparent vertical dividers space coupons side by
            // side.
            val linearLayoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.layoutManager = linearLayoutManager
            //配置规格
            val size = DimenUtils.dpToPx(5)
            val dividerItemDecoration0: VerticalDividerItemDecoration.Builder =
                VerticalDividerItemDecoration.Builder(it.context).also {
                    it.size(size)
                    it.colorResId(android.R.color.transparent)
                }
            it.addItemDecoration(dividerItemDecoration0.build())
            it.adapter = ProductDetailCouponAdapter()
        }


        return binding.root
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {

        if (view == null) return

        // Re-binds the view created in onCreateView, so the adapters set up there are reachable
        // here.
        val binding = CellActivityDetailsDescriptionBinding.bind(view)

        val details = listener.getActivityDetails()

        binding.recyclerViewTag.also {
            (it.adapter as? CommonServiceTagAdapter)?.setList(details?.newServiceTag ?: emptyList())
        }

        val list = mutableListOf<ActivityDetailsDescriptionUIModel>()

        val serviceList = details?.service?.list ?: emptyList()

        // A null name or description becomes an empty string, so each service still gets a row in
        // the sheet.
        val serviceEntities = serviceList.map {
            PopupBottomDescListModel(it.name ?: "", it.description ?: "")
        }

        // This service row is the only entry in the description list; its click opens a bottom
        // sheet built from the serviceEntities captured during this update.
        list.add(
            ActivityDetailsDescriptionUIModel(
                "服务",
                ColorResources.getColor(R.color.color999999),
                details?.deliverInstructions ?: "",
                ColorResources.getColor(R.color.color333333),
                0,
                R.drawable.jiant,
                3
            ) {
                BottomDescListDialog(view.context).also {
                    it.setTitle("基础保障")
                    it.addItems(serviceEntities)
                    it.setConfirmText("完成")

                }.show()
            }
        )

        val welfareList = details?.welfareList ?: emptyList()


        binding.layoutWelfare.also {
            // A null or empty welfare list hides the whole block without clearing the adapter,
            // which keeps its earlier data while hidden.
            if (welfareList.isEmpty()) {
                it.root.visibility = View.GONE
            } else {
                (it.recyclerView.adapter as? ActivityDetailsWelfareAdapter)?.setList(welfareList)
                it.root.visibility = View.VISIBLE
            }
        }


        // The banner shows only when StatusChecks.isKindOne accepts showMarking; missing marking
        // texts become empty strings.
        if (StatusChecks.isKindOne(details?.showMarking)) {
            binding.warningView.also {
                it.subtitle = details?.marking?.iconText ?: ""
                it.subtitleColor = ColorResources.parseColorOrDefault(details?.marking?.iconTextColor)
                it.subtitleShape = ColorResources.parseColorOrDefault(details?.marking?.iconBgColor)
                it.title = details?.marking?.content ?: ""
                it.titleColor = ColorResources.parseColorOrDefault(details?.marking?.contentColor)
                it.containerColor = ColorResources.parseColorOrDefault(details?.marking?.bgColor)
            }
            binding.warningView.visibility = View.VISIBLE
        } else {
            binding.warningView.visibility = View.GONE
        }


        binding.recyclerViewDescription.also {
            (it.adapter as? ActivityDetailsDescriptionAdapter)?.setList(list)
        }


        val couponList = mutableListOf<CouponSimpleInfo>()
        couponList.addAll(details?.couponList ?: emptyList())

        // The coupon area is hidden and the update ends early only when there are no coupons and
        // no marketing tag.
        if (couponList.isEmpty() && details?.marketingTag.isNullOrEmpty()) {
            binding.llAcceptCoupons.visibility = View.GONE
            return
        }
        binding.vCouponsLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.llAcceptCoupons.visibility = View.VISIBLE
        // The marketing tag takes priority: with tag text and, say, 3 coupons, only the tag shows,
        // while the coupon list and title stay hidden.
        if (!details?.marketingTag.isNullOrEmpty()) {
            binding.tvMarketingTag.text = details?.marketingTag
            binding.tvMarketingTag.visibility = View.VISIBLE
            binding.recyclerViewCoupons.visibility = View.GONE
            binding.tvCouponTitle.visibility = View.GONE
        } else {
            binding.recyclerViewCoupons.visibility = View.VISIBLE
            binding.tvMarketingTag.visibility = View.GONE
            binding.tvCouponTitle.text = "领券"
            (binding.recyclerViewCoupons.adapter as? ProductDetailCouponAdapter)?.setList(couponList)

            // The whole row asks the host to fetch coupons; this listener is set only in the
            // coupon branch.
            binding.llAcceptCoupons.setOnClickListener {
                listener.getCoupons()
            }
        }
    }

    /**
     * Shows a centered dialog for one welfare entry. Taps outside do not dismiss it, and its
     * confirm button may route elsewhere.
     */
    private fun showWelfareDialog(context: Context, data: WelfareListAlertDataModel) {
        NormalDialog(context).also {
            it.setTitle(data.title ?: "")
            it.setContent(data.content ?: "")
            it.setCentered(true)
            it.setDismissOnTouchOutside(false)


            // The confirm label is btnTitle, or empty when null, drawn in colorC82519 through the
            // span builder.
            it.setConfirmBtnText(
                span {
                    span(data.btnTitle ?: "") {
                        textColor = ColorResources.getColor(R.color.colorC82519)
                    }
                }.apply {
                    build()
                }
            )
            it.setConfirmListener {
                // A null or empty router makes confirm skip the startRoute call.
                if ((data.btnJumpRouter ?: "").isNotEmpty()) {
                    listener.startRoute(data.btnJumpRouter ?: "")
                }
            }
        }.also {
            it.show()
        }
    }
}
