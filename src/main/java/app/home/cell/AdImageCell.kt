/*
 * Shows one image for each entry in the agent's ad list, one section per entry, and loads that
 * entry's URL into the layout's image view. An agent that is not an ADImageAgent yields no
 * sections, so nothing is drawn.
 */
package app.home.cell

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.cell.LegacyViewCell
import app.effect.load
import com.pellalix.niItem.common.agent.ADImageAgent
import com.pellalix.niitem.R
import com.evdalin.common.shield.agent.CommonLightAgent

class AdImageCell(context: Context, val adAgent: CommonLightAgent) : LegacyViewCell(context) {

    override fun getSectionCount(): Int {
        return if (adAgent is ADImageAgent) {
            adAgent.adImageData.size
        } else {
            0
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.cell_ad_image
    }

    override fun updateView(targetView: View?, section: Int, row: Int, adapter: ViewGroup?) {

        if(targetView != null){
            val imageUrl = if(adAgent is ADImageAgent){
                // section indexes adImageData directly, so the list must not shrink between the
                // count query and this bind.
                adAgent.adImageData[section].imageUrl
            }else{
                ""
            }

            val ivImage: AppCompatImageView = targetView.findViewById(R.id.iv_image)

            ivImage.load(imageUrl)
        }

    }

}
