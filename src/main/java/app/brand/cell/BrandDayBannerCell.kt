/*
 * Shows one image carousel whose URLs come from BannerListener, and hides itself by reporting zero
 * sections and rows when that list is empty. onCreateView builds the banner once, with its
 * adapter, tap forwarding and indicator. updateView then reloads the adapter from the listener on
 * each bind and restarts autoplay only when there are two or more images. The bound Banner is kept
 * in a field so the appear and disappear callbacks can start and stop autoplay as the cell scrolls
 * in and out of view.
 */
package app.brand.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cell.LegacyViewCell
import app.util.colors.DimenUtils
import com.dianping.shield.entity.ExposeScope
import com.dianping.shield.entity.ScrollDirection
import com.dianping.shield.feature.CellExposedInterface
import com.dianping.shield.feature.CellMoveStatusInterface
import com.pellalix.niItem.common.adapter.BannerImageAdapter
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellBrandDayBannerBinding
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

class BrandDayBannerCell(context: Context,val listener: BannerListener) :
    LegacyViewCell(context),CellExposedInterface,CellMoveStatusInterface {

    /**
     * Set by updateView and null until the first bind, so onAppear and onDisappear do nothing
     * before then.
     */
    private var banner : Banner<*, *>? = null

    /**
     * Supplies the image list that is read on every count query and every bind, and receives taps
     * with the adapter position of the tapped image.
     */
    interface BannerListener {

        fun getBannerList() : List<String>

        fun onItemClick(position: Int)
    }

    override fun getSectionCount(): Int {
        // Section and row counts both depend on the list, so an empty list removes the cell
        // entirely; three URLs, for example, give one section with one row.
        return if(listener.getBannerList().isNotEmpty()){
            1
        }else{
            0
        }
    }

    override fun getRowCount(section: Int): Int {
        return if(listener.getBannerList().isNotEmpty()){
            1
        }else{
            0
        }
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getViewType(section: Int, row: Int): Int {
        return 0
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {

        val viewBinding = CellBrandDayBannerBinding.inflate(LayoutInflater.from(context),parent,false)

        val bannerAdapter = BannerImageAdapter(context)
        viewBinding.banner.setAdapter(bannerAdapter)
        bannerAdapter.setDatas(listener.getBannerList())
        viewBinding.banner.setOnBannerListener{_,position->
            listener.onItemClick(position)
        }
        viewBinding.banner.setIndicator(RectangleIndicator(context))
        viewBinding.banner.setIndicatorSelectedColorRes(R.color.color30FFFFFF)
        viewBinding.banner.setIndicatorNormalColorRes(R.color.colorFFFFFF)
        viewBinding.banner.setIndicatorWidth(DimenUtils.dp(10), DimenUtils.dp(10))
        return viewBinding.root
    }

    override fun updateView(
        targetView: View?,
        section: Int,
        cellPosition: Int,
        pool: ViewGroup?
    ) {
        if(targetView !=null){
            CellBrandDayBannerBinding.bind(targetView).also {
                banner = it.banner

                // Autoplay is stopped before the data is replaced so the carousel doesn't advance
                // while the adapter changes; with one image it stays stopped.
                it.banner.stop()
                (it.banner.adapter as? BannerImageAdapter)?.also { adapter->
                    val data = listener.getBannerList()
                    // toList hands the adapter a new list, so later changes to the listener's list
                    // don't reach the adapter until the next bind.
                    adapter.setDatas(data.toList())
                    if(data.size>1){
                        it.banner.start()
                    }
                }
            }
        }
    }

    /**
     * Exposure counts only when the whole cell is visible; onExposed itself does nothing with it.
     */
    override fun getExposeScope(section: Int, row: Int) = ExposeScope.COMPLETE

    override fun onExposed(section: Int, row: Int, scrollDirection: Int) {
    }

    override fun exposeDuration(section: Int, row: Int) = 1L

    override fun stayDuration(section: Int, row: Int) = 1L

    override fun maxExposeCount(section: Int, row: Int) = 1

    override fun onDisappear(scope: ExposeScope?, direction: ScrollDirection?, section: Int, row: Int) {
        banner?.stop()
    }

    override fun onAppear(scope: ExposeScope?, direction: ScrollDirection?, section: Int, row: Int) {
        banner?.start()
    }

}
