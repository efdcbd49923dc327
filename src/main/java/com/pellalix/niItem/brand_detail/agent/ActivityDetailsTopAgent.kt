/*
 * Feeds a top cell on the activity detail page and serves as that cell's listener. Data arrives on
 * the whiteboard key: a detail response rebuilds the tag list and background URL, and a String
 * sets the first item image URL. Each one then triggers a cell redraw. The cell reads this state
 * back through the overridden properties and calls back for copy, material navigation, login and
 * the countdown. The countdown job lives in an AtomicReference; onDisappear cancels and clears it,
 * so a later startCountDown can launch a fresh loop.
 */
package com.pellalix.niItem.brand_detail.agent

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.navigation.navigateFragment
import app.navigation.navigateRoute
import app.clipboard.ClipboardUtils
import app.util.CountDownHelper
import app.session.store.SessionStore
import app.cart.api.isOneOrTwo
import app.util.colors.toTimeText
import activity.detail.topcell.ActivityDetailTopCell
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.dianping.shield.entity.ExposeAction
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.model.ActivityDetailRepsonse
import com.pellalix.viewmodel.business.model.CountDownModel
import com.evdalin.common.shield.agent.NBaseLightAgent
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivityDetailsTopAgent(fragment: Fragment? , bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?):
    NBaseLightAgent<ActivityDetailTopCell>(fragment, bridge, pageContainer) , ActivityDetailTopCell.TopCellListener{

    /**
     * Null until the first response is published, and the copy and material actions do nothing
     * while it stays null.
     */
    private var mActivityDetailResponse : ActivityDetailRepsonse? = null
    private var mBackgroundUrl = ""
    private var mFirstItemUrl = ""

    /**
     * A non-null job blocks startCountDown from launching a second loop, and onDisappear puts it
     * back to null.
     */
    private var mAtomicJob: AtomicReference<Job?> = AtomicReference()

    companion object {
        const val Key_ActivityDetailsTop = "ActivityDetailsTop"
    }

    /**
     * Rebuilt on each response in this order: the optional role tag, then the product count, then
     * each tagName's activityTag. A manager whose commissionType passes isOneOrTwo, with
     * productNum 12 and two tags, gets four entries: the role tag, "12款", then both tags.
     */
    private var mActivityDetailsTagList : MutableList<String> = mutableListOf()


    override fun initCellInterface(): ActivityDetailTopCell {
        return ActivityDetailTopCell(context ,this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscriber branches on the payload type, and types other than these two are ignored.
        subscribeWhiteBoard(Key_ActivityDetailsTop){

            when(it){
                is ActivityDetailRepsonse ->{
                    mActivityDetailResponse = it
                    // The list is cleared in place rather than replaced, because the cell reads
                    // this same object through activityDetailsTagList.
                    mActivityDetailsTagList.clear()

                    if(SessionStore.hasManagerRole() && mActivityDetailResponse?.commissionType.isOneOrTwo()){
                        mActivityDetailsTagList.add("佣金翻倍")
                    }

                    // When productNum is null this entry is just "款".
                    mActivityDetailsTagList.add("${mActivityDetailResponse?.productNum ?: ""}款")

                    mActivityDetailResponse?.tagName?.forEach { d ->
                        mActivityDetailsTagList?.add(d.activityTag)
                    }

                    mBackgroundUrl = mActivityDetailResponse?.backgrounUrl ?: ""


                    val act = ExposeAction.startExpose()
                    feature.callExposeAction(act)
                    hostCellManager?.notifyCellChanged()
                }

                is String ->{
                    // A String on this key changes only the first item image and leaves the stored
                    // response untouched.
                    mFirstItemUrl = it
                    hostCellManager?.notifyCellChanged()
                }
            }

        }



    }

    override fun isRoleNameB(): Boolean = SessionStore.hasManagerRole()

    override fun onActivityDescLongClickCopy() {
        if(mActivityDetailResponse != null){
            val introduce: String = mActivityDetailResponse?.introduce ?: ""
            // The toast only appears when the copy reports success, and a null introduce is copied
            // as an empty string.
            val issCopy = ClipboardUtils.copyToClipboard(introduce, context)
            if(issCopy){ ToastUtil.showMessage("已复制到粘贴板")}
        }
    }

    override val activityDetailsTagList: MutableList<String>
        get() = mActivityDetailsTagList

    override val activityDetailResponse: ActivityDetailRepsonse? get() = mActivityDetailResponse

    override val backgroundImage: String get() = mBackgroundUrl

    override val firstItemImage: String get() = mFirstItemUrl

    /**
     * onDisappear runs before super so the countdown coroutine is cancelled before teardown.
     */
    override fun onDestroy() {
        onDisappear()
        super.onDestroy()
    }

    override fun onDisappear() {
        mAtomicJob.get()?.cancel()
        // Clearing the reference lets the next startCountDown start a new loop.
        mAtomicJob.getAndSet(null)
    }

    override fun showMaterialButton(): Boolean {
        val activityDetailResponse = mActivityDetailResponse
        if (activityDetailResponse != null) {
            // Requires isConferenceActivity to equal 1 and merchantId to be non-empty, the same
            // test startActivityMaterial applies, so the button and its action agree.
            return 1 == activityDetailResponse.isConferenceActivity && (mActivityDetailResponse?.merchantId?.length ?: 0) > 0
        }
        return false
    }

    /**
     * 打开会议资料
     */
    override fun startActivityMaterial() {
        val activityDetailResponse = mActivityDetailResponse
        if (activityDetailResponse != null) {
            // Falls back to "0" when the fragment arguments carry no activityId.
            val activityId = fragment?.arguments?.getString("activityId") ?: "0"
            if (1 == activityDetailResponse.isConferenceActivity && (activityDetailResponse.merchantId.let { it } ?: "").isNotEmpty()) {
                val bundle = Bundle().apply {
                    putString("activityId", activityId)
                    putString("merchantId",activityDetailResponse.merchantId ?: "")
                }
                navigateRoute("/material/activity",bundle)
            }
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
        // While a job exists, later calls are ignored, even when they bring other views or times.
        if (null == mAtomicJob.get()) {
            mAtomicJob.set(launch(Dispatchers.IO) {
                // Runs until the job is cancelled. The cancellation takes effect at withContext or
                // delay.
                while (true) {
                    // Recomputed on IO every second from the fixed startTime and endTime passed
                    // in.
                    val countDownModel: CountDownModel = CountDownHelper.calculate(startTime, endTime)
                    val day = "${countDownModel.desc}${countDownModel.day}天"
                    val hour = countDownModel.hour.toTimeText()
                    val minutes = countDownModel.minute.toTimeText()
                    val seconds = countDownModel.second.toTimeText()
                    // The TextViews are updated on the main thread, and null views are skipped.
                    withContext(Dispatchers.Main) {
                        tvDesc?.text = day
                        tvHour?.text = hour
                        tvMinutes?.text = minutes
                        tvSeconds?.text = seconds
                    }
                    delay(1000)
                }
            })
        }
    }

    /**
     *  跳转登陆
     */
    override fun startLogin() {
        // Nothing happens when containerFragment is null.
        containerFragment?.let {
            it.navigateFragment("/login/login")
        }
    }

}
