/*
 * Shows a centered consent dialog with fixed consent text and a sentence holding two tappable
 * agreement titles, and leaves every action to the four lambdas the caller passes in. All wiring
 * happens in onShow, which binds the inflated layout, builds the styled text and attaches the
 * button handlers. Tapping a title only runs its lambda, while either button closes the dialog
 * before running its lambda.
 */
package com.evdalin.partner.splash

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import app.util.colors.ColorResources
import com.pellalix.popup.center.CenterDialog
import com.evdalin.partner.R
import com.evdalin.partner.databinding.DialogProtocolBinding
import me.gujun.android.span.span

class ProtocolDialog(
  context: Context,
  val userAgreement: () -> Unit,
  val privateAgreement: () -> Unit,
  val agreeBlock: () -> Unit,
  val dontAgreeBlock: () -> Unit
) : CenterDialog(context) {

  override fun getImplLayoutId2(): Int = R.layout.dialog_protocol

  override fun onShow() {
    val binding = DialogProtocolBinding.bind(getContentView())
    binding.content1TextView.text =
      "请你务必审慎阅读、充分理解\"服务协议\"和\"隐私政策\"各条款, 包括但不限于：为了向你提供内容分享、售后等服务, 我们需要收集你的设备信息、操作日志等个人信息。你可以在\"设置\"中查看、变更、删除个人信息并管理你的授权。"

    binding.content2TextView.apply {
      // Only the two bracketed titles carry onClick handlers; the movement method set below is
      // what lets the TextView deliver clicks on spans, and the transparent highlight hides the
      // tap highlight on them.
      text = span {
        span("你可阅读") {
          textColor = ColorResources.getColor2(R.color.color333333)
        }
        span("《服务协议》") {
          textColor = ColorResources.getColor2(R.color.colorFF7239)
          onClick = {
            userAgreement()
          }
        }
        span("和") {
          textColor = ColorResources.getColor2(R.color.color333333)
        }
        span("《隐私政策》") {
          textColor = ColorResources.getColor2(R.color.colorFF7239)
          onClick = {
            privateAgreement()
          }
        }
        span("了解详细信息。如你同意, 请点击\"同意\"开始接受我们的服务。") {
          textColor = ColorResources.getColor2(R.color.color333333)
        }
      }.apply { build() }
      movementMethod = LinkMovementMethod.getInstance()
      highlightColor = Color.TRANSPARENT
    }

    // The dialog is dismissed before the callback runs, so agreeBlock starts its work with the
    // dialog already closed.
    binding.agreeButton.setOnClickListener {
      dismiss()
      agreeBlock()
    }
    binding.disagreeButton.setOnClickListener {
      dismiss()
      dontAgreeBlock()
    }
    updateDismissOnTouchOutside(false)
    updateDismissOnBackPressed(false)
  }

}
