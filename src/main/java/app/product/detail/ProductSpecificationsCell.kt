/*
 * Shows the product's size options in a wrapping flexbox list, with a toggle to expand or collapse
 * it. The list is capped at 105 dp when it overflows. onCreateView builds the layout manager and
 * adapter once. updateView then feeds in the size list and selected id and, after layout, decides
 * whether the toggle is needed.
 */
package app.product.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayoutManager
import com.pellalix.niItem.product_detail.adapter.ProductSpecificationsAdapter
import com.pellalix.niItem.product_detail.agent.ProductSpecificationsAgent
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellProductSpecificationsBinding
import app.cell.LegacyViewCell
import app.util.colors.dpToPx
import app.util.colors.setTextDrawable

class ProductSpecificationsCell(context: Context, val agent: ProductSpecificationsAgent) :
    LegacyViewCell(context) {

    override fun getSectionCount(): Int {
        val list = agent.model?.sizeList ?: emptyList()
        return if (list.isNotEmpty()) 1 else 0
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        if (view == null || agent.model == null) return
        val binding = CellProductSpecificationsBinding.bind(view)
        val adapter = binding.rvList.adapter ?: return
        // The unchecked cast throws if the list holds any other adapter type.
        adapter as ProductSpecificationsAdapter
        adapter.setList(agent.model?.sizeList ?: emptyList())
        adapter.selectedSkuId = agent.selectedId
        // Posting defers the check so the child count reflects the list just set, rather than the
        // children laid out before.
        binding.rvList.post {
        // If every item has a child view, the list fits. For example, 6 sizes with 6 children hide
        // the toggle and wrap the height, while 12 sizes with only 8 children show the toggle at
        // 105 dp.
        if (adapter.getItemCount() == (binding.rvList.getLayoutManager()?.childCount ?: 0)) {
            binding.tvAll.visibility = View.GONE
            binding.rvList.layoutParams = binding.rvList.layoutParams.apply {
                this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } else {
            binding.tvAll.visibility = View.VISIBLE
            binding.rvList.layoutParams = binding.rvList.layoutParams.apply {
                this.height = dpToPx(105)
            }
        }
        }

    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val binding = CellProductSpecificationsBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.rvList.layoutManager = FlexboxLayoutManager(context)
        // The adapter's flag is read once here and is false when the model is still null.
        binding.rvList.adapter = ProductSpecificationsAdapter(agent.model?.isItemCanPlus() ?: false, agent)
        binding.tvAll.setOnClickListener { onToggleExpand(binding, it) }

        return binding.root
    }

    private fun onToggleExpand(binding: CellProductSpecificationsBinding, view: View) {
        val recyclerView = binding.rvList
        val layoutParams = recyclerView.layoutParams
        // A wrap-content height counts as expanded, so it collapses to 105 dp. Any other height
        // expands to wrap content. Each case sets its matching toggle icon.
        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            binding.tvAll.setTextDrawable(R.drawable.icon_ppzy_zk_gray)
            layoutParams.height = dpToPx(105)
        } else {
            binding.tvAll.setTextDrawable(R.drawable.icon_ppzy_yc)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Setting the params again makes the new height take effect on the next layout.
        recyclerView.setLayoutParams(layoutParams)
    }
}
