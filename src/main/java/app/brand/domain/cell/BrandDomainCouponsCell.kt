/*
 * Shows the brand coupons as a horizontally scrolling strip inside a themed gradient panel with a
 * share button. The recycler view, its adapter and the theme styling are set up once per created
 * view. updateView only hands the listener's current coupon list to that adapter. The whole cell,
 * one section with one row, exists only while the coupon list is not empty.
 */
package app.brand.domain.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cell.LegacyViewCell
import app.theme.coupon.CouponStyle
import app.util.colors.dp
import com.pellalix.niItem.brand_domain.adapter.BrandDomainCouponsAdapter
import com.pellalix.niitem.databinding.CellBrandDomainCouponsBinding
import com.pellalix.viewmodel.business.model.BrandVenueCoupon

class BrandDomainCouponsCell constructor(context: Context, private val listener: CouponsCellListener):
    LegacyViewCell(context) {

    override fun getRowCount(section: Int): Int {
        return if(listener.couponList.isNotEmpty()) 1 else 0
    }

    override fun getSectionCount(): Int {
        return if(listener.couponList.isNotEmpty()) 1 else 0
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val binding = CellBrandDomainCouponsBinding.inflate(LayoutInflater.from(context), parent,  false)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, RecyclerView.HORIZONTAL, false)
        // The adapter receives the listener itself, and the coupon items arrive later through
        // setList in updateView.
        val adapter = BrandDomainCouponsAdapter(listener)
        binding.recyclerView.adapter = adapter
        // An empty frame, 130 dp wide and as tall as the strip, is added as a footer, which leaves
        // blank space after the last coupon.
        val footer = FrameLayout(binding.recyclerView.context)
        footer.layoutParams = ViewGroup.LayoutParams(130.dp, ViewGroup.LayoutParams.MATCH_PARENT)
        adapter.setFooterView(footer, orientation = 0)
        val pair = listener.theme.gradientColors
        binding.bgView.shapeBuilder?.apply {
            setShapeGradientStartColor(pair.first)
            setShapeGradientEndColor(pair.second)
            into(binding.bgView)
        }
        binding.buttonBg.setBackgroundResource(listener.theme.bgDrawable)
        binding.buttonIcon.setBackgroundResource(listener.theme.buttonDrawable)
        binding.buttonIcon.setOnClickListener {
            listener.sharePromotion()
        }
        return binding.root
    }

    override fun updateView(convertView: View?, section: Int, row: Int, parent: ViewGroup?) {
        convertView?:return
        // Binding to convertView finds the recycler view created in onCreateView. Because of the
        // safe cast, nothing is updated if a different adapter is set.
        val binding = CellBrandDomainCouponsBinding.bind(convertView)
        (binding.recyclerView.adapter as? BrandDomainCouponsAdapter)?.setList(listener.couponList)
    }

    override fun getViewType(section: Int, row: Int): Int {
        return 0
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    interface CouponsCellListener {
        val couponList: List<BrandVenueCoupon>
        val theme: CouponStyle
        fun onReceiveOnClick()
        fun sharePromotion()
    }

}
