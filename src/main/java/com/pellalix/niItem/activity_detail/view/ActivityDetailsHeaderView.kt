/*
 * Fills an activity-details header layout from an ActivityDetailsModel and a MaterialTabModel, and
 * runs a one-second countdown toward the activity's start or end. The init block inflates the
 * layout once, and each public binder then re-binds it through
 * ViewActivityDetailsHeaderBinding.bind, so inflation must come first. updateBrandInfo sets the
 * brand, tags, promotion, bulletins and countdown, while bindMaterialTabs and updateBackground
 * work on their own. The countdown state lives in two fields, one HeaderCountDownTimer and one
 * CountDownListener, which startCountDown replaces and the timer reads at each callback.
 */
package com.pellalix.niItem.activity_detail.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.CountDownHelper
import app.effect.ViewUtils
import app.listener.paragraph.KeywordListener
import app.listener.paragraph.ParagraphCallback
import app.util.colors.DimenUtils
import app.util.colors.TextViewUtils
import app.util.colors.twoDigits
import image.loader.DialogUtil
import com.pellalix.niItem.activity_detail.adapter.ActivityDetailsBulletinAdapter
import com.pellalix.niItem.activity_detail.adapter.ActivityDetailsMaterialAdapter
import com.pellalix.nicommon.view.CommonServiceTagAdapter
import com.pellalix.nicommon.view.SpaceItemDecoration
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ViewActivityDetailsHeaderBinding
import com.pellalix.viewmodel.business.api.product.model.ActivityDetailsModel
import com.pellalix.viewmodel.business.api.product.model.MaterialTabModel
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class ActivityDetailsHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        // Because attachToRoot is true, the inflated children become this view's children, which
        // is what lets bind(this) find them later.
        LayoutInflater.from(context).inflate(R.layout.view_activity_details_header, this, true)
    }

    /**
     * Holds at most one timer; startCountDown cancels the old one before assigning a new one.
     */
    private var countDownTimer: HeaderCountDownTimer? = null
    /**
     * HeaderCountDownTimer looks this up at each tick and finish instead of capturing it.
     */
    private var countDownListener: CountDownListener? = null

    /**
     * Every click in the header is routed to the given ParagraphCallback, either directly or
     * through the bulletin adapter.
     */
    fun updateBrandInfo(detailsModel: ActivityDetailsModel, listener: ParagraphCallback) {
        val binding = ViewActivityDetailsHeaderBinding.bind(this)
        DialogUtil.load {
            circle = true
            load = detailsModel.brandLogo
            duration = 200
            radius = DimenUtils.dp(5f)
            into = binding.ivBrandLogo
        }
        binding.tvBrandName.text = detailsModel.brandName
        binding.tvBrandTag.text = detailsModel.topTagsCharSequence

        binding.clBrandInfo.setOnClickListener {
            listener.reset()
        }
        // The share button and its divider appear only when listener.isEmpty is true, and a click
        // calls hide(); otherwise both are set to GONE even though the text and icon are still
        // set.
        if (listener.isEmpty) {
            binding.tvShare.text = "转发"
            TextViewUtils.setDrawableLeft(binding.tvShare, R.drawable.icon_zf)
            binding.tvShare.visibility = View.VISIBLE
            binding.vDivider.visibility = View.VISIBLE
            binding.tvShare.setOnClickListener {
                listener.hide()
            }
        } else {
            binding.tvShare.text = "分享"
            TextViewUtils.setDrawableLeft(binding.tvShare, R.drawable.icon_fx)
            binding.tvShare.visibility = View.GONE
            binding.vDivider.visibility = View.GONE
        }
        binding.recyclerViewTag.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = CommonServiceTagAdapter()
            // Both a null and an empty activityTags list hide vLine.
            ViewUtils.setVisible(binding.vLine, !detailsModel.activityTags.isNullOrEmpty())
            (adapter as CommonServiceTagAdapter).apply {
                setList(detailsModel.activityTags)
            }

            // A transparent 10dp divider adds spacing between the tag items.
            HorizontalDividerItemDecoration.Builder(context).colorResId(android.R.color.transparent)
                .size(DimenUtils.dp(10)).build().apply {
                    addItemDecoration(this)
                }
        }

        //促销信息
        if (detailsModel.promotionInfo != null) {
            // When promotionInfo is non-null, a click passes its route to showText; the route
            // itself may still be null.
            binding.goBrandLayout.visibility = View.VISIBLE
            binding.tvGoBrandText.text = detailsModel.promotionInfo?.title
            binding.goBrandLayout.setOnClickListener {
                listener.showText(detailsModel.promotionInfo?.route)
            }
        } else {
            binding.goBrandLayout.visibility = View.GONE
        }

        //公告
        binding.recyclerviewBulletin.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Gives the adapter the same listener, so bulletin clicks reach the same callback.
            adapter = ActivityDetailsBulletinAdapter(listener)
            (adapter as ActivityDetailsBulletinAdapter).apply {
                setList(detailsModel.bulletins)
            }
        }

        /**
         * 倒计时
         */
        if (detailsModel.countDown > 0) {
            // isPreview chooses between the wording for a start time and an end time, and whether
            // the preview label is shown.
            if (detailsModel.isPreview) {
                binding.tvPreview.visibility = View.VISIBLE
                binding.tvCountDownDesc.text = "后开始"
            } else {
                binding.tvPreview.visibility = View.GONE
                binding.tvCountDownDesc.text = "后结束"
            }

            // countDown is in seconds. For example, countDown 90 at server time 1,000,000 ms gives
            // endTimeMillis 1,090,000.
            val endTimeMillis =
                CountDownHelper.getServerTime() + detailsModel.countDown.times(1000)
            // getCountDownModel takes seconds. At 11 or more days, a static label replaces the
            // live clock and no timer is started.
            if (CountDownHelper.getCountDownModel(endTimeMillis / 1000, 0).day >= 11) {
                binding.tvMoreThan10.text = "距结束 超过10天"
                binding.tvMoreThan10.visibility = View.VISIBLE
                binding.llCountDown.visibility = View.GONE
                if (detailsModel.isPreview) {
                    // The layout params are assigned back so that the new START_OF rule takes
                    // effect.
                    val params = binding.tvPreview.layoutParams as LayoutParams
                    params.addRule(START_OF, binding.tvMoreThan10.id)  // 预告文字放在其前面
                    binding.tvPreview.layoutParams = params
                    // For previews, this replaces the end-time text set a few lines above.
                    binding.tvMoreThan10.text = "距开始 超过10天"
                } else {
                    binding.tvMoreThan10.text = "距结束 超过10天"
                }
            } else {
                binding.tvMoreThan10.visibility = View.GONE
                binding.llCountDown.visibility = View.VISIBLE
                if (detailsModel.isPreview) {
                    val params = binding.tvPreview.layoutParams as LayoutParams
                    params.addRule(START_OF, binding.llCountDown.id)  // 预告文字放在其前面
                    binding.tvPreview.layoutParams = params
                }
                // The duration is measured again against server time, giving the milliseconds left
                // at the moment the timer starts.
                startCountDown(endTimeMillis - CountDownHelper.getServerTime(), object :
                    CountDownListener {
                    override fun onTick(millis: Long) {
                        // Ignores millis and recomputes the days, hours, minutes and seconds from
                        // endTimeMillis, so each tick follows server time.
                        val model =
                            CountDownHelper.getCountDownModel(endTimeMillis / 1000, 0)
                        val day = "${model.day}天"
                        val hour = twoDigits(model.hour)
                        val minute = twoDigits(model.minute)
                        val second = twoDigits(model.second)
                        // The day label is hidden when less than a day is left; hours, minutes and
                        // seconds are always shown as two digits.
                        if (model.day >= 1) {
                            binding.tvCountDownDay.text = day
                            binding.tvCountDownDay.visibility = View.VISIBLE
                        } else {
                            binding.tvCountDownDay.visibility = View.GONE
                        }
                        binding.tvCountDownHour.text = hour
                        binding.tvCountDownMinutes.text = minute
                        binding.tvCountDownSeconds.text = second
                    }

                    override fun onFinish() {
                        // Cancels the timer; the labels keep the values from the last tick.
                        cancelCountDown()
                    }
                })
            }

        }
    }

    /**
     * Cancels the timer without clearing either field.
     */
    fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    /**
     * onTick receives the milliseconds remaining; onFinish fires once the timer runs out.
     */
    interface CountDownListener {
        fun onTick(millis: Long)
        fun onFinish()
    }

    /**
     * clMaterial is shown only when detailMaterialTabs has entries, and the "more" button passes
     * moreRoute to onKeywordRemoved.
     */
    fun bindMaterialTabs(tabModel: MaterialTabModel, listener: KeywordListener) {
        val binding = ViewActivityDetailsHeaderBinding.bind(this)
        if (!tabModel.detailMaterialTabs.isNullOrEmpty()) {
            binding.clMaterial.visibility = View.VISIBLE
            binding.tvMoreMaterial.setOnClickListener {
                listener.onKeywordRemoved(tabModel.moreRoute)
            }
            binding.recyclerViewMaterial.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // Adds 6dp between items and 6dp at the edges, with no space on the top edge.
                SpaceItemDecoration(0, DimenUtils.dp(6)).apply {
                    setTopEdgeEnabled(false)
                    setEdgeSpace(DimenUtils.dp(6))
                    addItemDecoration(this)
                }
                adapter = ActivityDetailsMaterialAdapter(listener)
                (adapter as ActivityDetailsMaterialAdapter).apply {
                    setList(tabModel.detailMaterialTabs)
                }
            }
        } else {
            binding.clMaterial.visibility = View.GONE
        }
    }

    /**
     * Loads imageUrl into ivHeaderBackground with a 700ms crossfade; radius 15 and sampling 2 are
     * passed to DialogUtil as they are.
     */
    fun updateBackground(imageUrl: String) {
        val binding = ViewActivityDetailsHeaderBinding.bind(this)
        DialogUtil.load {
            load = imageUrl
            duration = 700
            crossFade = true
            radius = 15
            sampling = 2
            into = binding.ivHeaderBackground
        }

    }

    /**
     * The listener is stored before the millis check, so a zero or negative duration leaves the
     * old timer cancelled and starts no new one.
     */
    fun startCountDown(millis: Long, listener: CountDownListener) {
        countDownListener = listener
        countDownTimer?.cancel()
        if (millis <= 0) return
        // A 1000ms interval gives one onTick per second until millis runs out.
        countDownTimer = HeaderCountDownTimer(millis, 1000).apply {
            start()
        }

    }


    /**
     * Declared inner so it can read countDownListener from the enclosing view when each callback
     * fires.
     */
    private inner class HeaderCountDownTimer(
        millis: Long,
        countDownInterval: Long
    ) : CountDownTimer(millis, countDownInterval) {

        override fun onFinish() {
            countDownListener?.onFinish()
        }

        override fun onTick(millisUntilFinished: Long) {
            countDownListener?.onTick(millisUntilFinished)
        }

    }

    /**
     * Has the same effect as cancelCountDown.
     */
    fun stopCountDown() {
        countDownTimer?.cancel()
    }

}
