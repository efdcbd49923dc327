/*
 * Builds the brand detail bottom bar from bd_bottom_cell and attaches it to the page container's
 * bottom area. The add-price view and the two buttons each only show a toast with a fixed label.
 */
package com.pellalix.niItem.brand_detail.agent

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niitem.R
import com.evdalin.common.shield.agent.CommonLightAgent

class BDBottomAgent(fragment: Fragment? , bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) : CommonLightAgent(fragment, bridge, pageContainer)  {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)

        val bottomView: View = createView(R.layout.bd_bottom_cell)

        arguments

        val addPrice: View = bottomView.findViewById(R.id.tv_add_price)
        addPrice.setOnClickListener{
            Toast.makeText(context , "加价设置" , Toast.LENGTH_SHORT).show()
        }

        // The cast requires bt_left in the layout to be an AppCompatButton. The text set here
        // replaces any text from the layout.
        val confirmBt : Button = bottomView.findViewById(R.id.bt_left) as AppCompatButton
        confirmBt.text = "选择转发"
        confirmBt.setOnClickListener {
            Toast.makeText(context , "选择转发" , Toast.LENGTH_SHORT).show()
        }


        val transBt : Button = bottomView.findViewById(R.id.bt_right) as AppCompatButton
        transBt.text = "整场转发"
        transBt.setOnClickListener {
            Toast.makeText(context , "整场转发" , Toast.LENGTH_SHORT).show()
        }

        // The bar is not attached when commonPageContainer is null.
        commonPageContainer?.addBottomView(bottomView)

    }
}
