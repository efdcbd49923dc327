/*
 * Loads brand details for an activity and feeds them to a BrandDescSection, whose listener
 * callbacks read the model, the button text and the header flag from this agent. The Key_From
 * source decides where the activity id comes from: the brand MaterialBrandListAgent publishes on
 * the whiteboard, or the fragment arguments. Each successful fetch stores the model, cancels any
 * running countdown and asks the cell manager to redraw. After that redraw the section can call
 * startCountDown, which keeps at most one ticking job at a time.
 */
package com.pellalix.material.main_material.agent

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.api.business.MaterialRepository
import app.navigation.navigateRoute
import app.navigation.popContainerFragment
import app.util.colors.twoDigits
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.viewmodel.business.model.BrandDetailModel
import com.pellalix.viewmodel.business.model.MainMaterialBrand
import com.evdalin.common.shield.agent.NBaseLightAgent
import app.util.CountDownHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference
import material.brand.view.BrandDescSection

/**
 * 品牌介绍Agent
 * */
class MaterialBrandDescAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    NBaseLightAgent<BrandDescSection>(fragment, bridge, pageContainer),
    BrandDescSection.BrandDescListener {

    companion object {
        //素材主页进入
        const val Value_From_Main_Material = "Value_From_Main_Material"
        //详情页进入
        const val Value_From_Activity_Details = "Value_From_Activity_Details"
        //从哪里进入
        const val Key_From = "Key_From"
    }

    //品牌详情
    private var mBrandDetailsModel: BrandDetailModel? = null
    //倒计时任务
    private val mAtomicJob = AtomicReference<Job>()
    //活动id
    private var mActivityId = ""
    //进入来源
    private var mForm = ""

    /**
     * Unknown or empty sources fall back to the main-material text, matching the default in
     * isShowBrandDescHead.
     */
    override fun getActivityMaterialBtText(): String =
        when (mForm) {
            Value_From_Main_Material -> "进入会场"
            Value_From_Activity_Details -> "返回会场"
            else -> "进入会场"
        }

    override fun getBrandDetails(): BrandDetailModel? = mBrandDetailsModel

    /**
     * The header is hidden only when the page is opened from activity details, where
     * onRefreshListener puts the brand name in the page title instead.
     */
    override fun isShowBrandDescHead(): Boolean {
        return when (mForm) {
            Value_From_Main_Material -> true
            Value_From_Activity_Details -> false
            else -> true
        }
    }

    /**
     * From main material, this opens the activity detail route with the loaded model's activityId,
     * and does nothing before a model exists. From activity details it pops the container instead,
     * and any other source does nothing.
     */
    override fun onActivityDetailsClick() {
        when (mForm) {
            Value_From_Main_Material -> {
                val model = mBrandDetailsModel ?: return
                val bundle = Bundle()
                bundle.putString("activityId", model.activityId ?: "")
                navigateRoute("/item/activity/detail", bundle)
            }
            Value_From_Activity_Details -> {
                popContainerFragment()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key gives an empty string, which matches neither branch below, so nothing is
        // loaded in that case.
        mForm = arguments?.get(Key_From)?.toString() ?: ""
        when (mForm) {
            Value_From_Main_Material -> {
                //素材主页进入
                whiteBoard?.getObservable(MaterialBrandListAgent.Key_Brand)?.subscribe {
                    if (it is MainMaterialBrand) {
                        mActivityId = it.activityId ?: ""
                        onRefreshListener()
                    }
                }?.also {
                    mSubscriptionList.add(it)
                }
            }
            Value_From_Activity_Details -> {
                //详情页进入
                mActivityId = fragment?.arguments?.getString("activityId") ?: ""
                // An empty id skips loading, so the model stays null.
                if (mActivityId.isNotEmpty()) {
                    onRefreshListener()
                }
            }
        }
    }

    override fun onDestroy() {
        // Stops the ticking job so it no longer writes to the section's text views.
        mAtomicJob.get()?.cancel()
        super.onDestroy()
    }

    override fun onRefreshListener() {
        super.onRefreshListener()
        launch {
            val response = MaterialRepository.instance.getBrandDetail(mActivityId)
            // On failure the previous model and countdown are left untouched.
            if (!response.isSuccess) return@launch
            // Cancelling and clearing the old job lets the next startCountDown call, made when the
            // cell redraws, start a ticker for the new times.
            mAtomicJob.get()?.cancel()
            mAtomicJob.getAndSet(null)
            mBrandDetailsModel = response.result?.brandDetail
            when (mForm) {
                Value_From_Activity_Details -> {
                    // Only the details source shows the brand name as the title, since its header
                    // is hidden.
                    containerFragment?.setNormalTitle(mBrandDetailsModel?.brandName ?: "")
                }
            }
            hostCellManager?.notifyCellChanged()
        }
    }

    override fun startCountDown(
        tvDesc: AppCompatTextView?,
        tvHour: AppCompatTextView?,
        tvMinutes: AppCompatTextView?,
        tvSeconds: AppCompatTextView?,
        startTime: Long,
        endTime: Long
    ) {
        // Repeated binds of the cell do not start parallel tickers, and only onRefreshListener
        // empties this slot.
        if (mAtomicJob.get() != null) return
        mAtomicJob.set(launch(Dispatchers.IO) {
            // Recomputes from startTime and endTime every second until the job is cancelled,
            // touching the views only on the main dispatcher.
            while (true) {
                //计算倒计时
                val data = CountDownHelper.computeCountDown(startTime, endTime)
                withContext(Dispatchers.Main) {
                    // The day count follows data.desc with the unit 天, while hour, minute and
                    // second are formatted through twoDigits.
                    tvDesc?.text = data.desc + data.day + "天"
                    tvHour?.text = twoDigits(data.hour)
                    tvMinutes?.text = twoDigits(data.minute)
                    tvSeconds?.text = twoDigits(data.second)
                }
                delay(1000)
            }
        })
    }

    override fun initCellInterface(): BrandDescSection = BrandDescSection(context, this)
}
