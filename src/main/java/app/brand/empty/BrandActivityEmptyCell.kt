/*
 * Shows a fixed empty-state hint from the cell_normal_empty layout on a colorF5F5F5 background. It
 * reports whatever loading status a caller last stored in currentStatus.
 */
package app.brand.empty

import android.content.Context
import android.view.View
import com.dianping.agentsdk.framework.CellStatus
import com.pellalix.niItem.common.cell.BrandActivityCell
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellNormalEmptyBinding
import app.util.colors.ColorResources

class BrandActivityEmptyCell(context: Context, listener: BrandActivityCell.BrandActivityListener) :
    BrandActivityCell(context, listener) {

    /**
     * loadingStatus returns this value as it is. The status stays UNKNOWN until a caller assigns
     * another value.
     */
    var currentStatus = CellStatus.LoadingStatus.UNKNOWN

    override fun emptyView(): View {
        val emptyBinding = CellNormalEmptyBinding.bind(inflateView(R.layout.cell_normal_empty));
        // The background color is set on the root of each newly inflated empty view.
        emptyBinding.root.setBackgroundColor(ColorResources.getColor2(R.color.colorF5F5F5));
        emptyBinding.tvHint.text = "当前没有活动数据";
        return emptyBinding.root;
    }


    override fun loadingStatus(): CellStatus.LoadingStatus {
        return currentStatus;
    }
}
