/*
 * A routed fragment at "/item/burst/detail" that shows a list driven by one HeadTitleBurstConfig
 * agent and reacts to keyed whiteBoard observables. onActivityCreated sets the agent container,
 * then binds the selection views, then subscribes to the title and can-buy keys. Every
 * subscription is added to subscriptions. The select-all and select-count keys update the count
 * text and the bottom bar. The three selection buttons publish back to the whiteBoard under their
 * own keys. Once buying is allowed, the floating bar's two buttons navigate to the detail or share
 * route, carrying this fragment's arguments.
 */
package com.pellalix.niItem.burst_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.navigation.navigateFragment
import app.shield.burstdetail.HeadTitleBurstConfig
import app.util.colors.ColorResources
import app.util.colors.TextViewUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.allen.library.shape.ShapeLinearLayout
import com.allen.library.shape.ShapeTextView
import com.dianping.agentsdk.framework.AgentListConfig
import com.pellalix.niitem.R
import com.evdalin.common.shield.fragment.AbsBaseFragment
import rx.functions.Action1
import android.view.View.OnClickListener

@Route(path = "/item/burst/detail")
class BurstDetailsFragment : AbsBaseFragment() {
    /**
     * Both ids start as "0" and keep that value unless the arguments bundle supplies the key.
     */
    @Autowired(name = "activityId")
    @JvmField
    var activityId = "0"
    @Autowired(name = "itemId")
    @JvmField
    var itemId = "0"

    /**
     * Returns a list with exactly one agent config.
     */
    override fun createAgentListConfigs(): ArrayList<AgentListConfig> {
        return arrayListOf(HeadTitleBurstConfig())
    }

    /**
     * requireView throws unless onCreateView has returned a view, so this method runs from
     * onActivityCreated. The four ids must exist in fragment_burst_details, or the later calls on
     * these views throw.
     */
    fun bindSelectionViews() {
        val bottomView = requireView().findViewById<View>(R.id.cl_bottom)
        val selectCountView = requireView().findViewById<AppCompatTextView>(R.id.tv_select_count)
        val btBatchDownloadView = requireView().findViewById<View>(R.id.bt_batch_download)
        val btBatchForwardView = requireView().findViewById<View>(R.id.bt_batch_forward)
        // subscribe(...) attaches the action to the white board key
        whiteBoard?.getObservable("Key_Select_All")
            ?.subscribe(SelectAllObserver(selectCountView, bottomView))?.run {
                subscriptions.add(this)
            }
        whiteBoard?.getObservable("Key_Select_Count")
            ?.subscribe(SelectCountObserver(selectCountView))?.run {
                subscriptions.add(this)
            }
        // The value published is always an empty string, so only the key tells these three click
        // events apart.
        selectCountView.setOnClickListener {
            whiteBoard?.putString(
                "Key_Select_All_Material_List",
                ""
            )
        }
        btBatchDownloadView.setOnClickListener {
            whiteBoard?.putString("Key_Batch_Download", "")
        }
        btBatchForwardView.setOnClickListener {
            whiteBoard?.putString("Key_Batch_Forward", "")
        }
    }

    /**
     * Handles select-all updates. A Boolean payload picks the checked or unchecked icon for the
     * count text, and any other payload type is ignored.
     */
    class SelectAllObserver(
        private val selectCountView: AppCompatTextView,
        private val bottomView: View
    ) : Action1<Any?> {
        override fun call(params: Any?) {
            if (params is Boolean) {
                if (params) {
                    TextViewUtils.setDrawableLeft(
                        selectCountView,
                        R.drawable.icon_select_sel
                    )
                } else {
                    TextViewUtils.setDrawableLeft(
                        selectCountView,
                        R.drawable.icon_select_nor
                    )
                }
                // Only an INVISIBLE bar is revealed. For example, a bar set to GONE stays GONE
                // after a true or false payload.
                if (bottomView.visibility == View.INVISIBLE) {
                    bottomView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Shows a String payload verbatim as the count text. Any other payload type leaves the text
     * unchanged.
     */
    class SelectCountObserver(
        private val selectCountView: AppCompatTextView,
    ) : Action1<Any?> {
        override fun call(params: Any?) {
            if (params is String) {
                selectCountView.text = params
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The agent container is set before any subscription, so the agents have their list before
        // the whiteBoard events can arrive.
        setAgentContainerView(recyclerView)
        bindSelectionViews()
        // Each String published under this key replaces the page title, and other types are
        // ignored.
        whiteBoard?.getObservable("Key_Burst_Details_Title")
            ?.subscribe(object : Action1<Any?> {
                override fun call(params: Any?) {
                    if (params is String)
                        setNormalTitle(params)
                }

            })?.run {
                subscriptions.add(this)
            }

        whiteBoard?.getObservable("Key_Burst_Details_Can_Buy")
            ?.subscribe(object : Action1<Any?> {
                override fun call(params: Any?) {
                    // Only a true value styles the floating bar and reveals it.
                    if (params is Boolean && params) {
                        view?.findViewById<ShapeLinearLayout>(R.id.ll_float)?.shapeBuilder?.run {
                            // set the solid color, then apply the shape to the layout
                            setShapeSolidColor(ColorResources.getColor(R.color.colorFFFFFF))
                            into(view?.findViewById<View>(R.id.ll_float))
                        }
                        // These "!!" calls throw if the fragment's view is gone or the id is
                        // missing when the event arrives.
                        view?.findViewById<ShapeTextView>(R.id.tv_item_details)!!
                            .setTextColor(ColorResources.getColor(R.color.colorC82519))
                        view?.findViewById<ShapeTextView>(R.id.tv_forward_item)!!
                            .setTextColor(ColorResources.getColor(R.color.colorC82519))
                        view?.findViewById<ShapeTextView>(R.id.tv_item_details)!!
                            .setOnClickListener(DetailClickListener(this@BurstDetailsFragment))
                        view?.findViewById<ShapeTextView>(R.id.tv_forward_item)!!
                            .setOnClickListener(ShareClickListener(this@BurstDetailsFragment))
                        view?.findViewById<ShapeLinearLayout>(R.id.ll_float)!!.visibility =
                            View.VISIBLE
                    }
                }


            })?.run {
                subscriptions.add(this)
            }

    }

    /**
     * Copies every current argument, including activityId and itemId, then adds isDetonation as
     * the Int 2 before navigating to "/item/detail".
     */
    class DetailClickListener(private val fragment: BurstDetailsFragment) : OnClickListener {
        override fun onClick(v: View) {
            val bundle = Bundle()
            bundle.putAll(fragment.arguments)
            bundle.putInt("isDetonation", 2)
            fragment.navigateFragment("/item/detail", bundle)
        }
    }

    /**
     * The share route gets the same arguments plus two Boolean flags. Here isDetonation is a
     * Boolean true, while the detail route sends the same key as an Int.
     */
    class ShareClickListener(private val fragment: BurstDetailsFragment) : OnClickListener {
        override fun onClick(v: View) {
            val bundle = Bundle()
            bundle.putAll(fragment.arguments)
            bundle.putBoolean("isActivity", false)
            bundle.putBoolean("isDetonation", true)
            fragment.navigateFragment("/share/activity", bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the returned view is not added to container here.
        return inflater.inflate(R.layout.fragment_burst_details, container, false)
    }
}
