/*
 * Lists the agent's service items as rows under one fixed text header, one row per item. The
 * section exists only while serviceItems is non-empty. getRowCount and updateView both index into
 * that same list, so they agree as long as the list is not changed between the two calls. The
 * header view is built in code, and every header-divider hook returns false.
 */
package app.product.detail

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.cell.LegacyViewCell
import app.util.colors.DimenUtils
import app.util.colors.TextViewUtils
import com.dianping.agentsdk.framework.DividerInterface
import com.pellalix.niItem.product_detail.agent.ProductDetailEnsureAgent
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ItemProductEnsureBinding

class EnsureSection(context: Context, private val agent: ProductDetailEnsureAgent) : LegacyViewCell(context) {
    override fun getLayoutResId(): Int = R.layout.item_product_ensure

    override fun dividerShowType(p0: Int): DividerInterface.ShowType {
        // MIDDLE is returned for every position, whatever index is passed.
        return DividerInterface.ShowType.MIDDLE
    }

    override fun getRowCount(sectionPosition: Int): Int {
        return agent.serviceItems.size
    }

    override fun getSectionCount(): Int {
        return if (agent.serviceItems.isNotEmpty()) 1 else 0
    }

    override fun hasBottomDividerForFooter(p0: Int): Boolean = false

    override fun hasBottomDividerForHeader(p0: Int): Boolean {
        return false
    }

    override fun hasHeaderForSection(sectionPosition: Int): Boolean {
        return true
    }

    override fun hasTopDividerForHeader(p0: Int): Boolean {
        return false
    }

    override fun onCreateHeaderView(p0: ViewGroup?, p1: Int): View {
        return TextView(context).apply {
            text = "基础保障"
            setTextColor(context.resources.getColor(R.color.color333333))
            gravity = Gravity.CENTER
            setBackgroundColor(Color.WHITE)
            textSize = 17f
            // -1 is MATCH_PARENT, so the header spans the full width at a fixed 45 dp height.
            layoutParams = ViewGroup.LayoutParams(-1,DimenUtils.dp(45))
        }
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, p3: ViewGroup?) {
        if (null == view) {
            return
        }
        // getOrNull covers a row position past the end of the list, for example row 3 after
        // serviceItems shrank to three items. In that case the view is left unchanged.
        val item = agent.serviceItems.getOrNull(rowPosition) ?: return
        ItemProductEnsureBinding.bind(view).run {
            tvName.text = item.name
            TextViewUtils.setMediumBold(tvName)
            tvContent.text = item.content
        }
    }
}
