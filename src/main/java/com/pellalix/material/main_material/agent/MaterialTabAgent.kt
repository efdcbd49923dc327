/*
 * Loads the time tabs for the date passed in the fragment argument "Key_Date" and publishes them
 * on the whiteboard under "Key_Time_Tab". onCreate turns on pull-to-refresh and starts the first
 * load directly. Every later refresh runs the same fetch again.
 */
package com.pellalix.material.main_material.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.viewmodel.business.model.MainMaterialHeadResponse
import com.pellalix.viewmodel.business.model.MainMaterialTime
import com.evdalin.common.shield.agent.CommonLightAgent
import app.api.business.MaterialRepository
import kotlinx.coroutines.launch

class MaterialTabAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) : CommonLightAgent(fragment, bridge, pageContainer) {

    private var mDate: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument, or null arguments, gives an empty date string.
        mDate = fragment.arguments?.getString("Key_Date") ?: ""
        setEnableRefresh(true)
        onRefreshListener()
    }

    override fun onRefreshListener() {
        super.onRefreshListener()
        launch {
            val result = MaterialRepository.instance.getMergeList(mDate)
            if (result.isSuccess()) {
                val dateList = ArrayList<MainMaterialTime>()
                // A null response or a null list publishes an empty list, so the key is still
                // updated after a successful call.
                dateList.addAll((result.result as MainMaterialHeadResponse?)?.list ?: emptyList())
                whiteBoard?.putParcelableArrayList("Key_Time_Tab", dateList)
            }
            // Called outside the success branch, so the refresh is ended whether or not the fetch
            // succeeded.
            finishRefresh()
        }
    }
}
