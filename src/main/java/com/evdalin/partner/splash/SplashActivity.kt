/*
 * Decides on launch whether to ask for consent, then prepares the app before opening the main
 * screen. initView goes straight to toMain when consent is stored, or shows ProtocolDialog, whose
 * agree path stores consent and then calls toMain. toMain sets up the SDK, then in a coroutine
 * repairs session state, refreshes the JWT, queues preloading work and checks for a newer version.
 * Each path ends in startMainActivity, in opening the download link and finishing, or in finishing
 * on refusal.
 */
package com.evdalin.partner.splash

import android.content.Intent
import android.net.Uri
import app.util.colors.AppInfo
import app.api.business.CommonApi2
import app.session.store.SessionStore
import app.platform.PlatformConfig
import app.effect.postEvent
import app.support.sdk.SdkInitializer
import com.pellalix.popup.show_message.NormalDialog
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.evdalin.common.base.BaseActivity
import com.evdalin.partner.MainApplication
import com.evdalin.partner.R
import com.evdalin.partner.main.MainActivity
import com.evdalin.partner.web.WebDetailActivity
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.pellalix.viewmodel.business.work.PreloadingWork
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {

  override fun getLayoutId(): Int = R.layout.activity_splash

  override fun initView() {
    super.initView()
    if (SessionStore.isUserProtocolAccepted()) {
      toMain()
    } else {
      // Declining only finishes this activity and leaves the consent flag unset, so the dialog
      // returns on the next launch.
      ProtocolDialog(
        context = this,
        userAgreement = {
          WebDetailActivity.start(context = this, url = (application as MainApplication).userAgreementUrl())
        },
        privateAgreement = {
          WebDetailActivity.start(context = this, url = (application as MainApplication).privateAgreementUrl())
        },
        agreeBlock = {
          SessionStore.setUserProtocolAccepted()
          toMain()
        },
        dontAgreeBlock = {
          finish()
        }
      ).show2()
    }
  }

  private fun initSdk() {
    //初始化三方SDK
    SdkInitializer.apply {
      setup(application)
    }
  }

  private fun toMain() {
    initSdk()
    launch {
      // A missing secret wipes login data before the isLoggedIn check below, so that check sees
      // the cleared state.
      if (PlatformConfig.getCurrent().secret.isNullOrEmpty()) {
        SessionStore.clearLoginData()
        PlatformConfig.resetToDefault()
        postEvent("EVENT_LOGIN_STATUS_CHANGE")
      }
      if (SessionStore.isLoggedIn()) {
        val tokenResult = UserCenterApi.getToken()
        if (tokenResult.isSuccess()) {
          tokenResult.result?.let { it1 -> SessionStore.saveJwtToken(it1) }
        }
      }
      WorkManager.getInstance(this@SplashActivity).enqueue(OneTimeWorkRequest.from(PreloadingWork::class.java))

      val updateResult = CommonApi2.checkUpdateVersion()
      if (updateResult != null && updateResult.isSuccess()) {
        val item = updateResult.result?.item
        // Versions compare part by part, e.g. "1.2.10" against "1.3.0" as 1 = 1, then 2 < 3; a
        // missing or unparsable part counts as 0.
        val externalVersionParts = AppInfo.getVersionName().split(".").map { it.toIntOrNull() ?: 0 }
        val newVersionParts = item?.androidVersion?.split(".")?.map { it.toIntOrNull() ?: 0 } ?: listOf()
        // Takes the first nonzero part comparison, which is positive when the server version is
        // newer; e.g. server "2.0" against installed "1.9.5" gives 2 vs 1 = 1, so the dialog
        // shows.
        val versionOrder = (0 until maxOf(externalVersionParts.size, newVersionParts.size)).map {
            newVersionParts.getOrElse(it) { 0 }.compareTo(externalVersionParts.getOrElse(it) { 0 })
        }.firstOrNull { it != 0 } ?: 0

        val externalVersionNumber = item?.androidVersionDescription ?: ""
        val androidUrl = item?.android ?: ""

        if (versionOrder > 0) {
          // The update counts as forced only when android_has_force parses to exactly 1; null,
          // other numbers or non-numeric text give false.
          val isForceUpdate = if (updateResult.result?.item?.android_has_force?.toIntOrNull() == 1) {
            true
          } else {
            false
          }
          val normalDialog = NormalDialog(this@SplashActivity)
          normalDialog.setContent(externalVersionNumber)
          normalDialog.setDismissOnBackPress(false)
          normalDialog.setDismissOnTouchOutside(false)
          normalDialog.setCancelBtnText("取消")
          normalDialog.setConfirmBtnText("去更新")
          normalDialog.setCentered(isForceUpdate)
          normalDialog.setConfirmListener {
            val uri: Uri = Uri.parse(androidUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent)
            // Finishing after opening the link means the main screen is not started on the update
            // path.
            finish()
          }
          normalDialog.setCancelListener {
            startMainActivity()
          }
          normalDialog.show()
        } else {
          startMainActivity()
        }
      } else {
        startMainActivity()
      }
    }
  }

  /**
   * Copies the launch intent's extras onto the MainActivity intent so data sent to the splash
   * reaches the main screen, then finishes the splash.
   */
  private fun startMainActivity() {
    val bundle = intent.extras
    val main = Intent(this@SplashActivity, MainActivity::class.java)
    if (bundle != null) {
      main.putExtras(bundle)
    }
    startActivity(main)
    finish()
  }
}
