/*
 * Draws the hot selling branch list as one card: a gradient title header, one row per activity
 * from the listener, and a footer with rounded bottom corners. Rows and footer are filled with the
 * theme's stroke color so the pieces read as a single block, and dividers around the header and
 * footer are turned off. Tapping a row passes that row's activity to the listener.
 */
package app.brand.domain.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.theme.coupon.CouponStyle
import app.util.colors.dp
import com.allen.library.shape.ShapeFrameLayout
import com.pellalix.niItem.common.cell.BrandActivityCell
import com.pellalix.niitem.databinding.CellBrandDomainHotSellingBranchHeadBinding

class BrandActivityHeaderCell constructor(context: Context, private val listener: BrandActivityHeaderListener): BrandActivityCell(context, listener) {

    override fun getRowCount(section: Int): Int {
        return listener.brandActivityList.size
    }

    /**
     * With an empty list there is no section, so the header and footer disappear along with the
     * rows. Otherwise one section holds every activity.
     */
    override fun getSectionCount(): Int {
        return if(listener.brandActivityList.isNotEmpty()) 1 else 0
    }

    override fun onCreateHeaderView(parent: ViewGroup?, headerViewType: Int): View {
        val binding = CellBrandDomainHotSellingBranchHeadBinding.inflate(LayoutInflater.from(context), parent, false)
        val pair = listener.theme.gradientColors
        binding.flTitle.shapeBuilder?.apply {
            setShapeGradientStartColor(pair.first)
            setShapeGradientEndColor(pair.second)
            into(binding.flTitle)
        }
        binding.tvTitle.text = "热卖分会场"
        return binding.root
    }

    override fun onCreateFooterView(parent: ViewGroup?, footerViewType: Int): View {
        val view = ShapeFrameLayout(context)
        // The width of -1 is MATCH_PARENT, so the footer spans the full width and is 20 dp tall.
        // Its 10 dp bottom corner radii close off the card.
        view.layoutParams = ViewGroup.LayoutParams(-1, 20.dp)
        view.shapeBuilder?.apply {
            setShapeSolidColor(listener.theme.strokeColor)
            setShapeCornersBottomLeftRadius(10f.dp)
            setShapeCornersBottomRightRadius(10f.dp)
            into(view)
        }
        return view
    }

    override fun hasHeaderForSection(section: Int): Boolean = true

    override fun hasFooterForSection(section: Int): Boolean = true

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {

        return super.onCreateView(parent, viewType).apply {
            setBackgroundColor(listener.theme.strokeColor)
        }
    }

    override fun updateView(convertView: View?, section: Int, row: Int, parent: ViewGroup?) {
        convertView?:return
        super.updateView(convertView, section, row, parent)
        // The row indexes the listener's list directly, matching getRowCount. The activity is
        // captured now, so a later click reports the item bound here.
        val activity = listener.brandActivityList[row]
        convertView.setOnClickListener {
            listener.onBrandItemClick(activity)
        }
    }

    override fun getViewType(section: Int, row: Int): Int {
        return 0
    }

    /**
     * Dividers are off on both sides of the header and below the footer, so no line breaks up the
     * colored card.
     */
    override fun hasTopDividerForHeader(section: Int): Boolean {
        return false
    }

    override fun hasBottomDividerForHeader(section: Int): Boolean {
        return false
    }

    override fun hasBottomDividerForFooter(section: Int): Boolean {
        return false
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    interface BrandActivityHeaderListener: BrandActivityCell.BrandActivityListener {
        val theme: CouponStyle
    }
}
