/*
 * Shows one image carousel over a themed background, with URLs from CapsuleBannerListener; when
 * that list is empty the cell reports zero sections and rows and disappears. onCreateView builds
 * the banner once, with its adapter, tap forwarding and indicator. Each bind applies the current
 * theme style, reloads the adapter from the listener and restarts autoplay only for two or more
 * images. The bound Banner is kept in a field so the appear and disappear callbacks can start and
 * stop autoplay as the cell scrolls in and out of view.
 */
package app.home.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cell.LegacyViewCell
import app.home.style.ThemeManager
import app.util.colors.DimenUtils
import com.dianping.shield.entity.ExposeScope
import com.dianping.shield.entity.ScrollDirection
import com.dianping.shield.feature.CellExposedInterface
import com.dianping.shield.feature.CellMoveStatusInterface
import com.pellalix.niItem.common.adapter.BannerImageAdapter
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellCapsuleBannerBinding
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

class CapsuleBannerCell(context: Context,val listener: CapsuleBannerListener) : LegacyViewCell(context),CellExposedInterface,
    CellMoveStatusInterface {

    /**
     * Set on each bind and null before the first one, so onAppear and onDisappear do nothing until
     * then.
     */
    private var banner : Banner<*, *>? = null

    interface CapsuleBannerListener {

        fun getBannerList() : List<String>

        fun onItemClick(position: Int)
    }

    override fun getSectionCount(): Int {
        // Both counts follow the list, so one or more URLs give exactly one section with one row,
        // and none gives nothing.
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

        val viewBinding = CellCapsuleBannerBinding.inflate(LayoutInflater.from(context),parent,false)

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
            CellCapsuleBannerBinding.bind(targetView).also {
                banner = it.banner

                // When a theme style exists it is applied to the background image on every bind;
                // with no style, the background keeps whatever it already had.
                val style = ThemeManager.getCurrentStyle()
                if(style != null){
                    style.applyTo(it.ivThemeBg)
                }

                // Autoplay is stopped while the data is swapped and resumes only when more than
                // one image can rotate.
                it.banner.stop()
                (it.banner.adapter as? BannerImageAdapter)?.also { adapter->
                    val data = listener.getBannerList()
                    // toList passes a new list, so later changes to the listener's list take
                    // effect only on the next bind.
                    adapter.setDatas(data.toList())
                    if(data.size>1){
                        it.banner.start()
                    }
                }
            }
        }
    }

    override fun getExposeScope(section: Int, row: Int) = ExposeScope.COMPLETE

    override fun onExposed(section: Int, row: Int, scrollDirection: Int) {
    }

    override fun exposeDuration(section: Int, row: Int) = 1L

    override fun stayDuration(section: Int, row: Int) = 1L

    override fun maxExposeCount(section: Int, row: Int) = 1

    /**
     * Paired with onAppear so that autoplay runs only while the cell is on screen.
     */
    override fun onDisappear(scope: ExposeScope?, direction: ScrollDirection?, section: Int, row: Int) {
        banner?.stop()
    }

    override fun onAppear(scope: ExposeScope?, direction: ScrollDirection?, section: Int, row: Int) {
        banner?.start()
    }

}
