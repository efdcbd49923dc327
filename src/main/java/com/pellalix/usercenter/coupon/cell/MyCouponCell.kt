package com.pellalix.usercenter.coupon.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dianping.agentsdk.framework.CellStatus
import com.pellalix.popup.show_message.NormalDialog
import com.pellalix.usercenter.R
import com.pellalix.usercenter.databinding.CellMyCouponBinding
import com.pellalix.viewmodel.business.model.MyCouponModel

import common.shield.cell.light.base.ExLightCell
import app.util.colors.getColor2

import me.gujun.android.span.span

/**
 * Renders each coupon in its own section with one row, and only the first section gets a spacer
 * header. It holds no data itself; every count and bind reads the list, status and first-load flag
 * from CouponSource. updateView fills the texts and colours each coupon by status: status 0 uses
 * the red background and red text, and any other status uses the grey background and grey text.
 * Tapping the more icon opens a dialog showing the coupon's brand name.
 */
class MyCouponCell(context: Context, private val listener: CouponSource) :
    ExLightCell(context) {
    override fun emptyView(): View {
        return (R.layout.cell_my_coupon_empty).inflateView()
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getSectionCount(): Int {
        return list().size
    }

    override fun getRowCount(sectionPosition: Int): Int {
        return 1
    }

    override fun getViewType(sectionPosition: Int, rowPosition: Int): Int {
        return 0
    }

    /**
     * While the first load is still pending this reports DONE, not EMPTY, so an empty list is not
     * treated as "no coupons" before any data has arrived. After that, an empty list gives EMPTY.
     */
    override fun loadingStatus(): CellStatus.LoadingStatus {
        return if (listener.firstLoad()) CellStatus.LoadingStatus.DONE
        else if (list().isEmpty()) CellStatus.LoadingStatus.EMPTY
        else CellStatus.LoadingStatus.DONE
    }

    /**
     * Only section 0 has a header, so the spacer appears once, at the top of the list.
     */
    override fun hasHeaderForSection(sectionPostion: Int): Boolean {
        return sectionPostion == 0
    }

    override fun hasTopDividerForHeader(sectionPosition: Int): Boolean {
        return false
    }

    override fun hasBottomDividerForHeader(sectionPosition: Int): Boolean {
        return false
    }

    override fun onCreateHeaderView(parent: ViewGroup?, headerViewType: Int): View {
        return createSpacerView(10)
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val binding = CellMyCouponBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        // A null view is left untouched.
        view ?: return
        // With one row per section, the section index is the index into the coupon list.
        val model = list()[sectionPosition]

        val binding = CellMyCouponBinding.bind(view)
        binding.tvCouponMoney.text = model.amount
        binding.tvCouponRule.text = model.getTotalAmountRemark()
        binding.tvCouponType.text = model.topTitle
        binding.tvCouponBrand.text = model.brandName
        binding.tvCouponDate.text = model.getDateTime()
        // The listener is set again on every bind, so a reused view opens the dialog for the
        // coupon it currently shows.
        binding.ivMore.setOnClickListener { showBrandDialog(view, model, it) }

        // Status 0 gives the brand text color333333, while the other texts get colorFF0F27. Any
        // other status gives the brand and the other texts the same color666666.
        val color =
            if (listener.couponStatus() == 0) {
                binding.ivCouponMoneyBg.setBackgroundResource(R.drawable.bg_yhq_t)
                R.color.colorFF0F27.getColor2().also {
                    binding.tvCouponBrand.setTextColor(R.color.color333333.getColor2())
                }
            } else {
                binding.ivCouponMoneyBg.setBackgroundResource(R.drawable.bg_yhq_hui_t)
                R.color.color666666.getColor2().also {
                    binding.tvCouponBrand.setTextColor(it)
                }
            }
        // These four texts take the chosen colour in both branches.
        binding.tvUnit.setTextColor(color)
        binding.tvCouponMoney.setTextColor(color)
        binding.tvCouponRule.setTextColor(color)
        binding.tvCouponType.setTextColor(color)
    }

    private fun showBrandDialog(view: View, model: MyCouponModel, clickView: View?) {
        val mCouponBrandDialog = NormalDialog(view.context)
        mCouponBrandDialog.setTitle("适用品牌")
        // A null brand name shows empty content.
        mCouponBrandDialog.setContent(model.brandName ?: "")
        //title和content居中
        mCouponBrandDialog.setCentered(true)
        //确认按钮的字体颜色
        val confirmBtnText =
            span { span("我知道了") { textColor = R.color.colorFF0F27.getColor2() } }
        confirmBtnText.build()
        mCouponBrandDialog.setConfirmBtnText(confirmBtnText)
        mCouponBrandDialog.show()
    }

    private fun list() = listener.getMyCouponList()

    /**
     * Implemented by the agent, which owns the data. The cell calls these methods on every redraw,
     * so it always sees the latest values.
     */
    interface CouponSource {

        fun couponStatus(): Int

        fun firstLoad(): Boolean

        // Returns the agent's own list, not a snapshot, so changes there appear on the next
        // redraw.
        fun getMyCouponList(): MutableList<MyCouponModel>
    }
}
