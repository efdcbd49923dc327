/*
 * Renders a list of brand rows as a single-section cell. It reads its data from a
 * BrandWallCellListener on every call rather than keeping a copy. Section count, row count and
 * loading status all follow the listener's brandList, so an empty list gives no section and EMPTY
 * status. updateView binds one row: logo with border, tag icon by type, name, product count, a
 * countdown built from start and end times, and badge visibility.
 */
package search.brand.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cell.LegacyViewCell
import app.cart.api.StatusChecks
import app.effect.loadWithBorder
import app.util.CountDownHelper
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import com.dianping.agentsdk.framework.CellStatus
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellSearchBrandItemBinding
import com.pellalix.viewmodel.business.model.BrandWallModel

/**
 * 品牌商品列表
 */

class BrandWallCell(
    context: Context,
    val listener: BrandWallCellListener
) :
    LegacyViewCell(context) {

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getSectionCount(): Int {
        // At most one section. Rows match the list size, and updateView indexes brandList directly
        // by rowPosition.
        return if (listener.brandList.isNotEmpty()) 1 else 0
    }

    override fun getRowCount(sectionPosition: Int): Int {
        return listener.brandList.size
    }

    override fun getViewType(sectionPosition: Int, rowPosition: Int): Int {
        return 0
    }

    override fun emptyView(): View {
        return inflateView(R.layout.cell_item_search_empty)
    }

    override fun getLayoutResId(): Int {
        return R.layout.cell_search_brand_item
    }

    override fun loadingStatus(): CellStatus.LoadingStatus {
        if (listener.brandList.isEmpty()) return CellStatus.LoadingStatus.EMPTY
        return CellStatus.LoadingStatus.DONE
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        return CellSearchBrandItemBinding.inflate(
            LayoutInflater.from(context), parent, false
        ).root
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        // Binds to the existing view instead of inflating a new one. A null view skips the row.
        val viewBinding = view?.let { CellSearchBrandItemBinding.bind(it) } ?: return
        val brandInfo = listener.brandList[rowPosition]

        viewBinding.ivBrandLogo.loadWithBorder(
            brandInfo.logoUrl,
            DimenUtils.dp(5f),
            ColorResources.getColor(R.color.colorE4E4E4),
            1.0f
        )

        // A null tag or type becomes an empty string and falls to else, where resource 0 clears
        // any icon left from an earlier row.
        when (brandInfo.brandTag?.type.orEmpty()) {
            "4" -> viewBinding.ivLogoTag.setBackgroundResource(R.drawable.icon_pic_gjdp)
            "5" -> viewBinding.ivLogoTag.setBackgroundResource(R.drawable.icon_pic_zgdp)
            "6" -> viewBinding.ivLogoTag.setBackgroundResource(R.drawable.icon_pic_xsdp)
            else -> viewBinding.ivLogoTag.setBackgroundResource(0)
        }

        viewBinding.tvBrandName.text = brandInfo.name
        viewBinding.tvGoodsCount.text = "${brandInfo.productNum}款"

        // Missing or non-numeric times become 0 before the countdown is built.
        val countDownModel = CountDownHelper.buildCountDownFromMillis(
            brandInfo.startTime?.toLongOrNull() ?: 0,
            brandInfo.endTime?.toLongOrNull() ?: 0
        )
        // Under a day, shows hours and minutes; otherwise shows days and hours. Both forms follow
        // the model's desc text.
        if (countDownModel.day == 0) {
            viewBinding.tvCountDown.text =
                "${countDownModel.desc}${countDownModel.hour}时${countDownModel.minute}分"
        } else {
            viewBinding.tvCountDown.text =
                "${countDownModel.desc}${countDownModel.day}天${countDownModel.hour}时"
        }

        // Both commission badges need showDouble, and the commissionType check decides which one
        // shows. Each visibility is set in both branches so a reused view never keeps an earlier
        // row's badge.
        viewBinding.ivCommissionDouble.visibility =
            if (listener.showDouble() && StatusChecks.isOneOrTwo(brandInfo.commissionType))
                View.VISIBLE else View.GONE

        viewBinding.ivAddCommission.visibility =
            if (listener.showDouble() && StatusChecks.isThreeOrFour(brandInfo.commissionType))
                View.VISIBLE else View.GONE

        // The recommended and hot badges do not depend on showDouble.
        viewBinding.ivMainHit.visibility =
            if (StatusChecks.isRecommended(brandInfo.isRecommend))
                View.VISIBLE else View.GONE

        viewBinding.ivHot.visibility =
            if (StatusChecks.isOne(brandInfo.hotSale)) View.VISIBLE else View.GONE
        viewBinding.tvBrandType.text = brandInfo.categoryName
    }

    /**
     * Supplies the data; brandList is read on each count and bind call.
     */
    interface BrandWallCellListener {
        val brandList: List<BrandWallModel>
        fun showDouble(): Boolean
    }
}
