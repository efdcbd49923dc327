/*
 * Provides a single-row, single-type title cell that appears only while listener.hasData() is
 * true. All styling happens once in onCreateView: a fixed title text and a background gradient
 * built from the theme's colour pair. updateView does nothing, so a theme that changes later only
 * shows up once the view is created again.
 */
package app.brand.domain.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pellalix.niitem.databinding.CellBrandFloatItemTittleBinding
import app.cell.LegacyViewCell
import app.theme.coupon.CouponStyle

class BrandFloatTitleAdapter(context: Context, private val listener: FloatListener) : LegacyViewCell(context) {

    override fun getSectionCount(): Int {
        return if (listener.hasData()) 1 else 0
    }

    override fun getRowCount(sectionPosition: Int): Int {
        return 1
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getViewType(sectionPosition: Int, rowPosition: Int): Int {
        return 0
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val binding = CellBrandFloatItemTittleBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.tvTitle.setText("精挑细选")
        val theme = listener.getTheme()
        val colors = theme.getGradientColors()
        val builder = binding.root.shapeBuilder
        // The gradient is applied only when the root exposes a shape builder; otherwise the layout
        // keeps its own background.
        if (builder != null) {
            // The pair's first colour starts the gradient and its second colour ends it.
            builder.setShapeGradientStartColor(colors.first)
            builder.setShapeGradientEndColor(colors.second)
            builder.into(binding.root)
        }
        return binding.root
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {

    }

    /**
     * The theme is read only during view creation, while hasData decides whether the section
     * exists at all.
     */
    interface FloatListener {
        fun getTheme(): CouponStyle
        fun hasData(): Boolean
    }
}
