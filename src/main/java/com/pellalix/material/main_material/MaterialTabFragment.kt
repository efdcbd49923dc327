/*
 * Runs a material tab made of three parts: a horizontal strip of time slots, an agent-driven list
 * below it, and a bottom bar for batch actions, all linked through whiteboard keys. Key_Time_Tab
 * fills the strip and selects the slot whose selected flag is 1. That slot, or any slot the user
 * taps, has its brands written under Key_Brand_List. Key_Select_All and Key_Select_Count update
 * the bottom bar, and the bar's buttons write their own keys. Setup runs in onActivityCreated,
 * once the view from onCreateView exists.
 */
package com.pellalix.material.main_material

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dianping.agentsdk.framework.AgentListConfig
import com.pellalix.material.R
import com.pellalix.material.databinding.FragmentMaterialMainMaterialTabBinding
import com.pellalix.material.main_material.adapter.ItemTimeAdapter
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.pellalix.viewmodel.business.model.MainMaterialBrand
import com.pellalix.viewmodel.business.model.MainMaterialTime
import com.evdalin.common.shield.fragment.AbsBaseFragment
import app.config.material.MaterialConfig
import app.util.colors.TextViewUtils
import rx.functions.Action1

class MaterialTabFragment : AbsBaseFragment() {
    override fun createAgentConfigs(): ArrayList<AgentListConfig> = arrayListOf(MaterialConfig())

    private val timeAdapter = ItemTimeAdapter()
    /**
     * Centers a chosen slot in the strip; it is attached once to the time recycler and also drives
     * the programmatic scrolls.
     */
    private val snapHelper = GravitySnapHelper(Gravity.CENTER)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentMaterialMainMaterialTabBinding.inflate(inflater, container, false).root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        FragmentMaterialMainMaterialTabBinding.bind(requireView()).let {
            setAgentContainerView(it.smartRefreshRecycler)
            it.timeListRecycler.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                snapHelper.attachToRecyclerView(this)
                adapter = timeAdapter
                // A tap highlights the slot, scrolls it to the center of the strip and then
                // publishes that slot's brands, so the brand list follows the strip.
                timeAdapter.setOnItemClickListener { adapter, view, position ->
                    timeAdapter.setSelectedPosition(position)
                    if (position <= timeAdapter.data.size - 1) {
                        snapHelper.smoothScrollToPosition(position)
                    }
                    publishBrandList(timeAdapter.data[position])
                }

                // Each emission replaces the strip, and only an ArrayList payload is handled. If
                // index 2 has selected == 1, slot 2 is highlighted and its brands are published.
                whiteBoard?.getObservable("Key_Time_Tab")?.subscribe(object : Action1<Any?> {
                    override fun call(`object`: Any?) {
                        if (`object` is ArrayList<*>) {
                            `object` as ArrayList<MainMaterialTime>

                            // If no slot has selected == 1 this yields -1, and no brand list is
                            // published below.
                            val selectedPosition =
                                `object`.indexOfFirst { (it as MainMaterialTime).selected == 1 }
                            // Selection is set before setList, so the scroll bounds check below
                            // measures the rows the adapter still holds, not the incoming list.
                            timeAdapter.setSelectedPosition(selectedPosition)
                            if (selectedPosition >= 0 && selectedPosition <= timeAdapter.data.size - 1) {
                                snapHelper.smoothScrollToPosition(selectedPosition)
                            }
                            timeAdapter.setList(`object`)
                            if (selectedPosition >= 0) {
                                publishBrandList(`object`[selectedPosition])
                            }
                        }
                    }
                })?.let { subscription ->
                    subscriptions.add(subscription)
                }
            }
        }

        bindObservables()
    }

    private fun bindObservables() {
        val binding = FragmentMaterialMainMaterialTabBinding.bind(requireView())

        // Each subscription is kept in subscriptions. With no whiteboard, nothing is subscribed
        // and the bar gets no updates, though its click listeners are still set.
        whiteBoard?.getObservable("Key_Select_All")?.subscribe(SelectAllObserver(binding))?.let {
            subscriptions.add(it)
        }
        whiteBoard?.getObservable("Key_Select_Count")?.subscribe(SelectCountObserver(binding))?.let {
            subscriptions.add(it)
        }

        // Each bottom-bar action writes an empty string under its own key; no data travels with
        // the signal.
        binding.bottomBinding.tvSelectCount.setOnClickListener {
            onSelectAllMaterialClick(it)
        }
        binding.bottomBinding.btBatchDownload.setOnClickListener {
            onBatchDownloadClick(it)
        }
        binding.bottomBinding.btBatchForward.setOnClickListener {
            onBatchForwardClick(it)
        }
    }

    private fun onBatchForwardClick(view: View) {
        whiteBoard?.putString("Key_Batch_Forward", "")
    }

    private fun onBatchDownloadClick(view: View) {
        whiteBoard?.putString("Key_Batch_Download", "")
    }

    private fun onSelectAllMaterialClick(view: View) {
        whiteBoard?.putString("Key_Select_All_Material_List", "")
    }

    override fun onSupportVisible() {
        super.onSupportVisible()

        hostAgentManager.onResume()
    }

    private fun publishBrandList(time: MainMaterialTime) {
        (time.brandList ?: emptyList()).let {
            ArrayList<MainMaterialBrand>().also { list ->
                list.addAll(it)

                whiteBoard?.putParcelableArrayList("Key_Brand_List", list)
            }
        }
    }

    // Observers Start
    private class SelectAllObserver(private val binding: FragmentMaterialMainMaterialTabBinding) : Action1<Any?> {
        /**
         * true shows the selected icon and false shows the normal one; any non-Boolean payload is
         * ignored.
         */
        override fun call(`object`: Any?) {
            if (`object` is Boolean) {
                if (`object`) {
                    TextViewUtils.setDrawable(binding.bottomBinding.tvSelectCount, R.drawable.icon_select_sel)
                } else {
                    TextViewUtils.setDrawable(binding.bottomBinding.tvSelectCount, R.drawable.icon_select_nor)
                }

                // Any Boolean also reveals the bottom bar if it is INVISIBLE; a GONE bar stays
                // hidden.
                if (binding.bottomBinding.clBottom.visibility == View.INVISIBLE) {
                    binding.bottomBinding.clBottom.visibility = View.VISIBLE
                }
            }
        }
    }

    private class SelectCountObserver(private val binding: FragmentMaterialMainMaterialTabBinding) : Action1<Any?> {
        override fun call(`object`: Any?) {
            if (`object` is String) {
                // The text is shown as given, and non-String payloads leave it unchanged.
                binding.bottomBinding.tvSelectCount.text = `object`
            }
        }
    }

    companion object
}
