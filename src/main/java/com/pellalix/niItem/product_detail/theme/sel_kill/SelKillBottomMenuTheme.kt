/*
 * Drives the two bottom buttons of a seckill product page through four states: pre-start
 * countdown, sold out, started and ended. Each state setter checks SessionStore.hasManagerRole().
 * Managers get a left button that buys and a visible share button on the right; everyone else gets
 * a left button that opens login and a hidden right button. The pre-start state subscribes to the
 * view model's countdown LiveData and redraws a remaining-time label on each tick, and the
 * sold-out and ended states detach those subscriptions through stopCountDown. All click handlers
 * go through one ProductBottomActions instance.
 */
package com.pellalix.niItem.product_detail.theme.sel_kill

import android.view.View
import androidx.lifecycle.Observer
import app.product.detail.actions.ProductBottomActions
import app.session.store.SessionStore
import app.util.colors.ColorResources
import app.util.colors.toPx
import app.util.colors.twoDigits
import app.util.CountDownHelper
import com.allen.library.SuperButton
import com.pellalix.niItem.product_detail.agent.ProductDetailBottomAgent
import com.pellalix.niitem.R
import com.pellalix.viewmodel.business.model.ProductDetailModel
import me.gujun.android.span.span

/**
 * Each setter rewrites the left button's colors, text and click listener and the right button's
 * visibility, so whichever setter the caller ran last decides what is shown.
 */
class SelKillBottomMenuTheme(
  private val agent: ProductDetailBottomAgent,
  private val model: ProductDetailModel,
  private val leftButton: SuperButton,
  private val rightButton: SuperButton
) {

  /**
   * The buy dialog, login and share flows all live in ProductBottomActions, and this class only
   * forwards clicks to it.
   */
  private val actions = ProductBottomActions(agent, model, agent)

  /**
   * Every countdown observer that setActivityPre creates is recorded here so that stopCountDown
   * can detach it later. Each call to setActivityPre adds one more entry.
   */
  private val countDownObservers = mutableListOf<Observer<Any?>>()

  // region 状态:抢购预热,已售罄抢购,秒杀开始,已结束

  fun setActivityPre() {
    // Managers get an outlined left button that buys, plus a share button. The else branch gives
    // everyone else a filled button that opens login.
    if (SessionStore.hasManagerRole()) {
      leftButton.setShapeStrokeWidth(1)
      leftButton.setShapeStrokeColor(ColorResources.getColor(R.color.color00C454))
      leftButton.setShapeSolidColor(ColorResources.getColor(R.color.colorFFFFFF))
      leftButton.setUseShape()
      leftButton.setTextColor(ColorResources.getColor(R.color.color00C454))
      // Observing with hostFragment as the lifecycle owner ties the subscription to that fragment,
      // so LiveData also drops it when the fragment is destroyed.
      agent.mItemDetailsViewModel.getCountDown()
        .observe(agent.hostFragment, object : Observer<Any?> {
          // The init block runs while the anonymous observer is being built, before observe()
          // receives it, so the list holds every observer this method attaches.
          init { countDownObservers.add(this) }
          override fun onChanged(value: Any?) {
            // startTime is read as epoch seconds and compared with the current time cut down to
            // seconds. For example, startTime 1700000100 and nowMillis 1700000000900 give now
            // 1700000000 and diff 100. A missing or non-numeric start time becomes 0, which makes
            // diff negative, so the observer detaches on its first tick.
            val startTime = (model.seckill?.startTime ?: "0").toLongOrNull() ?: 0L
            val now = (CountDownHelper.nowMillis() / 1000L)
            val diff = (startTime - now).toInt()
            // Once the start time has passed, the model is put on the whiteboard under
            // KEY_PRODUCT_DETAIL and the observer removes itself, so the label stops updating. The
            // entry stays in countDownObservers, and a later removeObserver on it has no effect.
            if (diff < 0) {
              agent.whiteBoard
                ?.putParcelable("KEY_PRODUCT_DETAIL", model)
              agent.mItemDetailsViewModel.getCountDown()
                .removeObserver(this)
              return
            }
            // 00:00:00
            // 开始快抢 通知我 >
            val spanned = span {
              span(
                "${twoDigits(CountDownHelper.hours(diff))}:" +
                    "${twoDigits(CountDownHelper.minutes(diff))}:" +
                    "${twoDigits(CountDownHelper.seconds(diff))}",
              ) {
                textSize = 14.toPx
              }
              span("\n")
              span("开始快抢 通知我 >") {
                textSize = 10.toPx
              }
            }
            spanned.build()
            leftButton.text = spanned
          }
        })
      // The listener is set outside the observer, so the button buys even before the first
      // countdown tick arrives.
      leftButton.setOnClickListener { buy() }
      rightButton.setShapeSolidColor(ColorResources.getColor(R.color.colorFF0069))
      rightButton.setUseShape()
      rightButton.text = "转发"
      rightButton.setTextColor(ColorResources.getColor(R.color.colorFFFFFF))
      rightButton.setOnClickListener { share() }
      rightButton.visibility = View.VISIBLE
    } else {
      leftButton.setShapeStrokeWidth(1)
      leftButton.setShapeStrokeColor(ColorResources.getColor(R.color.color00C454))
      leftButton.setShapeSolidColor(ColorResources.getColor(R.color.color00C454))
      leftButton.setUseShape()
      // This is the same countdown as in the manager branch; only the colors around it and the
      // click target differ.
      agent.mItemDetailsViewModel.getCountDown()
        .observe(agent.hostFragment, object : Observer<Any?> {
          init { countDownObservers.add(this) }
          override fun onChanged(value: Any?) {
            val startTime = (model.seckill?.startTime ?: "0").toLongOrNull() ?: 0L
            val now = (CountDownHelper.nowMillis() / 1000L)
            val diff = (startTime - now).toInt()
            if (diff < 0) {
              agent.whiteBoard
                ?.putParcelable("KEY_PRODUCT_DETAIL", model)
              agent.mItemDetailsViewModel.getCountDown()
                .removeObserver(this)
              return
            }
            // 00:00:00
            // 开始快抢 通知我 >
            val spanned = span {
              span(
                "${twoDigits(CountDownHelper.hours(diff))}:" +
                    "${twoDigits(CountDownHelper.minutes(diff))}:" +
                    "${twoDigits(CountDownHelper.seconds(diff))}",
              ) {
                textSize = 14.toPx
              }
              span("\n")
              span("开始快抢 通知我 >") {
                textSize = 10.toPx
              }
            }
            spanned.build()
            leftButton.text = spanned
          }
        })
      // Non-managers cannot buy from this state: tapping opens login instead.
      leftButton.setOnClickListener { login() }
      rightButton.visibility = View.GONE
    }
  }

  fun setSoldOut() {
    // The countdown is stopped first so that a pending tick cannot overwrite the sold-out text set
    // below.
    stopCountDown()
    if (SessionStore.hasManagerRole()) {
      leftButton.setShapeStrokeWidth(1)
      leftButton.setShapeStrokeColor(ColorResources.getColor(R.color.colorCCCCCC))
      leftButton.setShapeSolidColor(ColorResources.getColor(R.color.colorCCCCCC))
      leftButton.setUseShape()
      leftButton.setTextColor(ColorResources.getColor(R.color.colorFFFFFF))
      leftButton.text = "已售罄"
      // An empty listener replaces whatever buy or login action an earlier state set, so the
      // greyed button does nothing when tapped.
      leftButton.setOnClickListener { }
      rightButton.setShapeSolidColor(ColorResources.getColor(R.color.colorFF0069))
      rightButton.setUseShape()
      rightButton.setTextColor(ColorResources.getColor(R.color.colorFFFFFF))
      rightButton.text = "转发"
      rightButton.setOnClickListener { share() }
      rightButton.visibility = View.VISIBLE
    } else {
      leftButton.setShapeStrokeWidth(1)
      leftButton.setShapeStrokeColor(ColorResources.getColor(R.color.colorCCCCCC))
      leftButton.setShapeSolidColor(ColorResources.getColor(R.color.colorCCCCCC))
      leftButton.setUseShape()
      leftButton.setTextColor(ColorResources.getColor(R.color.colorFFFFFF))
      leftButton.text = "已售罄"
      leftButton.setOnClickListener { }
      rightButton.visibility = View.GONE
    }
  }

  fun setActivityStart() {
    // In this state the left button shows the price instead of a countdown. Managers buy from it,
    // and everyone else is sent to login.
    if (SessionStore.hasManagerRole()) {
      leftButton.setShapeStrokeWidth(1)
      leftButton.setShapeStrokeColor(ColorResources.getColor(R.color.colorFF0069))
      leftButton.setShapeSolidColor(ColorResources.getColor(R.color.colorFFFFFF))
      leftButton.setUseShape()
      leftButton.setTextColor(ColorResources.getColor(R.color.colorFF0069))
      // ¥ 99.80
      // 限时限量快抢 >
      val spanned = span {
        // When the price is null, only the currency sign and a space remain on the first line.
        span("¥ ${model.price ?: ""}") {
          textSize = 14.toPx
        }
        span("\n")
        span("限时限量快抢 >") {
          textSize = 10.toPx
        }
      }
      spanned.build()
      leftButton.text = spanned
      leftButton.setOnClickListener { buy() }
      rightButton.setShapeSolidColor(ColorResources.getColor(R.color.colorFF0069))
      rightButton.setUseShape()
      rightButton.setTextColor(ColorResources.getColor(R.color.colorFFFFFF))
      rightButton.text = "转发"
      rightButton.setOnClickListener { share() }
      rightButton.visibility = View.VISIBLE
    } else {
      leftButton.setShapeStrokeWidth(1)
      leftButton.setShapeStrokeColor(ColorResources.getColor(R.color.colorFF0069))
      leftButton.setShapeSolidColor(ColorResources.getColor(R.color.colorFF0069))
      leftButton.setUseShape()
      leftButton.setTextColor(ColorResources.getColor(R.color.colorFFFFFF))
      // ¥ 99.80
      // 限时限量快抢 >
      val spanned = span {
        span("¥ ${model.price ?: ""}") {
          textSize = 14.toPx
        }
        span("\n")
        span("限时限量快抢 >") {
          textSize = 10.toPx
        }
      }
      spanned.build()
      leftButton.text = spanned
      leftButton.setOnClickListener { login() }
      rightButton.visibility = View.GONE
    }
  }

  fun setActivityEnd() {
    // Observers are detached before the ended label is drawn, for the same reason as in
    // setSoldOut.
    stopCountDown()
    if (SessionStore.hasManagerRole()) {
      leftButton.setShapeStrokeWidth(1)
      leftButton.setShapeStrokeColor(ColorResources.getColor(R.color.colorCCCCCC))
      leftButton.setShapeSolidColor(ColorResources.getColor(R.color.colorCCCCCC))
      leftButton.setUseShape()
      leftButton.setTextColor(ColorResources.getColor(R.color.colorFFFFFF))
      leftButton.text = "已结束"
      leftButton.setOnClickListener { }
      rightButton.setShapeSolidColor(ColorResources.getColor(R.color.colorFF0069))
      rightButton.setUseShape()
      rightButton.setTextColor(ColorResources.getColor(R.color.colorFFFFFF))
      rightButton.text = "转发"
      rightButton.setOnClickListener { share() }
      rightButton.visibility = View.VISIBLE
    } else {
      leftButton.setShapeStrokeWidth(1)
      leftButton.setShapeStrokeColor(ColorResources.getColor(R.color.colorCCCCCC))
      leftButton.setShapeSolidColor(ColorResources.getColor(R.color.colorCCCCCC))
      leftButton.setUseShape()
      leftButton.setTextColor(ColorResources.getColor(R.color.colorFFFFFF))
      leftButton.text = "已结束"
      leftButton.setOnClickListener { }
      rightButton.visibility = View.GONE
    }
  }

  // endregion

  fun buy() {
    actions.showBuyDialog()
  }

  private fun stopCountDown() {
    // LiveData ignores removeObserver for an observer it no longer holds, such as one that has
    // already removed itself, so every entry can be passed here.
    countDownObservers.forEach { agent.mItemDetailsViewModel.getCountDown().removeObserver(it) }
    // Clearing the list means a later call only removes observers registered after this point.
    countDownObservers.clear()
  }

  fun login() {
    actions.openLogin()
  }

  fun share() {
    // Share is only reachable from the right button, which only the manager branches make visible.
    actions.openShare()
  }

}
