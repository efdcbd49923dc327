/*
 * Shows a swipeable image carousel as a single row, present only while the listener returns a
 * nonempty list. onCreateView builds the carousel once with its adapter, click forwarding and
 * indicator. updateView rebinds the listener's current list on every bind and stores the carousel
 * in banner. onAppear and onDisappear start and stop autoplay through that stored reference, so
 * they do nothing until updateView has run at least once.
 */
package app.brand.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cell.LegacyViewCell
import app.home.style.ThemeManager
import app.util.colors.dp
import com.dianping.shield.entity.ExposeScope
import com.dianping.shield.entity.ScrollDirection
import com.dianping.shield.feature.CellExposedInterface
import com.dianping.shield.feature.CellMoveStatusInterface
import com.pellalix.niItem.common.adapter.BannerImageAdapter
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellHomeBannerBinding
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import kotlin.collections.toList

// Banner 轮播，出现时开始播放，消失时停止
class BannerCell(context: Context, private val mListener: BannerListener) :
    LegacyViewCell(context),
    CellExposedInterface, CellMoveStatusInterface {

    interface BannerListener {
        fun getBannerList(): List<String>
        fun onItemClick(position: Int)
    }

    /**
     * Holds the carousel from the most recent updateView; it is null before the first bind.
     */
    private var banner: Banner<*, *>? = null

    override fun getViewTypeCount() = 1
    override fun getViewType(sectionPosition: Int, rowPosition: Int) = 0
    /**
     * Both counts ask the listener on every call, so an empty list removes the row without any
     * extra state in the cell.
     */
    override fun getSectionCount(): Int = if (mListener.getBannerList().isNullOrEmpty().not()) 1 else 0
    override fun getRowCount(sectionPosition: Int): Int = if (mListener.getBannerList().isNullOrEmpty().not()) 1 else 0

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val binding = CellHomeBannerBinding.inflate(LayoutInflater.from(context), parent, false)
        val adapter = BannerImageAdapter(context)
        binding.banner.setAdapter(adapter)
        adapter.setDatas(mListener.getBannerList())
        // Only the tapped position reaches the listener, so the listener maps it onto the list
        // that was last bound.
        binding.banner.setOnBannerListener { data, position -> mListener.onItemClick(position) }
        binding.banner.setIndicator(RectangleIndicator(context))
        binding.banner.setIndicatorSelectedColorRes(R.color.color30FFFFFF)
        binding.banner.setIndicatorNormalColorRes(R.color.colorFFFFFF)
        binding.banner.setIndicatorWidth(10.dp, 10.dp)
        return binding.root
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        if (view == null) {
            return
        }
        val binding = CellHomeBannerBinding.bind(view)
        banner = binding.banner
        ThemeManager.getCurrentStyle()?.applyBannerBackground(binding.bannerBg)
        // Autoplay is halted before new data is set and resumed only for more than one image, so a
        // list of 1 stays still while a list of 3 scrolls.
        binding.banner.stop()
        val adapter = binding.banner.adapter as? BannerImageAdapter
        adapter?.let {
            val mdata = mListener.getBannerList()
            // toList hands the adapter a new list rather than the listener's own instance.
            it.setDatas(mdata.toList())
            if (mdata.size > 1) {
                binding.banner.start()
            }
        }
    }

    override fun getExposeScope(section: Int, row: Int): ExposeScope = ExposeScope.COMPLETE
    /**
     * No exposure work is done here; showing and hiding are handled by onAppear and onDisappear
     * below.
     */
    override fun onExposed(section: Int, row: Int, currentCount: Int) {}
    override fun maxExposeCount(section: Int, row: Int) = 1
    override fun exposeDuration(section: Int, row: Int) = 1L
    override fun stayDuration(section: Int, row: Int) = 1L

    override fun onAppear(scope: ExposeScope?, direction: ScrollDirection?, section: Int, row: Int) {
        banner?.start()
    }

    override fun onDisappear(scope: ExposeScope?, direction: ScrollDirection?, section: Int, row: Int) {
        banner?.stop()
    }

}
