/*
 * Shows a collapsible list of SkuModel entries under a title that reflects the current selection,
 * and hands its RecyclerView to a consecutive-scroller parent. bindSkus must run first: it stores
 * the full list and a first-three slice, installs FoldFlexLayoutManager with foldListener, creates
 * the adapter and wires both click handlers. The arrow click opens or closes the list, while the
 * collapsed label swaps the adapter between allSkus and collapsedSkus. The fold callback shares
 * the folded and expanded flags with both handlers and decides whether the label shows and which
 * list the adapter gets.
 */
package com.pellalix.niItem.activity_detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.effect.setVisible
import com.donkingliang.consecutivescroller.IConsecutiveScroller
import app.util.colors.dp
import app.util.colors.getColor2
import app.util.colors.setDrawableRight as setRightDrawable
import com.pellalix.niItem.activity_detail.adapter.ActivityDetailsSkuAdapter
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ViewActivityDetailsSkuBinding
import com.pellalix.viewmodel.business.api.product.model.SkuModel
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

class ActivityDetailsSkuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IConsecutiveScroller {
    companion object {
        /**
         * Title text used whenever no SKU with a non-blank size is selected; both bindSkus and
         * setSelectedSku fall back to it.
         */
        private const val noSelectHint = "点击尺码筛选，找货更快捷"
    }

    /**
     * Passed to FoldFlexLayoutManager and used as the size of the first collapsedSkus slice in
     * bindSkus.
     */
    private val collapsedCount = 3

    // true while the list shows only the collapsed rows
    private var expanded = true
    /**
     * Last fold state reported by the layout manager; onArrowClick reads it to choose between
     * showing the label and adding bottom padding.
     */
    private var folded = false

    /**
     * Stored as an empty list when bindSkus receives null, so reads after binding never see null.
     */
    private var allSkus: List<SkuModel>? = null
    private var collapsedSkus: List<SkuModel>? = null

    private var skuAdapter: ActivityDetailsSkuAdapter? = null

    private val layoutManager = FoldFlexLayoutManager(context, collapsedCount)
    /**
     * count is the number of items the folded rows hold, as reported by the layout manager.
     */
    private val foldListener = object : FoldFlexLayoutManager.OnFoldListener {
        override fun onFoldStateChanged(fold: Boolean, count: Int) {

            folded = fold

            // The binding is rebuilt from the inflated children on each call rather than kept in a
            // field.
            val viewBinding = ViewActivityDetailsSkuBinding.bind(this@ActivityDetailsSkuView)

            viewBinding.tvSkuCollapsed.setVisible(folded)

            if (folded) {
                // bindSkus fills collapsedSkus with the first collapsedCount items; the manager's
                // count then replaces that with the items the folded rows actually hold.
                collapsedSkus = allSkus?.take(count)
                // Posted so the list change runs on a later main-thread message instead of inside
                // this callback. Example: 10 SKUs and a count of 4 leave 4 items in collapsedSkus,
                // and with expanded true the adapter shows those 4.
                post {
                    skuAdapter?.setList(if (expanded) collapsedSkus else allSkus)
                }
            } else {
                post {
                    // This is the same 15dp bottom padding that onArrowClick adds when it opens an
                    // unfolded list.
                    setPadding(0, 0, 0, 15.dp())
                }
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_activity_details_sku, this)

        val viewBinding = ViewActivityDetailsSkuBinding.bind(this)

        val recycler = viewBinding.recyclerView
        // Added once in init, so repeated bindSkus calls do not stack extra decorations.
        recycler.addItemDecoration(
            VerticalDividerItemDecoration.Builder(context).apply {
                colorResId(android.R.color.transparent)
                size(10.dp())
            }.build()
        )
    }

    /**
     * The RecyclerView is the child the consecutive scroller drives.
     */
    override fun getCurrentScrollerView(): View {

        val viewBinding = ViewActivityDetailsSkuBinding.bind(this)
        return viewBinding.recyclerView

    }

    override fun getScrolledViews(): List<View> {

        val viewBinding = ViewActivityDetailsSkuBinding.bind(this)

        return mutableListOf<View>(viewBinding.recyclerView)

    }

    /**
     * Updates the title and the adapter's selection, then closes the list and resets the arrow. A
     * null SKU or a blank skuSize gives the grey hint; otherwise the title combines skuSize and
     * skuCount.
     */
    fun setSelectedSku(selected: SkuModel?) {
        val viewBinding = ViewActivityDetailsSkuBinding.bind(this)

        val title =
            if (selected == null || selected.skuSize.isBlank()) {
                viewBinding.tvSkuTitle.setTextColor(getColor2(R.color.color999999))
                noSelectHint
            } else {
                viewBinding.tvSkuTitle.setTextColor(getColor2(R.color.color607BAD))
                "已选择尺码：${selected.skuSize}(${selected.skuCount}款)"
            }

        viewBinding.tvSkuTitle.text = title

        // The cast needs bindSkus to have set the adapter first; before that the adapter is null
        // and the cast throws.
        val oldAdapter: ActivityDetailsSkuAdapter = viewBinding.recyclerView.adapter as ActivityDetailsSkuAdapter
        oldAdapter.selectedSKu = selected

        viewBinding.apply {

            recyclerView.visibility = View.GONE
            tvSkuCollapsed.visibility = View.GONE
            ivExpand.setImageResource(R.drawable.icon_hd_cmzk)

        }
    }

    /**
     * Resets the view for a new list: closed list, grey hint title, fresh adapter and fold
     * listener. Example: 8 SKUs put all 8 in allSkus and the first 3 in collapsedSkus until the
     * fold callback narrows that slice.
     */
    fun bindSkus(skuList: List<SkuModel>?, skuSelectionListener: ActivityDetailsSkuAdapter.SkuSelectionListener) {

        allSkus = skuList ?: emptyList()
        collapsedSkus = allSkus?.take(collapsedCount) ?: emptyList()

        val viewBinding = ViewActivityDetailsSkuBinding.bind(this)

        viewBinding.apply {
            recyclerView.visibility = View.GONE
            tvSkuCollapsed.visibility = View.GONE
            ivExpand.setImageResource(R.drawable.icon_hd_cmzk)

            tvSkuTitle.text = noSelectHint
            tvSkuTitle.setTextColor(getColor2(R.color.color999999))
        }

        layoutManager.setFoldListener(foldListener)
        viewBinding.recyclerView.layoutManager = layoutManager

        val adapter = ActivityDetailsSkuAdapter(skuSelectionListener)
        skuAdapter = adapter
        viewBinding.recyclerView.adapter = adapter

        viewBinding.tvSkuCollapsed.setVisible(false)
        viewBinding.tvSkuCollapsed.text = "展开"

        viewBinding.tvSkuCollapsed.setRightDrawable(R.drawable.icon_ppzy_sq_blue)

        viewBinding.recyclerView.setVisible(false)

        // The adapter starts with the list as passed in; the fold callback later swaps in the
        // folded slice.
        skuAdapter?.setList(skuList)

        // With expanded true, the next label tap shows allSkus.
        expanded = true
        setPadding(0, 0, 0, 0)

        viewBinding.ivExpand.setOnClickListener { onArrowClick(viewBinding, this@ActivityDetailsSkuView, it) }

        viewBinding.tvSkuCollapsed.setOnClickListener { onExpandClick(this@ActivityDetailsSkuView, viewBinding, it) }
    }

    /**
     * The list's own visibility decides the branch. Opening shows the label only when folded and
     * adds padding only when not folded, so exactly one of the two appears.
     */
    private fun ActivityDetailsSkuView.onArrowClick(viewBinding: ViewActivityDetailsSkuBinding, skuView: ActivityDetailsSkuView, v: View?) {
        if (viewBinding.recyclerView.visibility == View.VISIBLE) {
            viewBinding.recyclerView.visibility = View.GONE
            viewBinding.tvSkuCollapsed.visibility = View.GONE
            viewBinding.ivExpand.setImageResource(R.drawable.icon_hd_cmzk)
            skuView.setPadding(0, 0, 0, 0)

        } else {
            viewBinding.recyclerView.visibility = View.VISIBLE
            viewBinding.tvSkuCollapsed.setVisible(skuView.folded)
            viewBinding.ivExpand.setImageResource(R.drawable.icon_hd_cmsq)

            if (!skuView.folded) {
                skuView.setPadding(0, 0, 0, 15.dp())
            }
        }
    }

    /**
     * With expanded true, a tap switches the label to its collapse text and shows allSkus; the
     * next tap restores the expand text and collapsedSkus.
     */
    private fun ActivityDetailsSkuView.onExpandClick(skuView: ActivityDetailsSkuView, viewBinding: ViewActivityDetailsSkuBinding, v: View?) {
        val adapter: ActivityDetailsSkuAdapter
        if (skuView.expanded) {
            viewBinding.tvSkuCollapsed.text = "收起"
            viewBinding.tvSkuCollapsed.setRightDrawable(R.drawable.icon_ppzy_zk_blue)
            adapter = viewBinding.recyclerView.adapter as ActivityDetailsSkuAdapter
            adapter.setList(skuView.allSkus)
        } else {
            viewBinding.tvSkuCollapsed.text = "展开"
            viewBinding.tvSkuCollapsed.setRightDrawable(R.drawable.icon_ppzy_sq_blue)
            adapter = viewBinding.recyclerView.adapter as ActivityDetailsSkuAdapter
            adapter.setList(skuView.collapsedSkus)
        }
        // Flipped after the swap so the branch above reads the state from before this tap.
        skuView.expanded = !skuView.expanded
    }


}
