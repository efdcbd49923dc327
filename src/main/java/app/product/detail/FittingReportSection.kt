/*
 * Shows a body-measurement report table in one section while the listener returns a report. The
 * header row (columnHeader) and the column RecyclerView are both fed the report's column list.
 * Both also hide or show the listener's hiddenable keys according to isHiddenMiddle. The fold
 * button calls toggleFoldStatus, and the listener's resulting state drives the next updateView.
 * Column widths come from the screen width: up to three columns fill the row, and more columns
 * overflow with a shadow shown.
 */
package app.product.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cell.LegacyViewCell
import app.effect.ViewUtils
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import app.util.colors.TextViewUtils
import com.pellalix.niItem.product_detail.adapter.FittingReportColumnAdapter
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellProductDetailFittingReportBinding
import com.pellalix.viewmodel.business.model.ReportValue
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

class FittingReportSection(context: Context, private val listener: FittingReportSectionListener) : LegacyViewCell(context) {
    override fun getLayoutResId(): Int {
        return R.layout.cell_product_detail_fitting_report
    }

    override fun getSectionCount(): Int {
        // Only the presence of a report counts here. A report with a null or empty column list
        // still yields one section, but updateView then returns without drawing.
        listener.getReport() ?: return 0
        return 1
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        return CellProductDetailFittingReportBinding.inflate(LayoutInflater.from(context), parent, false).apply {
            btnFold.setOnClickListener {
                listener.toggleFoldStatus()
            }
            recyclerView.run {
                addItemDecoration(
                    VerticalDividerItemDecoration.Builder(context)
                        .showLastDivider()
                        .size(DimenUtils.dp(1))
                        .color(ColorResources.getColor(R.color.colorCCCCCC))
                        .build()
                )
                adapter = FittingReportColumnAdapter()
            }
        }.root
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        // Each early return leaves the view as it was last bound: when there is no report, when
        // the column list is null or empty, or when there is no view.
        val report = listener.getReport() ?: return
        val colList = report.colsList ?: return
        if (colList.isNullOrEmpty()) {
            return
        }
        if (view == null){
            return
        }
        val binding = CellProductDetailFittingReportBinding.bind(view)
        // The rows are copied into a fresh list. A null or empty reportValueList gives an empty
        // list, which skips the adapter update below but still refreshes the header.
        val dataList = ArrayList<Map<String, String>>().apply {
            report.reportValueList.takeUnless { it.isNullOrEmpty() }?.let { addAll(it) }
        }
        binding.tvFold.text = if (listener.isHiddenMiddle()) "查看更多身材信息" else "收起"
        // The label and arrow both follow isHiddenMiddle: the down arrow shows while the middle
        // keys are hidden, and the up arrow shows otherwise.
        TextViewUtils.setDrawableRight(binding.tvFold, if (listener.isHiddenMiddle()) R.drawable.icon_gray_arrow_down else R.drawable.icon_gray_arrow_up)
        // The adapter is set in onCreateView. Without it, only the column header below is
        // refreshed.
        if (binding.recyclerView.adapter != null) {
            val adapter = binding.recyclerView.adapter as FittingReportColumnAdapter
            // Columns get the screen width minus 80 dp and 12 dp on each side. Each dataList entry
            // takes one column.
            val availableWidth = DimenUtils.screenWidth()-DimenUtils.dp(80)-DimenUtils.dp(12)*2
            if (dataList.isNotEmpty()) {
                var columnWidth = 0f
                when {
                    // Take availableWidth as 900 px. Two entries get 450 px each, with no shadow.
                    // Five entries get 900/3.5 ≈ 257 px each, so three and a half columns are
                    // visible and the shadow is shown.
                    dataList.size <= 3 -> {
                        ViewUtils.show(binding.viewShadow, false)
                        columnWidth = availableWidth/dataList.size.toFloat()
                    }
                    else -> {
                        ViewUtils.show(binding.viewShadow, true)
                        columnWidth = availableWidth/3.5f
                    }
                }
                val width = columnWidth.toInt()
                adapter.columnWidth = width
                // The hide flag, hiddenable keys and header keys are all set before setList hands
                // over the rows.
                adapter.setHideHiddenKeys(listener.isHiddenMiddle())
                adapter.setHiddableKeys(listener.getHiddenableKeys())
                adapter.setHeaderKeys(colList)
                adapter.setList(dataList)
            }
        }

        // The header is rendered even when dataList is empty, so the column titles appear without
        // values.
        binding.columnHeader.run {
            setHeaderData(colList)
            setHiddableKey(listener.getHiddenableKeys())
            renderColumns(listener.isHiddenMiddle())
        }
    }

    interface FittingReportSectionListener {
        fun toggleFoldStatus()
        fun getHiddenableKeys(): HashSet<String>
        fun getReport(): ReportValue?
        fun isHiddenMiddle(): Boolean
    }
}
