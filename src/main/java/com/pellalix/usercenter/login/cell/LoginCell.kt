/*
 * Builds the login form view: a phone number field, a next button and an agreement line with two
 * highlighted links. Tapping the agreement line flips the agreed flag and swaps its icon. The next
 * button first checks the number's length, then reads that flag, so the agreement must be ticked
 * before the listener is asked to check the number. Failures only show a toast.
 */
package com.pellalix.usercenter.login.cell

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cell.LegacyViewCell
import app.util.colors.ColorResources
import app.util.colors.setSelectDrawables
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.usercenter.R
import com.pellalix.usercenter.databinding.CellLoginBinding
import me.gujun.android.span.span

class LoginCell(context: Context, private val listener: LoginCellListener) :
    LegacyViewCell(context) {

    interface LoginCellListener {
        fun onCheckPhoneNumClick(phoneNumber: String)
        fun onUserAgreementClick()
        fun onPrivacyAgreementClick()
    }

    /**
     * Starts unticked for each cell instance. Only the agreement text's click listener changes it,
     * and only the next button reads it.
     */
    private var agreed = false

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val binding = CellLoginBinding.inflate(LayoutInflater.from(context), parent, false)

        // Agreement line: plain text plus two highlighted, clickable agreement links
        val agreementSpan = span {
            span("我已阅读并同意") {
                textColor = ColorResources.getColor2(R.color.color333333)
            }
            span("《服务协议》") {
                textColor = ColorResources.getColor2(R.color.colorC82519)
                // The text view is disabled only while the listener call runs and is re-enabled as
                // soon as it returns.
                onClick = {
                    binding.tvAgreement.isEnabled = false
                    listener.onUserAgreementClick()
                    binding.tvAgreement.isEnabled = true
                }
            }
            span("与") {
                textColor = ColorResources.getColor2(R.color.color333333)
            }
            span("《隐私协议》") {
                textColor = ColorResources.getColor2(R.color.colorC82519)
                onClick = {
                    binding.tvAgreement.isEnabled = false
                    listener.onPrivacyAgreementClick()
                    binding.tvAgreement.isEnabled = true
                }
            }
        }
        agreementSpan.build()
        binding.tvAgreement.text = agreementSpan
        // LinkMovementMethod is what lets the onClick spans respond to taps. The transparent
        // highlight hides the default color on a tapped link.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.highlightColor = Color.TRANSPARENT

        binding.btNext.setOnClickListener {
            val phoneNum = binding.etPhoneNumber.text.toString()
            // Only the character count is checked, so any 11 characters pass, while a 10-character
            // entry shows the toast and returns before the agreement check.
            if (phoneNum.length != 11) {
                ToastUtil.instance.showMessage("请输入11位手机号")
                return@setOnClickListener
            }
            // Reached for every 11-character entry, whether or not the agreement is ticked.
            addViews(listOf(binding.etPhoneNumber))
            if (agreed) {
                listener.onCheckPhoneNumClick(phoneNum)
            } else {
                ToastUtil.instance.showMessage("请阅读并勾选协议")
            }
        }

        binding.tvAgreement.setOnClickListener {
            // Each tap flips the flag, so two taps return it to false with the unselected icon.
            agreed = !agreed
            if (agreed) {
                binding.tvAgreement.setSelectDrawables(R.drawable.icon_select_sel)
            } else {
                binding.tvAgreement.setSelectDrawables(R.drawable.icon_select_nor)
            }
        }

        return binding.root
    }

    /**
     * Empty because all wiring is done once in onCreateView, so nothing is refreshed per position.
     */
    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {

    }
}
