/*
 * Builds the price section from a PriceDataSource that is queried afresh on every count, type and
 * bind call. The section exists only while the price list is non-empty, with one row per price
 * model plus one campaign row when a ProductCampaign is present. Type 0 rows show a price model
 * and its nested child items; the type 1 row shows the campaign and forwards clicks to the
 * MKOItemAgent.
 */
package makesure.order.cell

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cell.LegacyViewCell
import app.effect.ViewUtils
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import com.dianping.agentsdk.framework.DividerInterface
import com.pellalix.niplaceorder.databinding.MkoMjPriceCellBinding
import com.pellalix.niplaceorder.databinding.MkoPriceCellBinding
import com.pellalix.niplaceorder.make_sure_order.adapter.MakeSureItemChildAdapter
import com.pellalix.niplaceorder.make_sure_order.agent.MKOItemAgent
import com.pellalix.viewmodel.business.model.MakeSureDiscountUIModel
import com.pellalix.viewmodel.business.model.MakeSureItemUIModel
import com.pellalix.viewmodel.business.model.ProductCampaign
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class PriceSectionAdapter(
        context: Context,
        val agent: MKOItemAgent,
        val listener: PriceDataSource) : LegacyViewCell(context) {


    override fun dividerShowType(sectionPostion: Int): DividerInterface.ShowType = DividerInterface.ShowType.MIDDLE

    override fun getSectionCount(): Int {
        // No price models means no section, so the campaign row is hidden too.
        return if (listener.getConfirmGoodPriceList().isNotEmpty()) 1 else 0
    }

    override fun getRowCount(section: Int): Int {
        val mjs = if (listener.getProductCampaign() == null) 0 else 1
        val size = listener.getConfirmGoodPriceList().size
        // Example: 3 price models and a campaign give 4 rows; a campaign with no price models
        // gives 0 rows, because size 0 returns before the campaign is counted.
        return if (size == 0) 0 else (size + mjs)
    }

    override fun getViewTypeCount(): Int {
        return super.getViewTypeCount()
    }

    // The row right after the remote price rows shows the campaign entry
    override fun getViewType(section: Int, row: Int): Int {
        // Example: remote size 2 with a campaign makes row 2 the campaign row; without a campaign
        // every row is type 0.
        return if (listener?.getRemoteSize() == row && listener.getProductCampaign() != null) {
            1
        } else {
            0
        }

    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        if (viewType == 0) {
            val binding = MkoPriceCellBinding.inflate(LayoutInflater.from(context), parent, false)
            val recyclerView = binding.recyclerView
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            val divider = HorizontalDividerItemDecoration.Builder(recyclerView.context)
            divider.size(DimenUtils.dpToPx(6))
            divider.color(Color.TRANSPARENT)
            recyclerView.addItemDecoration(divider.build());
            // Created once per inflated view; updateView only swaps its list.
            recyclerView.adapter = MakeSureItemChildAdapter()
            return binding.root
        } else {
            val binding = MkoMjPriceCellBinding.inflate(LayoutInflater.from(context), parent, false)
            binding.root.setOnClickListener(this::onMjItemClick)
            binding.ivMjPrice.setOnClickListener(this::onMjTipClick)
            return binding.root
        }
    }


    private fun onMjItemClick(v: View) {
        agent.clickMJItem()
    }

    private fun onMjTipClick(v: View) {
        agent.clickMJTip()
    }


    override fun updateView(convertView: View?, section: Int, row: Int, parent: ViewGroup?) {
        if (convertView == null) return
        // Recomputed from the data source rather than read from the view, so the source must
        // answer as it did when the view was created.
        val type=  getViewType(section,row)
        if (type ==1){
            val binding = MkoMjPriceCellBinding.bind(convertView)
            val productCampaign = listener.getProductCampaign()
            // getProductCampaign is queried again; if it returns null now, the view keeps its
            // previous text.
            if (productCampaign != null) {
                binding.tvMjPrice.text = productCampaign.name
                binding.tvMjDesc.text = "*商品页未显示满减一栏的商品不参加此活动"
                binding.tvMjMoney.text = "减 ${productCampaign.discountMoney}元"
                val discountNum = productCampaign.discountNum
                if (discountNum.isNullOrEmpty()) {
                    // Set in both branches because a reused view may still be hidden or shown from
                    // its last bind.
                    ViewUtils.setVisible(binding.tvMjCount, false)
                } else {
                    ViewUtils.setVisible(binding.tvMjCount, true)
                    binding.tvMjCount.text = "当前满减次数：${productCampaign.discountNum}"
                }
            }
        }else{
            // getOrNull turns a row past the list, such as one after the campaign row, into null,
            // binding empty texts, the black default colour and an empty child list.
            val model = listener.getConfirmGoodPriceList().getOrNull(row)
            val binding = MkoPriceCellBinding.bind(convertView)
            binding.tvLeft.text = model?.titleLeft ?: ""
            binding.tvLeft.setTextColor(ColorResources.parseColorOrDefault(model?.titleLeftColor, Color.BLACK))
            binding.tvRight.text = model?.titleRight ?: ""
            binding.tvRight.setTextColor(ColorResources.parseColorOrDefault(model?.titleRightColor, Color.BLACK))
            val list: List<MakeSureItemUIModel> = model?.list ?: emptyList()
            val params = binding.recyclerView.layoutParams
            if (params is ConstraintLayout.LayoutParams) {
                // Reset to 0 when the list is empty so a reused view drops an old 12 dp gap.
                params.topMargin = if (list.isNotEmpty()) DimenUtils.dpToPx(12) else 0
            }
            val adapter: RecyclerView.Adapter<*>? = binding.recyclerView.adapter
            if (adapter is MakeSureItemChildAdapter) {
                adapter.setList(model?.list ?: emptyList())
            }
        }


    }

    interface PriceDataSource {

        fun getConfirmGoodPriceList(): List<MakeSureDiscountUIModel>

        fun getRemoteSize(): Int

        fun getProductCampaign(): ProductCampaign?

    }

}
