/*
 * Lists the agent's price entries as name and amount rows, followed by one extra freight insurance
 * row. getRowCount and getViewType decide where that last row goes, and updateView branches on the
 * same view type. Each bind reads agent.prices and agent.freightInsuranceFree afresh.
 */
package makesure.brand.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cell.LegacyViewCell
import app.util.colors.ColorResources
import com.dianping.agentsdk.framework.DividerInterface
import com.pellalix.niplaceorder.R
import com.pellalix.niplaceorder.databinding.MkoPriceCellBinding
import com.pellalix.niplaceorder.makeSureV2.agent.MKOItemAgent

class PriceCell(context: Context,val agent:MKOItemAgent) : LegacyViewCell(context){
    override fun dividerShowType(section: Int): DividerInterface.ShowType {
        return DividerInterface.ShowType.MIDDLE
    }

     /**
      * With three prices this returns 4, where rows 0 to 2 are prices and row 3 is the insurance
      * row. An empty list hides the insurance row as well.
      */
     override fun getRowCount(section: Int): Int {
         if(agent.prices.isEmpty()){
             return 0
         }
        return agent.prices.size + 1
    }

    override fun getViewType(section: Int, row: Int): Int {
        if(row >= agent.prices.size){
            return 1
        }else{
            return 0
        }

    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        // Both view types inflate the same layout, so the view type only steers which data
        // updateView binds.
        return MkoPriceCellBinding.inflate(LayoutInflater.from(context), parent, false).root
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        if(view==null){
            return
        }

        // The type is recomputed from the row, because the inflated view is identical for both
        // types.
        if(getViewType(sectionPosition,rowPosition) == 1){
            val brandCellBinding = MkoPriceCellBinding.bind(view)
            brandCellBinding.tvLeft.text = "运费宝"
            brandCellBinding.tvRight.text = "¥" + agent.freightInsuranceFree
            brandCellBinding.tvRight.setTextColor(context.resources.getColor(R.color.color999999))
            return
        }

        val brandCellBinding = MkoPriceCellBinding.bind(view)
        val formDataItem = agent.prices[rowPosition]
        brandCellBinding.tvLeft.text = formDataItem.name
        val value = formDataItem.value
        // Normalizes the currency sign: a full-width ￥ becomes ¥, an existing ¥ is kept, and
        // otherwise ¥ is prefixed. A null value therefore shows just ¥.
        brandCellBinding.tvRight.text = if(value!=null && value.contains("￥")){
            value.replace("￥","¥")
        }else if(value!=null && value.contains("¥")){
            value
        } else "¥" + (value ?: "")
        // Any isRed other than the integer 1, including null or non-numeric text, falls back to
        // the color333333 resource.
        val payFlag = formDataItem.isRed?.toIntOrNull() ?: 0
        if(payFlag == 1){
            brandCellBinding.tvRight.setTextColor(ColorResources.getColor2(R.color.colorF36A14))
        }else{
            brandCellBinding.tvRight.setTextColor(ColorResources.getColor2(R.color.color333333))
        }
    }
}
