/*
 * Shows a centered dialog that lists the given coupons under a title counting them, with accept,
 * more and cancel controls. On each show, onShow binds the layout from getImplLayoutId2, attaches
 * the one adapter held in a field, hands it the coupon list, and wires the buttons to dismiss and
 * then call the CouponDialogListener.
 */
package activity.detail.coupon

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellalix.niItem.brand_detail.adapter.ActivityDetailsCouponAdapter
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.DialogActivityDetailsCouponBinding
import com.pellalix.popup.center.CenterDialog
import com.pellalix.viewmodel.business.model.CouponDetail
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import app.util.colors.DimenUtils

/**
 *<pre>
 *       desc   : 优惠券列表弹窗
 *
 *</pre>
 */
class ActivityDetailCouponDialog(context: Context, private val couponList: List<CouponDetail>, private val listener: CouponDialogListener) : CenterDialog(context) {

    /**
     * One adapter per dialog; onShow attaches it to the list and passes it the coupons every time
     * the dialog shows.
     */
    private val adapter = ActivityDetailsCouponAdapter()

    override fun getImplLayoutId2(): Int {
        return R.layout.dialog_activity_details_coupon
    }

    override fun onShow() {
        val cellActivityDetailsCouponDialogBinding = DialogActivityDetailsCouponBinding.bind(getContentView())
        // The count comes from couponList.size and follows a line break, so three coupons give
        // 本场活动 then 有3张优惠券可领取 on the next line.
        cellActivityDetailsCouponDialogBinding.tvTitle.text = "本场活动\n有" + couponList.size + "张优惠券可领取"

        cellActivityDetailsCouponDialogBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ActivityDetailCouponDialog.adapter
            // The divider is transparent, so it only adds a DimenUtils.px(10) gap between coupon
            // rows.
            val divider = HorizontalDividerItemDecoration.Builder(context).size(DimenUtils.px(10)).colorResId(android.R.color.transparent).build()
            addItemDecoration(divider)
        }

        adapter.setList(couponList)

        // The dialog is dismissed before the listener runs, and acceptAll receives the whole
        // couponList as passed to the constructor.
        cellActivityDetailsCouponDialogBinding.btAccept.setOnClickListener { dismiss();listener.acceptAll(couponList) }
        cellActivityDetailsCouponDialogBinding.btMore.setOnClickListener { dismiss();listener.startMoreCoupon() }
        cellActivityDetailsCouponDialogBinding.ivCancel.setOnClickListener { dismiss() }
    }

    /**
     * The host implements this: btAccept calls acceptAll and btMore calls startMoreCoupon, while
     * ivCancel only dismisses and calls neither.
     */
    interface CouponDialogListener {

        fun acceptAll(couponList: List<CouponDetail>)

        fun startMoreCoupon()
    }
}
