/*
 * Shows a horizontal strip of coupons and an accept button, in one section, when the listener has
 * any coupons. The listener owns both the coupon list and the claim action. onCreateView builds
 * the RecyclerView and its adapter once. Each updateView hands the listener's current list to that
 * adapter.
 */
package app.product.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.cell.LegacyViewCell
import app.util.colors.DimenUtils
import com.pellalix.niItem.product_detail.adapter.ItemCouponUIModel
import com.pellalix.niItem.product_detail.adapter.ItemDetailCouponAdapter
import com.pellalix.niitem.databinding.CellProductDetailCouponBinding
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

class CouponSection(context: Context, private val listener: CouponSectionListener) : LegacyViewCell(context) {
    override fun getSectionCount(): Int {
        // An empty coupon list gives zero sections, and any non-empty list gives exactly one.
        return if (listener.couponList.isNotEmpty()) 1 else 0
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val binding = CellProductDetailCouponBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The divider colour is fully transparent, so this decoration only adds a 4 dp gap
            // between neighbouring coupons.
            addItemDecoration(
                VerticalDividerItemDecoration.Builder(context)
                    .size(DimenUtils.dp(4))
                    .color(0x00000000)
                    .build()
            )
            adapter = ItemDetailCouponAdapter()
        }

        // The click handler is attached once at creation. It calls into the listener, so it acts
        // on whatever state the listener holds at the moment of the tap.
        binding.tvAccept.setOnClickListener { listener.getCoupon() }

        return binding.root
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        if (view == null) {
            return
        }
        val binding = CellProductDetailCouponBinding.bind(view)
        (binding.recyclerView.adapter as? ItemDetailCouponAdapter)?.run {
            setList(listener.couponList)
        }
    }

    interface CouponSectionListener {
        val couponList:List<ItemCouponUIModel>
        fun getCoupon()
    }
}
