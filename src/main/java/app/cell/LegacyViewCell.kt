/*
 * Base for cells on the Shield BaseViewCell that show exactly one view. It reports one section,
 * one row and one view type, and onCreateView builds that view by inflating getLayoutResId(), then
 * calling onViewCreated and then onViewReady. The other members are helpers a subclass calls to
 * inflate layouts, build header, spacer and status views, and make row ids. No divider is shown at
 * any position.
 */
package app.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import com.dianping.agentsdk.framework.DividerInterface
import com.dianping.shield.viewcell.BaseViewCell
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import app.util.colors.InputUtil
import kotlin.ReplaceWith

@Deprecated("使用NiCell")
abstract class LegacyViewCell(context: Context) : BaseViewCell(context) {
    fun inflateView(layoutResID: Int, parent: ViewGroup? = null): View {
        // With attachToRoot false, the parent only supplies layout params and the caller decides
        // where the view goes; with a null parent the root's layout attributes are not applied.
        return LayoutInflater.from(context).inflate(layoutResID, parent, false)
    }

    /**
     * The four counts pin the cell to one section holding one row of view type 0, so onCreateView
     * is the only view this cell builds.
     */
    override fun getSectionCount(): Int = 1
    override fun getRowCount(section: Int): Int = 1
    override fun getViewTypeCount(): Int = 1
    override fun getViewType(section: Int, row: Int) = 0

    /**
     * Whatever params the layout's root got from inflation are replaced by layoutParams, which by
     * default fill the parent in both directions.
     */
    fun createStatusView(layoutId: Int, parent: ViewGroup? = null, layoutParams: ViewGroup.LayoutParams? = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)): View {
        val view = LayoutInflater.from(context).inflate(layoutId, parent, false)
        view.layoutParams = layoutParams
        return view
    }

    /**
     * Replaces the receiver's params with plain MATCH_PARENT ones and returns the same group so
     * calls can be chained.
     */
    fun ViewGroup.fillParent(): ViewGroup {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return this
    }

    /**
     * height is not used as pixels directly; DimenUtils.getDimensionPixelSize turns it into the
     * pixel height, while the width always fills the parent.
     */
    fun createHeaderView(height: Int, @ColorRes backgroundColor: Int = android.R.color.transparent): View {
        return LinearLayout(context).apply {
            setBackgroundColor(ColorResources.getColor2(backgroundColor))
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                this.height = DimenUtils.getDimensionPixelSize(height)
            }
        }
    }

    /**
     * A blank header or footer of heightDp dp.
     */
    fun createSpacerView(heightDp: Int): View {
        return View(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp(heightDp))
        }
    }

    /**
     * A key for one row of this cell: the section in the high half, the row in the low half.
     */
    fun getItemId(section: Int, row: Int): Long = (section.toLong() shl 32) or row.toLong()

    /**
     * Only forwards the list and the context to InputUtil.hideSoftInput; no view is attached to
     * anything here.
     */
    fun addViews(viewList: List<View>) {
        InputUtil.hideSoftInput(context, viewList)
    }


    /**
     * A subclass that keeps the default onCreateView must return a real layout resource here,
     * since this value goes straight to inflate.
     */
    open fun getLayoutResId(): Int = 0
    @Deprecated("Please use onViewReady(), This method is deprecated。", ReplaceWith("onViewReady(...)"))
    open fun onViewCreated(body: View, parent: ViewGroup, viewType: Int) {}
    open fun onViewReady(view: View, parent: ViewGroup?, viewType: Int) {}

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val view = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false)
        // The old callback runs only when a parent exists; onViewReady always runs, after it,
        // with a nullable parent.
        parent?.also { onViewCreated(view, it, viewType) }
        onViewReady(view, parent, viewType)
        return view
    }

    /**
     * NONE is returned whatever the position, so no divider is drawn for this cell.
     */
    override fun dividerShowType(position: Int): DividerInterface.ShowType =
            DividerInterface.ShowType.NONE
}
