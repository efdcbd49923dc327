/*
 * Renders a single-row header for the payment result. It picks a success or failure layout from
 * the agent's isSuccess flag and routes each button tap to the matching agent action.
 */
package payment.result.cell

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.allen.library.SuperButton
import com.pellalix.niplaceorder.R
import com.pellalix.niplaceorder.payment_result.agent.PRTopAgent

import app.cell.LegacyViewCell

class PRTopCell(context: Context,
    val mAgent: PRTopAgent): LegacyViewCell(context) {

	/**
	 * View type 0 means success and 1 means failure; onCreateView branches on these same values.
	 */
	override fun getViewType(index: Int, position: Int): Int {
		return if (mAgent.isSuccess) {
			0
		} else {
			1
		}
	}

	override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
		val view: View
		// The success layout wires the see-order and home buttons, and the failed layout wires
		// only the retry button. Nothing is refreshed later, because updateView does nothing.
		if (viewType == 0) {
			view = inflateView(R.layout.pr_top_success_cell, parent)
			view.findViewById<SuperButton>(R.id.bt_see_order).setOnClickListener {
				onSeeOrderClick(it)
			}

			view.findViewById<SuperButton>(R.id.bt_home).setOnClickListener {
				onHomeClick(it)
			}
		} else {
			view = inflateView(R.layout.pr_top_failed_cell, parent)
			view.findViewById<SuperButton>(R.id.bt_retry_pay).setOnClickListener {
				onRetryPayClick(it)
			}
		}

		return view
	}

	override fun getRowCount(sectionCell: Int): Int {
		return 1
	}

	override fun updateView(view: View?, sectionCell: Int, rowCell: Int, parent: ViewGroup?) {

	}

	private fun onRetryPayClick(it: View?) {
		mAgent.payAgain()
	}

	private fun onHomeClick(it: View?) {
		mAgent.jumpHome()
	}

	private fun onSeeOrderClick(it: View?) {
		mAgent.jumpOrderList()
	}
}
