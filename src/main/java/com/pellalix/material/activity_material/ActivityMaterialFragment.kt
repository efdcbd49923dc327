/*
 * Screen for the /material/activity route. It inflates its layout and gives the agents from
 * ActivityMaterialListConfig the recyclerView as their container. It then connects a bottom
 * selection bar to the whiteboard in both directions. Whiteboard values for select-all and select
 * count update the count text and reveal the bar. Taps on the count text and the batch buttons
 * write their keys to the whiteboard.
 */
package com.pellalix.material.activity_material

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dianping.agentsdk.framework.AgentListConfig
import com.pellalix.material.R
import com.evdalin.common.shield.fragment.AbsBaseFragment

import app.config.materiallist.ActivityMaterialListConfig
import app.util.colors.TextViewUtils

import rx.functions.Action1

@Route(path = "/material/activity")
class ActivityMaterialFragment : AbsBaseFragment() {

    /**
     * The ARouter injector fills this from the "activityId" argument; the empty default remains
     * when that argument is absent.
     */
    @Autowired(name = "activityId")
    @JvmField
    var activityId: String = ""

    /**
     * Filled the same way from the "merchantId" argument.
     */
    @Autowired(name = "merchantId")
    @JvmField
    var merchantId: String = ""

    override fun getAgentListConfigs(): ArrayList<AgentListConfig> {
        return arrayListOf(ActivityMaterialListConfig())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_activity_material, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.setAgentContainerView(recyclerView)//设置AgentList容器
        this.setTitleBlack("活动素材")
        // This runs here, not in onCreateView, because requireView throws until onCreateView has
        // returned a view.
        bindSelectObservers()//绑定选择的观察者
    }

    fun bindSelectObservers() {
        val clBottom = requireView().findViewById<View>(R.id.cl_bottom)
        val tvSelectCount = requireView().findViewById<AppCompatTextView>(R.id.tv_select_count)
        val btBatchDownload = requireView().findViewById<View>(R.id.bt_batch_download)
        val btBatchForward = requireView().findViewById<View>(R.id.bt_batch_forward)

        // Select all
        val selectAllObservable = this.getWhiteBoard()?.getObservable("Key_Select_All")
        // If getWhiteBoard or getObservable yields null, no subscription is made and select-all
        // changes never reach this bar.
        val selectAllSubscription = selectAllObservable?.subscribe(object : Action1<Any?> {
            override fun call(arg: Any?) {
                if (arg is Boolean) {
                    if (arg) {
                        TextViewUtils.setLeftDrawable(tvSelectCount, R.drawable.icon_select_sel)
                    } else {
                        TextViewUtils.setLeftDrawable(tvSelectCount, R.drawable.icon_select_nor)

                    }
                    // Bottom bar
                    if (clBottom.visibility == View.INVISIBLE) {
                        // The bar only goes from INVISIBLE to VISIBLE. Later values never hide it,
                        // and a GONE bar stays gone.
                        clBottom.visibility = View.VISIBLE
                    }
                }
            }
        })
        if (selectAllSubscription != null) {
            // Only non-null subscriptions are added, so a missing whiteboard leaves subscriptions
            // unchanged.
            subscriptions.add(selectAllSubscription)
        }

        // Select count
        val selectCountObservable = this.getWhiteBoard()?.getObservable("Key_Select_Count")
        val selectCountSubscription = selectCountObservable?.subscribe(object : Action1<Any?> {
            override fun call(arg: Any?) {
                // Non-String values such as numbers are ignored, so the count must arrive already
                // formatted as text.
                if (arg is String) {
                    tvSelectCount.text = arg
                }
            }
        })
        if (selectCountSubscription != null) {
            subscriptions.add(selectCountSubscription)
        }

        //------------------------------------- Actions -------------------------------------//
        // Select all
        tvSelectCount.setOnClickListener { this.getWhiteBoard()?.putString(
                "Key_Select_All_Material_List", "") }
        // Batch download
        btBatchDownload.setOnClickListener { this.getWhiteBoard()?.putString(
                "Key_Batch_Download", "") }
        // Batch forward
        btBatchForward.setOnClickListener { this.getWhiteBoard()?.putString(
                "Key_Batch_Forward", "") }
    }
}
