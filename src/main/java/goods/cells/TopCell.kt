/*
 * Renders a header row with an item count and a button whose label switches between two texts, and
 * forwards button taps to the listener. onViewReady builds the holder, wires the click and tags
 * the view. updateView then rewrites both labels through that holder. isManageMode keeps the last
 * label chosen through updateManageButton so that a rebind restores it. updateCount and
 * updateManageButton both use mHolderView, so calling either before onViewReady throws.
 */
package goods.cells

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.cell.LegacyViewCell
import com.dianping.shield.entity.CellType
import com.dianping.shield.feature.TopPositionInterface
import com.pellalix.niplaceorder.R

class TopCell(context: Context, val scTopInterface: TopCellListener) :
    LegacyViewCell(context), TopPositionInterface {
    lateinit var mHolderView: TopCellHolder
    /**
     * Starts true, so the button shows the first label until a caller passes false.
     */
    private var isManageMode = true

    override fun getTopPositionInfo(
        cellType: CellType?,
        section: Int,
        row: Int
    ): TopPositionInterface.TopPositionInfo {
        // Returns a freshly constructed TopPositionInfo and sets none of its fields here.
        return TopPositionInterface.TopPositionInfo()
    }

    override fun getLayoutResId(): Int = R.layout.sc_top_cell

    override fun onViewReady(
        view: View,
        parent: ViewGroup?,
        position: Int,
    ) {
        super.onViewReady(view, parent, position)
        mHolderView = TopCellHolder().also {
            it.tvCount = view.findViewById(R.id.tv_goods_count)
            it.tvManage = view.findViewById(R.id.tv_manage)
            it.tvManage.setOnClickListener {
                scTopInterface.onManageClick()
            }
            // Tagging the view lets updateView check that the holder was built before it touches
            // the labels.
            view.tag = it
        }
    }

    override fun updateView(
        view: View?,
        sectionPosition: Int,
        rowPosition: Int,
        parent: ViewGroup?,
    ) {
        if (view == null) {
            return
        }
        if (view.tag is TopCellHolder) {
            // The count is fixed at 99 and the button keeps the label the caller last set on every
            // rebind.
            updateCount(99)
            updateManageButton(isManageMode)
        }
    }

    fun updateCount(count: Int) {
        // The label is a fixed prefix, the count, then a fixed suffix.
        mHolderView.tvCount.text = "共" + count + "件商品"
    }

    fun updateManageButton(isManage:Boolean) {
        // The mode is stored before the label is set, which lets updateView reapply it on the next
        // bind.
        isManageMode = isManage
        if (isManage) {
            mHolderView.tvManage.text = "管理"
        } else {
            mHolderView.tvManage.text = "删除"
        }
    }
    interface TopCellListener {
        fun onManageClick()
    }


    class TopCellHolder {
        lateinit var tvCount: AppCompatTextView
        lateinit var tvManage: AppCompatTextView
    }
}
