/*
 * Shows the brand block of the product detail page: a bordered logo, the brand name, the activity
 * tip, a horizontal list of recommended items and a link to the activity detail route. onViewReady
 * sets up the list's layout manager, adapter and spacing once. updateView refills the texts and
 * the list from agent.model on every bind.
 */
package app.product.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.cell.LegacyViewCell
import app.effect.ImageLoader
import app.navigation.navigateRoute
import app.util.colors.dpToPx
import app.util.colors.getColor
import com.pellalix.niItem.product_detail.adapter.ProductBrandAdapter
import com.pellalix.niItem.product_detail.agent.ProductDetailBrandAgent
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellProductDetailBrandBinding
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

class ProductBrandCell(context: Context, val agent: ProductDetailBrandAgent) : LegacyViewCell(context) {

    override fun getLayoutResId() = R.layout.cell_product_detail_brand

    override fun onViewReady(view: View, parent: ViewGroup?, position: Int) {
        val binding = CellProductDetailBrandBinding.bind(view)
        binding.rvList.run {
            layoutManager = LinearLayoutManager(this@ProductBrandCell.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = ProductBrandAdapter(agent)

            // Color 0 is fully transparent, so this divider only adds a 5 dp gap between items.
            addItemDecoration(
                VerticalDividerItemDecoration.Builder(view.context)
                    .color(0)
                    .size(dpToPx(5))
                    .build()
            )
        }


        binding.run {
            tvGoBrand.setOnClickListener { openActivityDetail(it) }
        }
    }

    override fun getSectionCount(): Int {
        val model = agent.model
        // The section is hidden (count 0) when the model is null or its brandRecommend is null or
        // empty.
        return if (model != null && model.brandRecommend?.isNotEmpty() == true) {
            1
        } else {
            0
        }
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        agent.model ?: return
        view ?: return
        val binding = CellProductDetailBrandBinding.bind(view)

        binding.run {
            // agent.model was checked above; the repeated !! reads assume it stays non-null for
            // the rest of this bind.
            val logoUrl = agent.model!!.logoUrl
            val defaultBorderColor = getColor(R.color.colorE4E4E4)
            val borderWidth = dpToPx(2).toFloat()
            ImageLoader.loadWithBorder(ivBrand, logoUrl, borderWidth, defaultBorderColor, 1.0f)

            tvName.text = agent.model!!.brandName ?: ""

            tvTip.text = agent.model!!.activityTitleDesc

            // A missing or foreign adapter ends the bind here, after the logo and texts are
            // already set, and leaves the list as it was.
            val adapter = rvList.adapter ?: return
            if (adapter !is ProductBrandAdapter) {
                return
            }

            val brandRecommend = agent.model!!.brandRecommend
            // A null recommend list clears the adapter.
            adapter.setList(brandRecommend ?: emptyList())
        }
    }

    private fun openActivityDetail(view: View) {
        agent.navigateRoute(
            "/item/activity/detail",
            Bundle().apply {
                // Both values are read from the agent at tap time, not at bind time.
                putString("activityId", agent.activityId)
                putString("itemId", agent.productId)
            })
    }
}
