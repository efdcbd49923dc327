/*
 * Shows a list of coupons, one section of one row for each entry in the listener's couponList, and
 * lets each coupon be expanded or claimed. The listener owns the data. This cell reads couponList
 * on every count and bind, changes only a CouponModel's isUnfold flag, and sends claim taps back
 * through requestAcceptCoupon.
 */
package app.coupon.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cell.LegacyViewCell
import app.util.colors.applyHighlight
import app.util.colors.clearHighlight
import com.dianping.agentsdk.framework.CellStatus
import com.pellalix.usercenter.R
import com.pellalix.usercenter.databinding.CellCouponCenterBinding
import com.pellalix.viewmodel.business.model.CouponModel

class CouponListCell (context: Context, private val listener: CouponListListener) : LegacyViewCell(context) {
    override fun getRowCount(sectionPosition: Int): Int {
        return 1
    }

    override fun getSectionCount(): Int {
        return listener.couponList.size
    }

    override fun loadingStatus(): CellStatus.LoadingStatus {
        return when {
            // While firstLoad() returns true the status is DONE even for an empty list. EMPTY,
            // which shows emptyView, is reported only once firstLoad() is false and the list has
            // no items.
            listener.firstLoad() -> CellStatus.LoadingStatus.DONE
            listener.couponList.isEmpty() -> CellStatus.LoadingStatus.EMPTY
            else -> CellStatus.LoadingStatus.DONE
        }
    }

    override fun emptyView(): View {
        return inflateView(R.layout.cell_my_coupon_empty)
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getViewType(sectionPosition: Int, rowPosition: Int): Int {
        return 0
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val binding = CellCouponCenterBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        view?.let {
            // A reused view keeps whatever its previous section set, so every visible property is
            // set again here from couponGroup.
            val binding = CellCouponCenterBinding.bind(it)
            val couponGroup = listener.couponList[sectionPosition]
            binding.tvContent.text = couponGroup.brandNames
            // Folded shows the brand names on one line with the title hidden. Unfolded shows the
            // title and lets the names wrap to any number of lines. The arrow icon and which text
            // gets applyHighlight swap to match.
            if (couponGroup.isUnfold) {
                // show all
                binding.tvTitle.applyHighlight()
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvContent.maxLines = Int.MAX_VALUE
                binding.ivUnfold.setImageResource(R.drawable.icon_gray_arrow_up)
                binding.tvContent.clearHighlight()
            } else {
               binding.tvTitle.clearHighlight()
                binding.tvTitle.visibility = View.GONE
                binding.tvContent.maxLines = 1
                binding.ivUnfold.setImageResource(R.drawable.icon_gray_arrow_down)
                binding.tvContent.applyHighlight()
            }
            // Listeners are replaced on every bind, so they capture this bind's couponGroup and
            // sectionPosition rather than those of an earlier section shown in this view.
            binding.ivUnfold.setOnClickListener {
                toggleUnfold(couponGroup, view, sectionPosition, rowPosition, parent, it)
            }
            binding.tvCouponType.text = couponGroup.topTitle
            binding.tvCouponMoney.text = couponGroup.amount
            binding.tvCouponRule.text = couponGroup.totalAmountRemark
            binding.tvCouponDate.text = couponGroup.dateTime
            // 1: already claimed, 2: none left, 3: can be claimed
            when (couponGroup.status) {
                // The claimed and sold-out states dim the button to 30% alpha, hide the remaining
                // count, show a status badge and disable llAccept so acceptCoupon cannot run.
                1 -> {
                    binding.tvApply.text = "已领取"
                    binding.tvApply.alpha = 0.3f
                    binding.tvApplyCount.visibility = View.GONE
                    binding.ivStatus.setImageResource(R.drawable.icon_lq)
                    binding.ivStatus.visibility = View.VISIBLE
                    binding.llAccept.isEnabled = false
                }
                2 -> {
                    binding.tvApply.text = "已领完"
                    binding.tvApply.alpha = 0.3f
                    binding.tvApplyCount.visibility = View.GONE
                    binding.ivStatus.setImageResource(R.drawable.icon_lw)
                    binding.ivStatus.visibility = View.VISIBLE
                    binding.llAccept.isEnabled = false
                }
                3 -> {
                    binding.tvApply.text = "立即领取"
                    binding.tvApply.alpha = 1f
                    binding.tvApplyCount.text = couponGroup.applyCount
                    binding.tvApplyCount.visibility = View.VISIBLE
                    binding.ivStatus.visibility = View.GONE
                    binding.llAccept.isEnabled = true
                }
            }
            binding.llAccept.setOnClickListener {
                acceptCoupon(couponGroup, it)
            }
        }
    }

    private fun toggleUnfold(couponGroup: CouponModel, cellView: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?, view: View?) {
        // Fold state lives on the model, so it survives scrolling. Rebinding the same view redraws
        // it in place. Example: isUnfold goes from false to true, then updateView sets maxLines to
        // Int.MAX_VALUE and shows the up arrow.
        couponGroup.isUnfold = !couponGroup.isUnfold
        updateView(cellView, sectionPosition, rowPosition, parent)
    }

    private fun acceptCoupon(couponGroup: CouponModel, view: View?) {
        // 领取优惠券
        listener.requestAcceptCoupon(couponGroup.couponId)
    }

    interface CouponListListener {
        val couponList: List<CouponModel>
        fun requestAcceptCoupon(couponId: String)
        fun firstLoad(): Boolean
    }
}
