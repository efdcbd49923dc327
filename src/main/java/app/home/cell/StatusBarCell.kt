/*
 * Provides a status-bar strip that stays pinned at the top with a z position of 1, and on each
 * bind sets the status-bar mode of the host fragment's activity. onViewReady stores a holder in
 * the view's tag, and updateView reads it back, acting only when the tag holds that holder.
 */
package app.home.cell

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.cell.LegacyViewCell
import com.dianping.shield.entity.CellType
import com.dianping.shield.feature.TopPositionInterface
import com.pellalix.niItem.common.agent.StatusBarAgent
import com.pellalix.niitem.R

class StatusBarCell(context: Context,val statusBarAgent: StatusBarAgent) : LegacyViewCell(context),TopPositionInterface{

    override fun getTopPositionInfo(
        type: CellType?,
        section: Int,
        row: Int
    ): TopPositionInterface.TopPositionInfo = TopPositionInterface.TopPositionInfo().apply { zPosition = 1 }

    override fun getLayoutResId() = R.layout.common_statub_bar_cell

    override fun onViewReady(targetView: View, parent: ViewGroup?, position: Int) {

        val view = StatusBarViewHolder().also {
            it.statusView = targetView.findViewById(R.id.v_status_bar)
        }

        targetView.tag = view
    }

    override fun updateView(targetView: View?, section: Int, cellPosition: Int, pool: ViewGroup?) {

        if(targetView !=null){
            val holder = targetView.tag

            if(holder != null && holder is StatusBarViewHolder){
                holder.statusView?.also {
                    // requireActivity throws when the host fragment has no activity, so binding
                    // needs an attached fragment; the status view is only checked for presence and
                    // is not itself changed.
                    app.base.ui.StatusBarUtils.setStatusBarMode(statusBarAgent.hostFragment.requireActivity())
                }

            }
        }

    }

    class StatusBarViewHolder{

        var statusView : View? = null

    }
}
